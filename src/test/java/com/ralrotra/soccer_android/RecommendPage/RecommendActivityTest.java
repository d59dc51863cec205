/*
 * Covers a plan's detail screen in two states. Logged out, the collect star redirects to login and
 * the share entry stays hidden. Logged in, collecting is confirmed through a second instance,
 * which must read the collected state back. Sharing goes through a popup of targets, and a
 * FakeWeChat installed per test captures the request. The static MyApp.showShare flag decides
 * whether the share entry is shown, so it is set before each activity is built and reset around
 * every test.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.FakeWeChat;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Views;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plan's detail screen, collecting the plan and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Captures the requests the app would send to WeChat so that the test can inspect the last
     * one.
     */
    private FakeWeChat weChat;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        weChat = FakeWeChat.install();
        // showShare is static and app-wide, so it is reset in both setUp and tearDown to keep one
        // test's value from reaching another.
        MyApp.showShare = false;
    }

    @After
    public void tearDown() {
        weChat.uninstall();
        MyApp.showShare = false;
    }

    @Test
    public void collectingNeedsLoginIsKeptByTheServerAndShareSendsThePlanLinkToWeChat() {
        // Logged out, the share entry hidden by the app-wide flag: collecting sends the user to log in.
        RecommendActivity guest = open(301);
        assertEquals(View.GONE, guest.findViewById(R.id.tv_share).getVisibility());
        guest.findViewById(R.id.img_collect).performClick();
        // The guest screen finishes itself after starting the login screen; waiting on isFinishing
        // makes sure the redirect has happened.
        AppRun.waitFor("the login screen", guest::isFinishing);
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        // Set before open, because the activity reads the flag while it is being built.
        MyApp.showShare = true;
        RecommendActivity detail = open(301);
        ImageView star = detail.findViewById(R.id.img_collect);
        // The star is judged by which mipmap its drawable came from: icon_star means not
        // collected, icon_starshine means collected.
        assertEquals(R.mipmap.icon_star, icon(star));
        star.performClick();
        AppRun.waitFor("the collected star", () -> icon(star) == R.mipmap.icon_starshine);
        // A third instance, built after the collect, can only show the lit star if the server kept
        // the collection.
        ImageView again = open(301).findViewById(R.id.img_collect);
        assertEquals("the server keeps the collection", R.mipmap.icon_starshine, icon(again));

        View share = detail.findViewById(R.id.tv_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The popup is not reachable from the activity, so Robolectric's record of the latest
        // popup window is used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView targets = popup.getContentView().findViewById(R.id.rv_share);
        // Row 0 of the share targets must send to a chat session, as the scene assertion below
        // requires.
        Views.row(targets, 0).performClick();
        SendMessageToWX.Req req = weChat.last(SendMessageToWX.Req.class);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://share.example/plan?id=301", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Title and description are joined, so the expected text may appear in either one.
        assertTrue(req.message.title + " / " + req.message.description, (req.message.title + req.message.description).contains("老王看球"));
        // Picking a target must also dismiss the popup.
        assertFalse(popup.isShowing());
    }

    private RecommendActivity open(int id) {
        Intent intent = new Intent(context, RecommendActivity.class).putExtra("id", id);
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        View star = activity.findViewById(R.id.img_collect);
        // The star gets its click listener once the plan detail is shown, so this wait stands in
        // for waiting for the load.
        AppRun.waitFor("the plan detail", star::hasOnClickListeners);
        return activity;
    }

    /**
     * Reads the resource id that the ImageView's drawable was created from.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
