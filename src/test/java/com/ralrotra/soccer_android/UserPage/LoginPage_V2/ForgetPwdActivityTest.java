/*
 * Walks the password reset from the login screen. RegisterActivity starts ForgetPwdActivity for a
 * result. The reset asks the server for an SMS code, which the test reads from the server's
 * record, and confirms the new password. It then feeds the reset screen's result back into the
 * login screen, which must fill in the phone number and log in with the new password.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.os.Looper;
import android.widget.EditText;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.Screens;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithIt() {
        RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // Started for a result, so the reset screen's result can be handed back to this login
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ForgetPwdActivity.class.getName(), request.intent.getComponent().getClassName());

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, request.intent).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone_num)).setText("13800000002");
        forget.findViewById(R.id.tv_get_confirm).performClick();
        // The code is sent asynchronously; the server records it per phone number, and the test
        // reads it from there instead of an SMS.
        AppRun.waitFor("the SMS code", () -> server.api().smsCode("13800000002") != null);
        ((EditText) forget.findViewById(R.id.et_confrim_num)).setText(server.api().smsCode("13800000002"));
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("fresh789");
        // The confirm row must hold exactly one text, the confirm label.
        assertEquals("[确认]", Screens.texts(forget.findViewById(R.id.rl_confirm)).toString());
        forget.findViewById(R.id.rl_confirm).performClick();
        AppRun.waitFor("the reset", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after a delay that follows the success toast, so the main
        // looper clock is advanced 500 ms before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(forget.isFinishing());

        // The login form gets the number and the new password back and logs in with them.
        assertEquals(100, shadowOf(forget).getResultCode());
        // Delivers the result as if the reset screen had returned to the login screen.
        shadowOf(login).receiveResult(request.intent, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone_num_login)).getText().toString());
        // Only the phone number is checked directly; the login succeeding shows that the new
        // password was filled in too.
        login.findViewById(R.id.rl_login).performClick();
        AppRun.waitFor("the login", login::isFinishing);
        assertEquals("2", UserManager.getInstance().getCurrentLoginUser().getUid());
    }
}
