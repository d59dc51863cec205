/*
 * Tests the two ways a push notification comes back into the app. The first test builds the splash
 * screen from an intent with a JSON "notify" payload. It waits for the skip view and advances the
 * main looper's clock. It then builds HomeActivity from the intent the splash started and checks
 * that home starts the page named by the payload's "android" route: the class before the "?" and
 * the query parameters as string extras. The second test posts a notification with id 7 and calls
 * the Huawei receiver's onEvent with that id, then checks that the notification is gone and that a
 * toast and a broadcast were sent.
 */
package com.ralrotra.soccer_android.HomePage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.receiver.HuaweiPushRevicer;
import com.huawei.hms.support.api.push.PushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening the app from a push notification. No push service runs here: the test opens the
 * splash screen the way a tapped notification does (with the "notify" payload) and calls the
 * vendor receiver's callback the way the vendor SDK would.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tappedPushGoesThroughSplashAndHomeToThePageItsRouteNames() {
        // The route is "native:", the full class name of the target activity, then a query whose
        // parameters end up as extras on the started intent.
        String notify = "{\"message\":{\"type\":\"newschat\",\"route_info\":{\"android\":"
                + "\"native:com.ralrotra.soccer_android.ManagerPage.WeexActivity?js=messageCenter.js&fromweex=1\",\"link_type\":0}}}";
        Intent tap = new Intent(context, SplashActivity.class).putExtra("notify", notify);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        View skip = splash.findViewById(R.id.tv_start_comedown);
        // The skip view becomes visible only once the splash has loaded its head page.
        AppRun.waitFor("the head page", () -> skip.getVisibility() == View.VISIBLE);
        // Moves the main looper's clock forward four seconds, so that work the splash posted with
        // a delay of up to that long runs now and the splash goes on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is built from the intent the splash started, so whatever extras the splash put on
        // it are what home reads.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull("home opens the pushed page", page);
        assertEquals(WeexActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("messageCenter.js", page.getStringExtra("js"));
        // Query values come through as strings, so fromweex is "1", not an int.
        assertEquals("1", page.getStringExtra("fromweex"));
    }

    @Test
    public void huaweiNotificationClickClearsThatNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // "push" is the channel id passed to the Notification.Builder constructor that takes a
        // channel.
        manager.notify(7, new Notification.Builder(context, "push").setSmallIcon(R.mipmap.icon_app_round).build());
        Bundle extras = new Bundle();
        // The extras carry the notification id under "pushNotifyId", and the receiver cancels the
        // notification with that id.
        extras.putInt("pushNotifyId", 7);

        new HuaweiPushRevicer().onEvent(context, PushReceiver.Event.NOTIFICATION_OPENED, extras);

        assertNull(shadowOf(manager).getNotification(7));
        assertEquals("通知栏点击事件", ShadowToast.getTextOfLatestToast());
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The first broadcast recorded in this test has to carry type 3. The default 0 passed here
        // would make a missing extra fail the check.
        assertEquals(3, broadcast.getIntExtra("type", 0));
    }
}
