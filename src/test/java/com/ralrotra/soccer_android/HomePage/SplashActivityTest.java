/*
 * Robolectric tests of SplashActivity when launched as the launcher does: with the server up it
 * shows the skip countdown and then opens home with the head page as JSON in "data", and with the
 * server stopped it opens home once with "error". The second test also builds home from that
 * Intent to check that it still shows its fixed first tab.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Models.HeadPageWrapperInfo;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Provides the API server; the second test stops it through api() before launching.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void launcherCountsDownThenOpensHomeWithTheHeadPage() {
        SplashActivity splash = launch();

        View skip = splash.findViewById(R.id.tv_start_comedown);
        // The skip view becomes visible once the head page has loaded; the test waits for that
        // before starting the clock.
        AppRun.waitFor("the head page", () -> skip.getVisibility() == View.VISIBLE);
        // Advancing the main looper four seconds lets the countdown run out and start home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        String data = home.getStringExtra("data");
        // The "data" extra must parse back into HeadPageWrapperInfo, with one banner and the
        // seeded title text.
        HeadPageWrapperInfo page = new Gson().fromJson(data, HeadPageWrapperInfo.class);
        assertEquals(1, page.getRcmdHeadPage().getBanners().size());
        assertTrue(data.contains("英超前瞻"));
    }

    @Test
    public void withoutTheServerHomeOpensOnceWithTheError() {
        // Stopped before launch, so the head page request fails.
        server.api().stop();
        SplashActivity splash = launch();

        AppRun.waitFor("home", splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals("error", home.getStringExtra("data"));
        // Four more seconds on the clock must not start home a second time from the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Without the column list, home still shows its fixed tab.
        TabLayout tabs = Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.tl_home);
        // The tab is added asynchronously, so the test waits until at least one exists.
        AppRun.waitFor("the fixed tab", () -> tabs.getTabCount() > 0);
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
    }

    /** Starts the app as the launcher does. */
    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }
}
