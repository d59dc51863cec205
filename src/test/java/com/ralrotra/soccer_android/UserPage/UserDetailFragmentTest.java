/*
 * Drives the profile page of UserBaseActivity, opened with the "detail" extra, under Robolectric
 * with the AppRun.Server rule, and checks that edits still show on a newly built page. Each test
 * logs in first, then calls openProfile, which builds a fresh activity, checks the title and waits
 * until a nickname is shown. Edits go through the page's own dialogs, reached with
 * ShadowDialog.getLatestDialog, so the wanted dialog must be the newest one when it is answered.
 * The page's updates land asynchronously, so each step polls with AppRun.waitFor before the next
 * one starts.
 */
package com.ralrotra.soccer_android.UserPage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** UserBaseActivity "detail": the profile page. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailFragmentTest {
    /**
     * The Robolectric application, used to build intents and to grant permissions through its
     * shadow.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own rule
     * instance.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void editedNicknameSexAndIntroAreKeptByTheServer() {
        // The phone number asserted on the page is the one logged in with here, so the page shows
        // the logged-in user's data.
        AppRun.login("13800000001", "abc123");
        UserBaseActivity page = openProfile();
        assertEquals("13800000001", text(page, R.id.tv_phone_num));
        // The sex starts as "男"; the sex dialog below switches it to "女".
        assertEquals("男", text(page, R.id.tv_sex));

        // The nickname row must open its input dialog at once, because answer runs without waiting
        // and takes whatever dialog is newest.
        page.findViewById(R.id.rl_nickname).performClick();
        answer("蓝月亮");
        // The label only changes after the update completes, so the test polls instead of
        // asserting at once; the next line also checks UserManager's current user.
        AppRun.waitFor("the new nickname", () -> "蓝月亮".equals(text(page, R.id.tv_nickname)));
        assertEquals("蓝月亮", UserManager.getInstance().getCurrentLoginUser().getNickName());
        page.findViewById(R.id.rl_intro).performClick();
        answer("只看英超");
        AppRun.waitFor("the new intro", () -> "只看英超".equals(text(page, R.id.tv_intro)));
        page.findViewById(R.id.rl_sex).performClick();
        MaterialDialog sex = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second entry of the sex dialog's list, which the page must then show as
        // "女".
        sex.setSelectedIndex(1);
        sex.getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.waitFor("the new sex", () -> "女".equals(text(page, R.id.tv_sex)));

        // A second, newly built activity, so these values cannot be left over in the first page's
        // views.
        UserBaseActivity again = openProfile();
        assertEquals("蓝月亮", text(again, R.id.tv_nickname));
        assertEquals("只看英超", text(again, R.id.tv_intro));
        assertEquals("女", text(again, R.id.tv_sex));
    }

    @Test
    public void avatarPickedFromThePhonesPicturesIsUploadedAndKept() throws IOException {
        AppRun.login("13800000001", "abc123");
        // The avatar flow runs with the camera permission already granted and external storage
        // reported as mounted; avatar.png, read further down, is in that storage.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserBaseActivity page = openProfile();
        page.findViewById(R.id.rl_avatar).performClick();
        // The choice dialog may show later than the click, so the test waits until the newest
        // dialog is a MaterialDialog, then presses its positive button to reach the gallery pick.
        AppRun.waitFor("the choice", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // getNextStartedActivity takes the intent the page started, which must be a GET_CONTENT
        // pick.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The gallery answers with the content URI of the chosen picture.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves the bundled default avatar's bytes when the page opens the
        // chosen URI.
        shadowOf(page.getContentResolver()).registerInputStream(picture, context.getResources().openRawResource(R.mipmap.icon_default_user));
        // Hands the page the pick result as if the gallery had returned RESULT_OK with that URI.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        AppRun.waitFor("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = UserManager.getInstance().getCurrentLoginUser().getAvatar();
        // The page must have written the picked image to avatar.png in external storage, and the
        // server must serve the very same bytes at the user's new avatar URL.
        File saved = new File(Environment.getExternalStorageDirectory(), "avatar.png");
        assertArrayEquals(Files.readAllBytes(saved.toPath()), AppRun.fetch(url));

        // After a new login the server's user has it, and 我的 shows it.
        assertEquals(url, AppRun.login("13800000001", "abc123").getAvatar());
        // A freshly set-up HomeActivity, so the avatar it draws comes from the new login and not
        // from the profile page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("rcmdlist", 4)).setup().get();
        ImageView avatar = home.findViewById(R.id.img_avatar);
        // The default picture shows until the served file is drawn in its place.
        AppRun.waitFor("the avatar", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_user);
    }

    /**
     * Every call builds and sets up a separate activity; it returns only once the title reads
     * "个人信息" and the nickname view holds some text.
     */
    private UserBaseActivity openProfile() {
        Intent intent = new Intent(context, UserBaseActivity.class).putExtra("user_center", "detail");
        UserBaseActivity page = Robolectric.buildActivity(UserBaseActivity.class, intent).setup().get();
        assertEquals("个人信息", text(page, R.id.tv_title));
        AppRun.waitFor("the profile", () -> text(page, R.id.tv_nickname).length() > 0);
        return page;
    }

    /** Types into the open input dialog and confirms. */
    private static void answer(String input) {
        // Casts the newest dialog, so this fails with a ClassCastException if the last dialog
        // shown is not a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(input);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String text(UserBaseActivity page, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
