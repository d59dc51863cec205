/*
 * Covers the two-step SMS code flow in UserBaseActivity. InputPhoneNumFragment takes the number
 * and asks for a code, and RegisterFragment takes the code and a password. For registration it
 * also takes a nickname. askForCode drives the first step and returns the second step's view once
 * that fragment is attached and has a view. Codes are read from the test server's record; a wrong
 * code is refused before the right one creates or updates the account. Each test ends by logging
 * out and logging in again with the new credentials to show the server kept them.
 */
package com.ralrotra.soccer_android.UserPage;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.UserInfo;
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
import static org.robolectric.Shadows.shadowOf;

/** The SMS code steps of UserBaseActivity: InputPhoneNumFragment, then RegisterFragment. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndLogsItIn() {
        UserBaseActivity host = start("login");
        // Switching to the register tab runs a fragment transaction; idling the main looper lets
        // it complete before the number is typed.
        host.findViewById(R.id.rb_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first request only sets up the back navigation checked below.
        askForCode(host, "13900000001");
        // Back from the code step: the login and register tabs are there again.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.rg_login_tab).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.tv_title).getVisibility());
        ((EditText) fragment(host, InputPhoneNumFragment.class).getView().findViewById(R.id.et_phone_number)).setText("");
        View form = askForCode(host, "13900000001");
        View register = form.findViewById(R.id.btn_register);
        assertEquals("注册", ((TextView) register).getText().toString());
        assertEquals("验证码已发送至13900000001", ((TextView) form.findViewById(R.id.tv_register_tip)).getText().toString());
        String code = server.api().smsCode("13900000001");
        ((EditText) form.findViewById(R.id.et_identifying_code)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) form.findViewById(R.id.et_pwd)).setText("qwe123");
        // For registration the nickname is required; without it the button stays disabled.
        assertFalse(register.isClickable());
        ((EditText) form.findViewById(R.id.et_nickname)).setText("新球迷");
        assertTrue(register.isClickable());

        register.performClick();
        // The wrong code must be refused by the server's toast and leave nobody logged in.
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isUserLogin());
        ((EditText) form.findViewById(R.id.et_identifying_code)).setText(code);
        register.performClick();
        AppRun.waitFor("the new account", host::isFinishing);

        UserInfo user = UserManager.getInstance().getCurrentLoginUser();
        assertEquals("新球迷", user.getNickName());
        assertEquals("13900000001", user.getPhoneNumber());
        UserManager.getInstance().logout(context);
        // A fresh login with the new password must return the same uid as the account just
        // registered.
        assertEquals(user.getUid(), AppRun.login("13900000001", "qwe123").getUid());
    }

    @Test
    public void bindPhoneGivesTheAccountTheNewNumberAndPassword() {
        // Binding a phone starts from a logged-in account.
        AppRun.login("13800000001", "abc123");
        UserBaseActivity host = start("phone");
        assertEquals("绑定手机", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        View form = askForCode(host, "13900000002");
        // The bind page hides the nickname field, so the password alone enables the button.
        assertEquals(View.GONE, form.findViewById(R.id.et_nickname).getVisibility());
        ((EditText) form.findViewById(R.id.et_identifying_code)).setText(server.api().smsCode("13900000002"));
        ((EditText) form.findViewById(R.id.et_pwd)).setText("newpw1");
        form.findViewById(R.id.btn_register).performClick();
        AppRun.waitFor("the binding", host::isFinishing);

        assertEquals("13900000002", UserManager.getInstance().getCurrentLoginUser().getPhoneNumber());
        UserManager.getInstance().logout(context);
        // Uid "1" is the account logged in at the start, so binding changed that account instead
        // of creating a new one.
        assertEquals("1", AppRun.login("13900000002", "newpw1").getUid());
    }

    private UserBaseActivity start(String page) {
        Intent intent = new Intent(context, UserBaseActivity.class).putExtra("user_center", page);
        return Robolectric.buildActivity(UserBaseActivity.class, intent).setup().get();
    }

    /** Types the number into InputPhoneNumFragment, sends the code and returns RegisterFragment's view. */
    private static View askForCode(UserBaseActivity host, String phone) {
        // The number field starts empty here, so the next button must start disabled and be
        // enabled by typing.
        View input = fragment(host, InputPhoneNumFragment.class).getView();
        View next = input.findViewById(R.id.btn_next_step);
        assertFalse(next.isClickable());
        ((EditText) input.findViewById(R.id.et_phone_number)).setText(phone);
        assertTrue(next.isClickable());
        next.performClick();
        // Both conditions are needed: the fragment can be attached before its view has been
        // created.
        AppRun.waitFor("the code step", () -> fragment(host, RegisterFragment.class) != null
                && fragment(host, RegisterFragment.class).getView() != null);
        return fragment(host, RegisterFragment.class).getView();
    }

    /**
     * Returns null when no fragment of the type is attached, so callers can poll on it.
     */
    private static <T extends Fragment> T fragment(UserBaseActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
