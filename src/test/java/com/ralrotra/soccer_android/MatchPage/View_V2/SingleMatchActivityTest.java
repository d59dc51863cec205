/*
 * Drives the match page from today's football list. openFromList opens HomeActivity's scores tab
 * and waits for the three rows. It then clicks a row or its recommend badge, takes the intent
 * Robolectric recorded and builds SingleMatchActivity from it. The static helpers tab and text are
 * also used by RecommendFragmentTest. The tests check the header, the six tabs, the animation link
 * and the live-video source popup, and that a match without sources lists none.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.openScores;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.settle;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A football row opens the match page: header, live animation, live-video sources, six tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SingleMatchActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /**
     * Opens today's football list and taps row {@code row} (0: 曼城 - 利物浦, live; 1: 塞维利亚 - 瓦伦西亚),
     * or its recommend-count badge, then starts the match page it asks for.
     */
    public static SingleMatchActivity openFromList(int row, boolean badge) {
        // Each call builds a fresh HomeActivity, so the list is loaded anew for every opened
        // match.
        HomeActivity home = openScores().get();
        waitForRows(home, 3);
        // getChildAt indexes laid-out children; it matches the adapter position because the tall
        // screen of the config keeps every row on screen from the top.
        View item = ((RecyclerView) home.findViewById(R.id.rv_match)).getChildAt(row);
        (badge ? item.findViewById(R.id.tv_recommend) : item).performClick();
        // The click does not start the activity under Robolectric; it only records the intent,
        // which is then used to build the match page by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleMatchActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its tabs and first requests
        // are under way on return.
        return Robolectric.buildActivity(SingleMatchActivity.class, intent).setup().get();
    }

    /** The view of the match page's tab of the given type. */
    public static View tab(SingleMatchActivity match, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type. The result is null when no such
        // fragment is attached or its view is not created.
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Package-private overload that searches the whole window through the decor view, so ids
     * outside the content view are found too.
     */
    static String text(SingleMatchActivity match, int id) {
        return text(match.getWindow().getDecorView(), id);
    }

    @Test
    public void rowOpensTheMatchWithItsHeaderTabsAnimationAndVideoSources() {
        SingleMatchActivity match = openFromList(0, false);
        // The header is filled only after the match request answers, hence the wait.
        AppRun.waitFor("the header", () -> "曼城".equals(text(match, R.id.tv_home)));
        assertEquals("英超", text(match, R.id.tv_match_title));
        assertEquals("利物浦", text(match, R.id.tv_away));
        assertEquals("30'", text(match, R.id.tv_match_time));
        // The seeded kick-off is today 00:00 plus 15 hours in local time, so the header is
        // expected to show today's date with 15:00.
        long kickOff = com.ralrotra.soccer_android.Utils.DateUtil.getStartTimeOfDay(System.currentTimeMillis()) + 15 * 3600000L;
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(kickOff)), text(match, R.id.tv_match_start_time));
        TabLayout tabs = match.findViewById(R.id.tl_match_info);
        assertEquals(6, tabs.getTabCount());
        assertEquals("情报", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The analysis tab reports both league positions to the header.
        AppRun.waitFor("the league positions", () -> text(match, R.id.awaylevel).startsWith("英超排名"));
        assertEquals("英超排名4", text(match, R.id.homelevel));
        assertEquals("英超排名2", text(match, R.id.awaylevel));

        // The animation icon starts ScoreWebViewActivity with a page url for the match, here id
        // 1003.
        match.findViewById(R.id.img_animation).performClick();
        Intent animation = shadowOf(match).getNextStartedActivity();
        assertEquals(ScoreWebViewActivity.class.getName(), animation.getComponent().getClassName());
        assertEquals("https://live.example/anim/1003", animation.getStringExtra("url"));

        // The video icon lists the stream sources; the last one (fan group) opens in the app.
        RecyclerView sources = AppRun.videoSources(match, 2);
        // The source rows start activities through the application, so their intents are read from
        // the application's shadow, not the activity's.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("高清直播", ((TextView) sources.getChildAt(0).findViewById(R.id.liveInfo)).getText().toString());
        sources.getChildAt(0).findViewById(R.id.liveType).performClick();
        Intent stream = app.getNextStartedActivity();
        // The first source opens outside the app as an ACTION_VIEW intent whose data is the stream
        // url.
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        assertEquals("https://live.example/hd/1003.m3u8", stream.getDataString());
        sources.getChildAt(1).findViewById(R.id.liveType).performClick();
        Intent group = app.getNextStartedActivity();
        assertEquals(BannerDisplayActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("https://live.example/group/1003", group.getStringExtra("url"));
    }

    @Test
    public void aMatchWithoutLiveSourcesListsNone() {
        SingleMatchActivity match = openFromList(1, false); // 塞维利亚 - 瓦伦西亚
        // Settling before the click lets the page's own requests land; settling after it lets the
        // popup's source request answer before the count is read.
        settle();
        match.findViewById(R.id.img_video).performClick();
        settle();
        // The latest popup is the one the video icon just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sources = popup.getContentView().findViewById(R.id.zhibo_video_recycler);
        assertEquals(0, sources.getAdapter().getItemCount());
    }
}
