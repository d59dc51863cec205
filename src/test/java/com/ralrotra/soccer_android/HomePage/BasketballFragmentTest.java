/*
 * Robolectric checks of the scores tab's basketball page against the app's API server. The test
 * picks the page from the tab strip, waits until the pager has built it, then reads each laid-out
 * row into one line of text with bkRows and compares those lines. Selecting a different date swaps
 * the rows. Tapping a row should start the basketball detail screen. The static helpers page and
 * bkRows are public, so other screens' tests can find a page and read its rows the same way.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.View_V2.MatchNewFragment;
import com.ralrotra.soccer_android.MatchPage.View_V2.BasketSingleMatchActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.openScores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basketball page of the scores tab lists a day's basketball matches and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BasketballFragmentTest {
    /**
     * A JUnit rule, so the server it manages is set up before each test and torn down after it.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** The view of the scores tab's page of the given type, once the pager built it. */
    public static View page(HomeActivity home, Class<? extends Fragment> type) {
        // Only pages held inside a MatchNewFragment's child manager are searched. The first child
        // of the asked type wins, so a page that exists but has no view yet still yields null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchNewFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        // Returns null while the pager has not yet built the page, which is why callers poll on
        // it.
        return null;
    }

    /** "league home total-total away state" of each basketball row shown in the list. */
    public static List<String> bkRows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        // getChildCount covers only the rows the RecyclerView has laid out, not every adapter
        // item. The tall screen set in @Config gives the list room for its rows.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Empty totals leave a lone dash: "CBA", "广东", "", "", "辽宁", "未开始" join to "CBA 广东 -
            // 辽宁 未开始".
            rows.add(text(row, R.id.basket_league_name) + " " + text(row, R.id.basket_league_home) + " "
                    + text(row, R.id.basket_league_home_total) + "-" + text(row, R.id.basket_league_away_total) + " "
                    + text(row, R.id.basket_league_away) + " " + text(row, R.id.basket_league_now_time));
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Throws if the row lacks the id (null view) or if the view is not a TextView (cast).
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void basketballPageListsTheDayAndOpensAMatch() {
        HomeActivity home = openScores().get();
        ((TabLayout) home.findViewById(R.id.tl_match_cate)).getTabAt(1).select();
        // Tab 1 selects the basketball page, but the pager builds it later, so the test polls
        // until page() stops returning null and then fetches it again.
        AppRun.waitFor("the basketball page", () -> page(home, BasketballFragment.class) != null);
        View page = page(home, BasketballFragment.class);
        assertEquals(View.GONE, home.findViewById(R.id.btn_filter).getVisibility()); // the league filter is football-only
        RecyclerView rv = page.findViewById(R.id.rv_match);
        // Waits until exactly one row is shown for today.
        AppRun.waitFor("today's basketball", () -> bkRows(rv).size() == 1);
        assertEquals("NBA 湖人 62-64 勇士 第三节  5'", bkRows(rv).get(0));

        // rb_date5 is tomorrow: a game not started yet has no totals.
        page.findViewById(R.id.rb_date5).performClick();
        // Checking the size alone would pass at once on today's single NBA row, so the wait also
        // requires the CBA row, which only appears once tomorrow's data has replaced it.
        AppRun.waitFor("tomorrow's basketball", () -> bkRows(rv).size() == 1 && bkRows(rv).get(0).startsWith("CBA"));
        assertEquals("CBA 广东 - 辽宁 未开始", bkRows(rv).get(0));

        // The click is made on the row's rllanqiu view rather than on the row itself.
        rv.getChildAt(0).findViewById(R.id.rllanqiu).performClick();
        // Robolectric records started Intents instead of launching them, so the detail screen is
        // checked through the Intent it would open.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(BasketSingleMatchActivity.class.getName(), detail.getComponent().getClassName());
        // The "match" extra is a JSON string, so the match is identified by a substring of it.
        assertTrue(detail.getStringExtra("match").contains("\"match_id\":2002"));
    }
}
