/*
 * Drives the app end to end under Robolectric. It starts the API server through AppRun and
 * launches the package's launcher activity, then waits until the splash screen shows its skip
 * control. It follows the Intent the splash screen started into HomeActivity and steps through its
 * first two tabs. report prints each screen's visible texts, which collect gathers by walking the
 * view tree, and the server is stopped at the end.
 */
package com.ralrotra.soccer_android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.SplashActivity;
import com.ralrotra.soccer_android.apistandin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the app from its launcher in
 * Robolectric, with the API stand-in serving api-seed.json, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ApiServer server = AppRun.startServer();
        System.out.println("API stand-in: " + server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the splash screen's own start work has already
        // run when the skip view is looked up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TextView skip = splash.findViewById(R.id.tv_start_comedown);
        AppRun.waitFor("the head page", () -> skip.getVisibility() == View.VISIBLE);
        report(splash);
        // Advances the main looper four seconds so the delayed work the splash screen posted runs
        // before the Intent it started is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_home);
        // The loop below reads tabs 0 and 1, so the wait needs more than one tab; the null check
        // covers a layout without tl_home.
        AppRun.waitFor("the news columns", () -> tabs != null && tabs.getTabCount() > 1);
        ViewPager pages = home.findViewById(R.id.vp_home);
        for (int i = 0; i < 2; i++) {
            pages.setCurrentItem(i);
            // Two seconds of looper time after each page switch let the work posted by that switch
            // run before the tab title is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        report(home);
        server.stop();
    }

    private static void report(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts);
    }

    /**
     * Walks the tree depth-first and skips whole subtrees that are not VISIBLE. It records each
     * non-empty TextView's text in tree order and stops descending once 40 texts are held. The
     * list never passes 40, because a call only adds one text before its own loop checks the size
     * again.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && texts.size() < 40; i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
