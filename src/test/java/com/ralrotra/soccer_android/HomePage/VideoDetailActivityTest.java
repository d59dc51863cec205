/*
 * Exercises VideoDetailActivity, opened with a video id in its "id" extra, against the per-test
 * server. On Wi-Fi, playback starts at once and resumes from a position kept per video URL in the
 * "seek" entry of the "video" SPUtils store, a JSON map. Pausing writes that map back. On mobile
 * data, playback waits behind a MaterialDialog until its positive button is pressed. A comment
 * sent from the input shows in the list and is kept for the video. After a stop and restart the
 * lists are fetched again without repeating it.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void aVideoPlaysOnFromWhereItWasLeftAndOffersRelatedNews() {
        // The store is seeded before the activity is built, so the 42000 saved under this video's
        // URL is there when the activity looks it up.
        SPUtils.getInstance("video").put("seek", "{\"https://video.example/103.mp4\":42000}");
        // The network type must be set before opening, because it decides whether playback starts
        // or waits for consent.
        onWifi();
        ActivityController<VideoDetailActivity> controller = open(103);
        VideoDetailActivity video = controller.get();
        AppRun.waitFor("the video to play", () -> video.isPlay());
        assertEquals("视频：阿森纳2-1逆转曼城", ((TextView) video.findViewById(R.id.videoNewTitle)).getText().toString());
        assertTrue(((TextView) video.findViewById(R.id.videNewOther)).getText().toString().startsWith("视频频道"));
        // 42000 is the seeded value, which shows the position came from the entry keyed by this
        // video's URL.
        assertEquals(42000, video.getSeekindex());

        RecyclerView related = video.findViewById(R.id.mMoreRecycler);
        AppRun.waitFor("the related news", () -> related.getAdapter().getItemCount() > 0);
        // The related row is found by its title, not its position; its click must open
        // NewsDetailActivity with that item's id, 101.
        Screens.rowWith(related, "曼城主场迎战利物浦，争冠关键战").findViewById(R.id.mzxrl).performClick();
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", -1));

        // Leaving keeps the place per video URL for the next time.
        controller.pause();
        // Only this video's pair is checked, so other keys in the stored map do not affect the
        // result.
        assertTrue(SPUtils.getInstance("video").getString("seek").contains("\"https://video.example/103.mp4\":42000"));
    }

    @Test
    public void onMobileDataTheVideoWaitsForConsent() {
        // The Wi-Fi radio is on, but the connection is mobile data.
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        VideoDetailActivity video = open(105).get();
        // The warning is awaited before isPlay is read, so false here means playback was held back
        // and not merely slow to start.
        AppRun.waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("现在处于移动网络", warning.getTitleView().getText().toString());
        assertFalse(video.isPlay());
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        // No wait is needed: the positive action starts playback during the click.
        assertTrue(video.isPlay());
    }

    @Test
    public void aCommentOnAVideoIsShownKeptAndNotRepeatedOnReturn() {
        AppRun.login("13800000001", "abc123");
        onWifi();
        ActivityController<VideoDetailActivity> controller = open(103);
        VideoDetailActivity video = controller.get();
        AppRun.waitFor("the video", () -> video.isPlay());
        EditText input = video.findViewById(R.id.mEdittext);
        input.setText("绝杀太精彩");
        video.findViewById(R.id.btnSend).performClick();
        // The input clearing marks the send as finished, so the lists below already reflect it.
        AppRun.waitFor("the comment to be sent", () -> input.getText().length() == 0);

        RecyclerView comments = video.findViewById(R.id.mRecycler);
        assertEquals("[绝杀太精彩]", shownComments(comments).toString());
        // Besides the list on screen, the comment kept for video 103 must have the sent text as
        // its first entry.
        assertEquals("绝杀太精彩", Screens.heldComments(103).getComments().get(0).getContent());

        // Off to another screen and back: the lists are asked for again.
        View latest = video.findViewById(R.id.llzuixinpinglun);
        // Hiding the latest-comments block first lets its return to VISIBLE prove that the lists
        // were loaded again after the restart.
        latest.setVisibility(View.GONE);
        controller.pause().stop().restart().resume();
        AppRun.waitFor("the comments again", () -> latest.getVisibility() == View.VISIBLE);
        // Still a single entry: the reload replaces the list's contents instead of adding the same
        // comment again.
        assertEquals("[绝杀太精彩]", shownComments(comments).toString());
    }

    private static List<String> shownComments(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the plcontent text of each adapter position in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) Screens.row(list, i).findViewById(R.id.plcontent)).getText().toString());
        }
        return out;
    }

    private void onWifi() {
        // Sets a connected Wi-Fi connection as the active network, which the activity checks
        // before it plays.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ActivityController<VideoDetailActivity> open(int id) {
        // setup() takes the activity to resumed and visible; the controller is returned so tests
        // can drive later lifecycle steps such as pause.
        return Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(app, VideoDetailActivity.class).putExtra("id", id)).setup();
    }
}
