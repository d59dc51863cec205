/*
 * Opens HomeActivity on tab "rcmdlist" 5 and finds VideoTabFragment among its fragments. It waits
 * for the category tabs and a filled video list, then checks the category titles and the order of
 * two videos. It also checks one row's text "980" and its player's url, and that tapping that
 * row's videoInfo starts WeexActivity with videoinfo.js and id 103.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.Screens;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the home screen's video tab: its categories, each video row, and the page a row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void theVideoTabListsEachCategorysVideosAndOpensOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("rcmdlist", 5)).setup().get();
        View page = videoTab(home).getView();
        TabLayout categories = page.findViewById(R.id.tl_home);
        // The list view may not exist until a category page is made, so the wait checks for it
        // before reading its adapter.
        AppRun.waitFor("the categories", () -> categories.getTabCount() > 0
                && page.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        assertEquals("[精彩集锦]", Screens.tabTitles(categories).toString());

        RecyclerView videos = page.findViewById(R.id.recyclerview);
        List<String> shown = Screens.listTexts(videos);
        // The shown texts are the failure message, so a wrong order prints the whole list.
        assertTrue(shown.toString(), shown.indexOf("视频：利物浦1-1曼联") < shown.indexOf("视频：阿森纳2-1逆转曼城"));
        assertTrue(Screens.texts(Screens.rowWith(videos, "视频：阿森纳2-1逆转曼城")).contains("980"));
        Jzvd player = Screens.rowWith(videos, "视频：阿森纳2-1逆转曼城").findViewById(R.id.videoplayer);
        // jzDataSource holds the url the row's player was given.
        assertEquals("https://video.example/103.mp4", player.jzDataSource.getCurrentUrl());

        Screens.rowWith(videos, "视频：阿森纳2-1逆转曼城").findViewById(R.id.videoInfo).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("videoinfo.js", open.getStringExtra("js"));
        assertEquals(103, open.getIntExtra("id", -1));
    }

    /**
     * Throws instead of returning null, so a missing tab fails with a plain reason.
     */
    private static Fragment videoTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoTabFragment) {
                return f;
            }
        }
        throw new AssertionError("the video tab is not shown");
    }
}
