/*
 * Opens UserBaseActivity on its "customer" page and checks that the login tabs are hidden. It then
 * waits until the customer service WebView has loaded the chat page URL supplied through the test
 * server.
 */
package com.ralrotra.soccer_android.UserPage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** UserBaseActivity "customer": the customer service page. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void customerServiceLoadsTheServersChatPage() {
        // The user_center extra picks which page UserBaseActivity shows.
        Intent intent = new Intent(context, UserBaseActivity.class).putExtra("user_center", "customer");
        UserBaseActivity page = Robolectric.buildActivity(UserBaseActivity.class, intent).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.rg_login_tab).getVisibility());
        WebView web = page.findViewById(R.id.wb_customer);
        // The URL arrives asynchronously, so the last loaded URL is polled until it matches.
        AppRun.waitFor("the chat page", () -> "https://help.example/chat".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
