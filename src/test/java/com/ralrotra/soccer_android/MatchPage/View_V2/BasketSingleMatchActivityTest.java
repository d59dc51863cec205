/*
 * Walks from the scores screen's basketball tab to a match page and checks its header, quarter and
 * player box score, team stats, the animation web view and the video sources. Helpers come from
 * other tests: openScores builds the home screen on scores, page finds a shown fragment by class,
 * column reads one text view from every row of a list, and text reads one view's text. Each
 * waitFor guards a part that appears later, so nothing is read before it.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.BasketballFragment;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralrotra.soccer_android.HomePage.BasketballFragmentTest.page;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.openScores;
import static com.ralrotra.soccer_android.MatchPage.View_V2.PreMatchTabsTest.column;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A basketball row opens its match page: header, animation, video sources and the box score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BasketSingleMatchActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void basketballRowOpensHeaderAnimationVideoSourcesAndBoxScore() {
        HomeActivity home = openScores().get();
        ((TabLayout) home.findViewById(R.id.tl_match_cate)).getTabAt(1).select();
        AppRun.waitFor("the basketball page", () -> page(home, BasketballFragment.class) != null);
        RecyclerView list = page(home, BasketballFragment.class).findViewById(R.id.rv_match);
        // Exactly one row is expected, so the tap below opens that match.
        AppRun.waitFor("today's basketball", () -> list.getChildCount() == 1);
        // The click goes to the row's inner rllanqiu view, which is what starts the match screen.
        list.getChildAt(0).findViewById(R.id.rllanqiu).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        BasketSingleMatchActivity match = Robolectric.buildActivity(BasketSingleMatchActivity.class, intent).setup().get();
        // The decor view spans the whole window, so text and column can reach the header and the
        // tab content alike.
        View root = match.getWindow().getDecorView();

        assertEquals("NBA", text(root, R.id.tv_match_title));
        // Home, score and away are joined with spaces so the header is compared in one assertion.
        assertEquals("湖人 62:64 勇士", text(root, R.id.tv_home) + " " + text(root, R.id.tv_score) + " " + text(root, R.id.tv_away));
        assertEquals("第三节", text(root, R.id.tv_match_time));

        // 统计: quarter scores, both players' lines and the team stats.
        AppRun.waitFor("the box score", () -> column(root, R.id.mAwayRecycler, R.id.basket_name).size() == 1);
        // Three quarter cells and the total: 28 + 22 + 12 = 62, matching the home score in the
        // header.
        assertEquals("28 22 12 62", text(root, R.id.basket_home_p1) + " " + text(root, R.id.basket_home_p2) + " "
                + text(root, R.id.basket_home_p3) + " " + text(root, R.id.basket_home_total));
        assertEquals("球员统计-湖人", text(root, R.id.llhome));
        assertEquals("[詹姆斯]", column(root, R.id.mHomeRecycler, R.id.basket_name).toString());
        assertEquals("[25]", column(root, R.id.mHomeRecycler, R.id.basket_point).toString());
        assertEquals("[库里]", column(root, R.id.mAwayRecycler, R.id.basket_name).toString());
        assertEquals("[投篮命中率]", column(root, R.id.mTjRecycler, R.id.tv_stat_name).toString());

        // The animation icon shows the live animation page in place of the header; back closes it.
        WebView web = match.findViewById(R.id.mwebview);
        // The web view must have loaded the animation address before the icon is tapped.
        AppRun.waitFor("the animation page", () -> "https://live.example/anim/2001".equals(shadowOf(web).getLastLoadedUrl()));
        match.findViewById(R.id.img_animation).performClick();
        assertEquals(View.VISIBLE, match.findViewById(R.id.rl_webview).getVisibility());
        // backNew only hides the web view; the activity stays open.
        match.findViewById(R.id.backNew).performClick();
        assertEquals(View.GONE, match.findViewById(R.id.rl_webview).getVisibility());
        assertEquals(false, match.isFinishing());

        // videoSources returns the sources list, and the first row's liveInfo text is checked.
        RecyclerView sources = AppRun.videoSources(match, 2);
        assertEquals("NBA直播", text(sources.getChildAt(0), R.id.liveInfo));
    }
}
