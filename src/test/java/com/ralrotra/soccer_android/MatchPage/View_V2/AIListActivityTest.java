/*
 * Opens the AI predictions from the home page's AI icon and checks the listed matches column by
 * column with PreMatchTabsTest.column. It then checks that tapping the second row starts the
 * aiDetail.js Weex page with that prediction's id. fromHomePage is reused by other tests to start
 * any screen from a tap on the home page.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralrotra.soccer_android.MatchPage.View_V2.PreMatchTabsTest.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home page's AI icon opens the AI predictions; a prediction opens its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AIListActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** Taps the view {@code id} of the home page and starts the screen it asks for. */
    static Intent fromHomePage(int id) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The view may appear only after the home page has loaded, so the tap waits until
        // findViewById finds it.
        AppRun.waitFor("the home page", () -> home.findViewById(id) != null);
        home.findViewById(id).performClick();
        // Returns null when the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void predictionsListTheMatchesWithTheirPickAndOpenTheDetail() {
        Intent intent = fromHomePage(R.id.img_ai);
        assertEquals(AIListActivity.class.getName(), intent.getComponent().getClassName());
        AIListActivity ai = Robolectric.buildActivity(AIListActivity.class, intent).setup().get();
        RecyclerView list = ai.findViewById(R.id.rl_ai);
        // Waiting on the count of home-team names means every column below is read from a list
        // that already holds both rows.
        AppRun.waitFor("the predictions", () -> column(list, R.id.rl_ai, R.id.tv_home_name).size() == 2);

        // By kick-off: yesterday's settled pick (won), then tonight's.
        assertEquals("[阿森纳, 曼联]", column(list, R.id.rl_ai, R.id.tv_home_name).toString());
        assertEquals("[2:1, VS]", column(list, R.id.rl_ai, R.id.tv_score).toString());
        assertEquals("[本场预测: 阿森纳球胜, 本场预测: 曼联球胜]", column(list, R.id.rl_ai, R.id.tv_result).toString());
        assertEquals("[66%, 72%]", column(list, R.id.rl_ai, R.id.tv_same_game_percent).toString());

        // Row 1 is the 曼联 prediction, the later kick-off, and its detail must carry ai_rid 701.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(ai).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("aiDetail.js", detail.getStringExtra("js"));
        assertEquals(701, detail.getIntExtra("ai_rid", -1));
    }
}
