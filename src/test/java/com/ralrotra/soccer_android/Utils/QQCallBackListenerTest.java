/*
 * Checks that a QQ sign-in by a new user ends on the phone-binding screen with nobody logged in.
 * The test taps the QQ icon on RegisterActivity, then feeds QQCallBackListener a successful
 * sign-in response directly and waits for the screen to finish before it reads the intent the
 * screen started.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Intent;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ChatPage.IMAuthenticationCodeActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQCallBackListenerTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void qqLoginOfANewUserGoesOnToBindAPhone() throws JSONException {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The QQ SDK is not here: tapping its icon ends at the SDK's login, which reports a failure.
        screen.findViewById(R.id.img_qq).performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // What the QQ SDK hands the listener after a successful QQ sign-in.
        JSONObject response = new JSONObject().put("ret", 0).put("openid", "8A3F0C21D4E5B6A7")
                .put("access_token", "qq-access-1").put("pay_token", "pay-1").put("expires_in", 7776000);
        // onComplete is called directly with the screen the listener belongs to; its work ends
        // asynchronously, hence the wait on isFinishing.
        new QQCallBackListener(screen).onComplete(response);
        AppRun.waitFor("the QQ login", screen::isFinishing);

        // The binding screen must get the new user's uid and token as extras.
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMAuthenticationCodeActivity.class.getName(), bind.getComponent().getClassName());
        assertNotNull(bind.getStringExtra("uid"));
        assertNotNull(bind.getStringExtra("token"));
        // The user stays logged out until the phone number is bound.
        assertFalse(UserManager.getInstance().isUserLogin());
    }
}
