/*
 * Drives SettingActivity as a logged-in user and then as a guest. While logged in, it shows the
 * user's nickname, and change password opens ForgetPwdActivity. Clearing the cache deletes a file
 * the test wrote under the cache directory and reports its size. Logout goes through a
 * confirmation dialog; afterwards the name shows the logged-out text, and change password leads to
 * RegisterActivity.
 */
package com.ralrotra.soccer_android.UserPage;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.ForgetPwdActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void settingsClearTheCacheAndLogOut() throws IOException {
        AppRun.login("13800000001", "abc123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("球迷小张", text(settings, R.id.tv_setting_username));
        // The target of change password depends on login state; logged in, it is the reset screen.
        settings.findViewById(R.id.rl_change_pwd).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The file sits in a subdirectory, so the clean must reach nested files and not only the
        // top level.
        File cached = new File(settings.getCacheDir(), "pictures/match.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        settings.findViewById(R.id.rl_clean_cache).performClick();
        // Checked without waiting, so the clean runs during the click.
        assertFalse(cached.exists());
        // The 2048 bytes written are reported as 2.00KB in the toast.
        assertEquals("清理成功, 共清理 2.00KB", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.rl_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(UserManager.getInstance().isUserLogin());
        assertEquals("还未登录", text(settings, R.id.tv_setting_username));
        settings.findViewById(R.id.rl_change_pwd).performClick();
        // After logout the same row sends the user to RegisterActivity instead of the reset
        // screen.
        assertEquals(RegisterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }
}
