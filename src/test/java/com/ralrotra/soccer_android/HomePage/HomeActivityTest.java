/*
 * Robolectric tests of HomeActivity that follow whatever the API server answers: the interstitial,
 * the bottom tabs chosen by the "rcmdlist" extra, the version offer and forced update, answers
 * arriving after home is gone, and the splash ads that home opens. Each test that needs other data
 * calls seed to read the bundled seed, edits it and calls serve, which starts an ApiServer and
 * points Constants.API_SERVER at it. serve must run before the activity is built so that
 * activity's requests reach that server. Every server started this way is stopped in tearDown.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.HomePage.View_V2.HomeContainerFragment;
import com.ralrotra.soccer_android.HomePage.View_V2.MatchNewFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.RecommendPage.VideoTabFragment;
import com.ralrotra.soccer_android.apistandin.ApiServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Servers started by serve in the current test, kept only so tearDown can stop each one.
     */
    private final List<ApiServer> servers = new ArrayList<>();

    @After
    public void tearDown() {
        // Stops the servers so none outlives the test that started it.
        servers.forEach(ApiServer::stop);
    }

    @Test
    public void theServersInterstitialAdIsShownOverHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The interstitial arrives asynchronously, so the test polls for the latest popup window
        // before asserting on it.
        AppRun.waitFor("the interstitial", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The popup sits over home; home itself must keep running underneath.
        assertFalse(home.isFinishing());
    }

    @Test
    public void bottomTabsAndRcmdlistShowTheAskedPage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("rcmdlist", 1)).setup();
        HomeActivity home = controller.get();
        // "rcmdlist" 1 selects the scores page rather than the first tab.
        assertTrue(shownPage(home) instanceof MatchNewFragment);

        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        // Six bottom tabs in this order; clicking the sixth below must swap in the video page.
        assertEquals("[首页, 比分, 聊天, 推荐, 我的, 视频]", Screens.tabTitles(tabs).toString());
        Screens.tab(tabs, "视频").performClick();
        assertTrue(shownPage(home) instanceof VideoTabFragment);

        // Another screen asking for "mine" (4), then for a tab that does not exist.
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("rcmdlist", 4));
        // A new Intent on the running activity switches pages as well, here to index 4.
        assertTrue(shownPage(home) instanceof UserNewFragment);
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("rcmdlist", 9));
        // Index 9 has no tab, so home falls back to its first page and selects tab 0.
        assertTrue(shownPage(home) instanceof HomeContainerFragment);
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void aNewerVersionIsOfferedOnceAndOpensTheDownload() {
        // The minimum code of 50 sits below the installed build and the latest of 62 above it, so
        // the offer is optional rather than forced.
        serveAppVersion(50, 62);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本，是否更新?", offer.getTitleView().getText().toString());
        // The version answer also sets these shared MyApp flags, which later assertions and waits
        // read.
        assertTrue(MyApp.showShare);
        assertEquals(62, MyApp.version);

        // Accepting the offer starts an ACTION_VIEW Intent with the download address from the
        // seed.
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        Intent download = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/app-61.apk", download.getDataString());

        // Back on the screen the check runs again, but the offer is not repeated.
        MyApp.version = 0;
        // Resetting MyApp.version to 0 first lets the wait below notice when the re-run check sets
        // it back to 62.
        controller.pause().resume();
        AppRun.waitFor("the second version check", () -> MyApp.version == 62);
        // The same dialog object is still the latest, so no second offer was built.
        assertSame(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTooOldVersionMustUpdateOnEveryReturn() {
        // With the minimum raised to the latest code, the test expects the installed build to fall
        // below it and the update to be forced.
        serveAppVersion(62, 62);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.waitFor("the forced update", () -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog forced = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的版本过低，请更新！", forced.getTitleView().getText().toString());
        // A forced update can neither be cancelled nor declined, since its negative button is not
        // visible.
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(forced.getActionButton(DialogAction.NEGATIVE).getVisibility() != View.VISIBLE);

        // Dismissing it and returning to the screen must bring up a new forced dialog each time.
        forced.dismiss();
        controller.pause().resume();
        // Waits until a different dialog is the latest, which is the proof that a second one was
        // built.
        AppRun.waitFor("the forced update again", () -> ShadowDialog.getLatestDialog() != forced);
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(forced, again);
        assertEquals("您的版本过低，请更新！", again.getTitleView().getText().toString());
    }

    @Test
    public void answersAfterHomeClosedAreDropped() {
        serveAppVersion(62, 62);
        // Set to 0 so the wait further down can tell when the version answer has actually arrived.
        MyApp.version = 0;
        // The server answers (tab list, version) only once home has closed; an exception there
        // would end the app.
        Throwable[] crash = new Throwable[1];
        // Keeps the current handler so the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Records any exception thrown on this thread instead of letting it end the run, so the
        // final assertion can check it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // servers holds exactly one entry here, the one serveAppVersion registered; its
            // monitor is held while home is created, finished and destroyed.
            synchronized (servers.get(0)) {
                ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
                controller.get().finish();
                controller.pause().stop().destroy();
            }
            // Once the lock is released, the version answer lands on a home that has already been
            // destroyed.
            AppRun.waitFor("the version answer", () -> MyApp.version == 62);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Null means the late answers were dropped without throwing.
        assertNull(crash[0]);
    }

    @Test
    public void aTappedSplashAdOpensItsWebPageFromHome() {
        Intent home = tapSplashAd();
        // The splash passes "adv" as data when its ad was tapped, rather than head page JSON.
        assertEquals("adv", home.getStringExtra("data"));
        HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // On setup, home immediately starts the ad's page from the seed's first splash entry.
        Intent ad = shadowOf(shell).getNextStartedActivity();
        assertEquals(BannerDisplayActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://promo.example/spring", ad.getStringExtra("url"));
        assertEquals("开屏活动", ad.getStringExtra("bannername"));
    }

    @Test
    public void aSplashAdForANativePageWantsALoginAndPassesItsParameters() {
        JsonObject seed = seed();
        // The first entry of load_pages is the ad that the splash shows.
        JsonObject ad = seed.getAsJsonArray("load_pages").get(0).getAsJsonObject();
        // show_type 1 together with a script URL and link_params turns the ad into a native Weex
        // page.
        ad.addProperty("show_type", 1);
        ad.addProperty("link_url", "https://service.example/native/expertIntro.js");
        ad.add("link_params", new JsonParser().parse("{\"eid\": 501}"));
        serve(seed);

        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class, tapSplashAd()).setup().get();
        // A guest who taps the ad is sent to register or log in first.
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        HomeActivity user = Robolectric.buildActivity(HomeActivity.class, tapSplashAd()).setup().get();
        Intent page = shadowOf(user).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), page.getComponent().getClassName());
        // Only the last path segment of link_url is handed on as the "js" extra.
        assertEquals("expertIntro.js", page.getStringExtra("js"));
        // The eid from link_params arrives as a long extra.
        assertEquals(501L, page.getLongExtra("eid", 0));
    }

    /** Launches the app, taps the splash ad once it is there and returns the Intent it starts. */
    private Intent tapSplashAd() {
        // Uses the package's launch Intent, just as the launcher starts the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View ad = splash.findViewById(R.id.img_adv);
        // The ad view gets a click listener only once the ad has loaded, so the test waits for it
        // before tapping.
        AppRun.waitFor("the splash ad", ad::hasOnClickListeners);
        ad.performClick();
        // Checks that the tap opened home and returns that Intent so callers can build home from
        // it.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** The one page of the bottom tabs that is on screen. */
    private static Fragment shownPage(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments in the home content frame count, and only one that is added and not
            // hidden.
            if (f.getId() == R.id.fl_home_content && f.isAdded() && !f.isHidden()) {
                // Fails if two pages are visible at once; returns null if none is.
                assertTrue("two pages shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    /** Points the app at a server whose Android release has these minimum and latest codes. */
    private void serveAppVersion(int min, int latest) {
        JsonObject seed = seed();
        // Overrides only these two codes under settings.app_version and leaves the rest of the
        // seed as bundled.
        JsonObject version = seed.getAsJsonObject("settings").getAsJsonObject("app_version");
        version.addProperty("android_min_version_code", min);
        version.addProperty("android_version_code", latest);
        serve(seed);
    }

    private JsonObject seed() {
        // Parses the seed afresh on each call, so one test's edits never reach another.
        return new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/api-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Points the app at a server holding this seed. */
    private void serve(JsonObject seed) {
        ApiServer server = ApiServer.start(seed.toString());
        servers.add(server);
        // Activities built after this line send their requests to the new server.
        Constants.API_SERVER = server.url();
    }
}
