/*
 * Tests RegisterActivity's phone and password login. A correct login finishes the screen and
 * stores the user. MyTaskActivity, meant for logged-in users, then loads that user's points,
 * showing that later requests are made as this user. A second test checks that a short phone
 * number or a short password is refused by a toast before the server is asked.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.widget.EditText;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.MyTaskActivity;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void phoneLoginKeepsTheUserAndLaterRequestsCarryItsToken() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_num_login)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.et_pwd_login)).setText("pass456");
        screen.findViewById(R.id.rl_login).performClick();
        AppRun.waitFor("the login", screen::isFinishing);

        UserInfo user = UserManager.getInstance().getCurrentLoginUser();
        assertEquals("2", user.getUid());
        assertEquals("足球迷", user.getNickName());
        // The task page is for logged-in users only: it shows this user's points.
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        TextView points = tasks.findViewById(R.id.tv_task_point);
        // The points arrive from the server asynchronously, so the text is polled until it reads
        // 20.
        AppRun.waitFor("the task page", () -> "20".equals(points.getText().toString()));
    }

    @Test
    public void loginFormChecksTheInputBeforeAskingTheServer() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone_num_login);
        EditText password = screen.findViewById(R.id.et_pwd_login);
        // A ten-digit phone number must be rejected locally.
        phone.setText("1380000000");
        password.setText("abc123");
        screen.findViewById(R.id.rl_login).performClick();
        // Asserted without waiting: the toast is shown during the click, before any server call.
        assertEquals("手机号码输入错误！", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        // A five-character password is refused as too short, and the screen stays open.
        password.setText("abc12");
        screen.findViewById(R.id.rl_login).performClick();
        assertEquals("密码过短！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
