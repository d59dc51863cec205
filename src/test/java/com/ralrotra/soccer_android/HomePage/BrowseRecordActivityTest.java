/*
 * Checks the "浏览记录" history screen reached from the "mine" tab. A logged-in user reads two
 * articles, and the history then lists them newest first; tapping an entry opens that article
 * again. A guest is sent to register instead. An account with no history sees a single placeholder
 * row. Every path enters through openFromMine, so the Intent built by the home screen is the one
 * the history screen receives.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseRecordActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void readArticlesAreListedNewestFirstAndOpenAgain() {
        // The account has to be logged in before the articles are opened, so the reads are
        // recorded for it.
        AppRun.login("13800000001", "abc123");
        Screens.openArticle(101);
        // Article 104 is read after 101, so its title comes first: the list below is 104's
        // "曼联公布对阵阿森纳大名单" followed by 101's title.
        Screens.openArticle(104);

        BrowseRecordActivity record = openFromMine();
        RecyclerView list = record.findViewById(R.id.rv_browse_record);
        AppRun.waitFor("the history", () -> !Screens.listTexts(list).isEmpty());
        assertEquals("[曼联公布对阵阿森纳大名单, 曼城主场迎战利物浦，争冠关键战]", Screens.listTexts(list).toString());

        // The hisll view of the row is what takes the tap.
        Screens.rowWith(list, "曼城主场迎战利物浦，争冠关键战").findViewById(R.id.hisll).performClick();
        Intent article = shadowOf(record).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The "id" extra defaults to -1, so a missing id fails here instead of matching by chance.
        assertEquals(101, article.getIntExtra("id", -1));
    }

    @Test
    public void aGuestIsSentToLogInAndAnEmptyHistorySaysSo() {
        // rcmdlist 4 opens the "mine" tab, where rl_look_his sits.
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("rcmdlist", 4)).setup().get();
        guest.findViewById(R.id.rl_look_his).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000002", "pass456");
        RecyclerView list = openFromMine().findViewById(R.id.rv_browse_record);
        // The placeholder is itself a row, so waiting for a non-empty list also waits for the
        // empty history to load.
        AppRun.waitFor("the empty history", () -> !Screens.listTexts(list).isEmpty());
        assertEquals("[暂无浏览记录]", Screens.listTexts(list).toString());
    }

    /** Taps "浏览记录" on the "mine" tab and opens what it starts. */
    private static BrowseRecordActivity openFromMine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("rcmdlist", 4)).setup().get();
        home.findViewById(R.id.rl_look_his).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowseRecordActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from the exact Intent the home screen started, so any extras it
        // set reach the history screen.
        return Robolectric.buildActivity(BrowseRecordActivity.class, open).setup().get();
    }
}
