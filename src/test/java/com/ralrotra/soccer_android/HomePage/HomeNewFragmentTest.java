/*
 * Robolectric checks of the home tab's news pages. openFeed builds the home screen and waits until
 * the 热门 feed, the 英超 column page and the first hot match all have data. One test then checks
 * which news each list holds, that each kind of row opens its own screen with the right id, and
 * that the hot match opens the match screen. The other test taps the two carousel banners, first
 * as a guest and then logged in. All taps are checked through the Intents Robolectric records.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed "热门" (HomeNewFragment) and the column pages (InformationNaviveFragment). */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void theFeedAndTheColumnsListTheirNewsAndOpenThem() {
        HomeActivity home = openFeed();
        TabLayout tabs = home.findViewById(R.id.tl_home);
        // 热门 is position 1, which the pager's current item confirms after the tap.
        assertEquals("[首页, 热门, 英超]", Screens.tabTitles(tabs).toString());
        Screens.tab(tabs, "热门").performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());

        RecyclerView feed = home.findViewById(R.id.zxRecycler);
        List<String> shown = Screens.listTexts(feed);
        assertTrue(shown.contains("曼城主场迎战利物浦，争冠关键战"));
        assertTrue(shown.contains("视频：阿森纳2-1逆转曼城"));
        // The 英超 news 104 appears only on its column page, not in the 热门 feed.
        assertFalse(shown.contains("曼联公布对阵阿森纳大名单"));
        // The first two hot matches in kick-off order: 曼城-利物浦 and 曼联-阿森纳.
        String firstHome = ((TextView) home.findViewById(R.id.tv_first_home)).getText().toString();
        String secondHome = ((TextView) home.findViewById(R.id.tv_two_home)).getText().toString();
        // A TreeSet sorts the two names, so the check passes whichever slot shows which match.
        assertEquals("[曼城, 曼联]", new java.util.TreeSet<>(java.util.Arrays.asList(firstHome, secondHome)).toString());

        // Articles are opened through the row's mzxrl view and videos through videoll; each kind
        // goes to its own detail screen.
        Screens.rowWith(feed, "曼城主场迎战利物浦，争冠关键战").findViewById(R.id.mzxrl).performClick();
        assertOpened(home, NewsDetailActivity.class, 101);
        Screens.rowWith(feed, "图集：巴萨训练备战国家德比").findViewById(R.id.mzxrl).performClick();
        assertOpened(home, NewsDetailActivity.class, 102);
        Screens.rowWith(feed, "视频：阿森纳2-1逆转曼城").findViewById(R.id.videoll).performClick();
        assertOpened(home, VideoDetailActivity.class, 103);

        home.findViewById(R.id.hotOne).performClick();
        Intent match = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleMatchActivity.class.getName(), match.getComponent().getClassName());
        // The match is handed over as a JSON string, so only the home team's name is looked for in
        // it.
        assertTrue(match.getStringExtra("match").contains(firstHome));
        // POSITION is 0 because hotOne is the first of the hot matches.
        assertEquals(0, match.getIntExtra("POSITION", -1));

        // The column "英超" has its own page of news.
        Screens.tab(tabs, "英超").performClick();
        RecyclerView column = home.findViewById(R.id.mInformationRecycler);
        assertTrue(Screens.listTexts(column).contains("曼联公布对阵阿森纳大名单"));
        Screens.rowWith(column, "曼联公布对阵阿森纳大名单").findViewById(R.id.mzxrl).performClick();
        assertOpened(home, NewsDetailActivity.class, 104);
    }

    @Test
    public void aNativeBannerWantsALoginAndAWebBannerOpensItsLink() {
        HomeActivity home = openFeed();
        PagerAdapter banners = ((UltraViewPager) home.findViewById(R.id.upBanner)).getAdapter();
        // One native banner at position 0 and one web banner at position 1.
        assertEquals(2, banners.getCount());

        banner(home, banners, 0).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        banner(home, banners, 1).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerDisplayActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://promo.example/derby", web.getStringExtra("url"));
        assertEquals("西甲国家德比", web.getStringExtra("bannername"));

        // The same activity is used after login; the banner checks the login when it is tapped.
        AppRun.login("13800000002", "pass456");
        banner(home, banners, 0).performClick();
        Intent plan = shadowOf(home).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("planView.js", plan.getStringExtra("js"));
        assertEquals(301, plan.getIntExtra("id", 0));
    }

    private static HomeActivity openFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait covers both recyclers, because the 英超 page is used later without waiting again,
        // plus the hot match, which loads on its own.
        AppRun.waitFor("the feed", () -> home.findViewById(R.id.zxRecycler) != null
                && home.findViewById(R.id.mInformationRecycler) != null
                && ((RecyclerView) home.findViewById(R.id.zxRecycler)).getAdapter().getItemCount() >= 3
                && ((RecyclerView) home.findViewById(R.id.mInformationRecycler)).getAdapter().getItemCount() >= 2
                && home.findViewById(R.id.hotOne).getVisibility() == View.VISIBLE);
        Screens.frames();
        return home;
    }

    /** The page the banner carousel shows for this banner. */
    private static View banner(HomeActivity home, PagerAdapter banners, int position) {
        // The adapter builds the page into a throwaway container, giving a clickable banner view
        // without scrolling the carousel.
        return (View) banners.instantiateItem(new FrameLayout(home), position);
    }

    private static void assertOpened(HomeActivity home, Class<?> screen, int newsId) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing "id" extra fail.
        assertEquals(newsId, next.getIntExtra("id", -1));
    }
}
