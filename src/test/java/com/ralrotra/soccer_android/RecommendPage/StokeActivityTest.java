/*
 * Tests two web screens whose pages never run under Robolectric, so the tests act as the WebView.
 * finishLoading reports the page as finished to the installed WebViewClient, and pushTo plays a
 * call from the page's JS bridge. The player-stock screen is reached the way a tapped push reaches
 * it. HomeActivity turns the push's route into an intent, and that intent is built into
 * StokeActivity. After load, a logged-in user's token is injected with a javascript: URL. A guest
 * gets no such call, and the bridge's routes send the guest to registration. The banner screen is
 * checked to load its link with nothing injected.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player-stock web app, opened from a push route; a banner's page gets none of its login.
 * The WebView does not run pages here: the test plays the WebView's part, finishing the page load
 * and calling the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class StokeActivityTest {
    /**
     * Used both inside the push route and as the URL the screen must load first.
     */
    private static final String SITE = "https://stock.example/app/index.html";
    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void siteLogsTheUserInOnceLoadedAndItsRechargeButtonOpensRecharge() {
        // The returned user supplies the token that must appear in the injected login call.
        UserInfo user = AppRun.login("13800000001", "abc123");
        StokeActivity stock = open();
        assertEquals("球员股", ((TextView) stock.findViewById(R.id.tv_banner_title)).getText().toString());
        WebView web = stock.findViewById(R.id.webview_stoke);
        // Before the page finishes, the last URL is still the site taken from the route's url
        // parameter.
        assertEquals(SITE, shadowOf(web).getLastLoadedUrl());
        finishLoading(web);
        // onPageFinished replaces the last loaded URL with a javascript: call that passes the
        // token, so comparing URLs shows the login was injected.
        assertEquals("javascript:zhui_login(1, '" + user.getToken() + "')", shadowOf(web).getLastLoadedUrl());

        // Stands in for the page's bridge asking to open the recharge screen.
        stock.pushTo("recharge");
        Intent recharge = shadowOf(stock).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("recharge.js", recharge.getStringExtra("js"));
        // fromweex is passed as the string "2" and is read with getStringExtra, not as an int.
        assertEquals("2", recharge.getStringExtra("fromweex"));
    }

    @Test
    public void guestCanLoadThePageAndIsSentToLoginByIt() {
        StokeActivity stock = open();
        WebView web = stock.findViewById(R.id.webview_stoke);
        finishLoading(web);

        // Without a login, both the login route and the recharge route must lead to
        // RegisterActivity.
        stock.pushTo("login");
        assertEquals(RegisterActivity.class.getName(), shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
        stock.pushTo("recharge");
        assertEquals(RegisterActivity.class.getName(), shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBannerPageLoadsItsLinkWithoutTheLogin() {
        AppRun.login("13800000001", "abc123");
        Intent intent = new Intent(context, BannerDisplayActivity.class)
                .putExtra("url", "https://promo.example/weekend").putExtra("bannername", "周末活动");
        BannerDisplayActivity banner = Robolectric.buildActivity(BannerDisplayActivity.class, intent).setup().get();
        assertEquals("周末活动", ((TextView) banner.findViewById(R.id.tv_banner_title)).getText().toString());
        WebView web = banner.findViewById(R.id.wv_banner);
        // Even with a user logged in, the last URL after load must still be the banner link, so no
        // login call was injected.
        finishLoading(web);
        assertEquals("https://promo.example/weekend", shadowOf(web).getLastLoadedUrl());
    }

    /** What the WebView does once the page has loaded. */
    private static void finishLoading(WebView web) {
        // The client is given the URL the view last loaded as the finished page; its reaction is
        // what the tests check.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    /** As a tapped push opens it: the home screen hands the push's route to the router. */
    private StokeActivity open() {
        // The push payload nests the route under message.route_info.android; the native: scheme
        // names the activity class, and the query carries url and bannername.
        String notify = "{\"message\":{\"route_info\":{\"android\":\"native:" + StokeActivity.class.getName()
                + "?url=" + SITE + "&bannername=球员股\"}}}";
        Intent push = new Intent(context, HomeActivity.class).putExtra("notify", notify);
        // HomeActivity reads the notify extra during setup and starts the routed activity; that
        // started intent is then built directly into StokeActivity.
        Intent page = shadowOf(Robolectric.buildActivity(HomeActivity.class, push).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(StokeActivity.class, page).setup().get();
    }
}
