/*
 * Covers the login tab of UserBaseActivity. The login button's clickable state tracks the input:
 * it stays off until the phone is filled and the password reaches six characters. A wrong password
 * yields the server's error toast and leaves the user logged out with the form still usable. The
 * right password logs in and finishes the host.
 */
package com.ralrotra.soccer_android.UserPage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void loginTabEnablesTheButtonForFullInputAndRefusesAWrongPassword() {
        Intent intent = new Intent(context, UserBaseActivity.class).putExtra("user_center", "login");
        UserBaseActivity host = Robolectric.buildActivity(UserBaseActivity.class, intent).setup().get();
        EditText phone = host.findViewById(R.id.et_phone_number);
        EditText password = host.findViewById(R.id.et_pwd);
        View login = host.findViewById(R.id.btn_login);
        // With empty fields the button cannot be clicked.
        assertFalse(login.isClickable());
        phone.setText("13800000001");
        password.setText("abc12");
        // A five-character password keeps it disabled; six characters enable it.
        assertFalse(login.isClickable());
        password.setText("abc124");
        assertTrue(login.isClickable());

        login.performClick();
        // The refusal arrives as a toast after the request returns, so the test polls for it
        // instead of asserting at once.
        AppRun.waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isUserLogin());
        assertFalse(host.isFinishing());
        // The button must become clickable again after a failed attempt so that the user can
        // retry.
        assertTrue(login.isClickable());

        password.setText("abc123");
        login.performClick();
        // A successful login finishes the host, and the logged-in user's nickname comes from the
        // server.
        AppRun.waitFor("the login", host::isFinishing);
        assertEquals("球迷小张", UserManager.getInstance().getCurrentLoginUser().getNickName());
    }
}
