/*
 * Exercises IMChatActivity on group g1 with user 1 signed in. It covers sending texts, receiving
 * user 2's messages and the long-press menu actions: copy, report and delete, plus recall for an
 * admin. It also covers reporting a received picture whose upload must reach the API server's
 * storage. Every chat screen comes from open, which records its controller so tearDown can destroy
 * each one. Other users' messages come from ImGroups. Checks read the list through ImGroups and
 * Views and read the latest popup and toast Robolectric recorded.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Views;
import com.ralrotra.soccer_android.apistandin.ApiServer;
import com.tencent.imsdk.LocalIMService;
import com.tencent.imsdk.TIMGroupMemberRoleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralrotra.soccer_android.ChatPage.ImGroups.bubble;
import static com.ralrotra.soccer_android.ChatPage.ImGroups.bubbles;
import static com.ralrotra.soccer_android.ChatPage.ImGroups.say;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds every chat screen a test opens, including reopened ones used to check stored history,
     * so tearDown destroys them all.
     */
    private final List<ActivityController<IMChatActivity>> opened = new ArrayList<>();
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * The group id ImGroups.groupOfUsers1And2 returns, which is always g1.
     */
    private String group;

    @Before
    public void setUp() {
        // Every test starts with user 1 a member of g1 in IM and logged in to the app.
        group = ImGroups.groupOfUsers1And2();
        AppRun.login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        for (ActivityController<IMChatActivity> chat : opened) {
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void sendATextAndSeeAnotherUsersMessage() {
        IMChatActivity chat = open();
        assertEquals("英超球迷群", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        EditText input = chat.findViewById(R.id.et_input);
        input.setText("今晚曼城必胜");
        chat.findViewById(R.id.tv_send_msg).performClick();
        AppRun.waitFor("the sent message", () -> bubbles(chat).contains("今晚曼城必胜"));
        assertEquals("", input.getText().toString());

        say(group, "2", "我看好利物浦");
        AppRun.waitFor("the other user's message", () -> bubbles(chat).contains("我看好利物浦"));
        // bubbles lists newest first, so user 2's later message comes before the one user 1 sent.
        assertEquals(Arrays.asList("我看好利物浦", "今晚曼城必胜"), bubbles(chat));
        // rowTexts takes every text in the rows, so it also holds the sender name 足球迷 shown with
        // user 2's message.
        assertTrue(ImGroups.rowTexts(chat).contains("足球迷"));

        // Empty input is not sent; the conversation keeps both messages for the next visit.
        chat.findViewById(R.id.tv_send_msg).performClick();
        assertEquals("消息不能为空!", ShadowToast.getTextOfLatestToast());
        // A second screen on the same group loads the stored conversation, and both screens stay
        // open until tearDown.
        IMChatActivity again = open();
        AppRun.waitFor("the history", () -> bubbles(again).size() == 2);
        assertEquals(Arrays.asList("我看好利物浦", "今晚曼城必胜"), bubbles(again));
    }

    @Test
    public void memberCopiesReportsAndDeletesAMessage() {
        IMChatActivity chat = open();
        say(group, "2", "加我微信看球");
        AppRun.waitFor("the message", () -> bubbles(chat).contains("加我微信看球"));

        // For an ordinary member, the menu has copy in tip1, delete in tip2 and report in tip3,
        // and hides tip4 and tip5.
        View menu = menuOf(chat, "加我微信看球");
        assertEquals("复制", tip(menu, R.id.tv_tip1));
        assertEquals(View.GONE, menu.findViewById(R.id.tv_tip4).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_tip5).getVisibility());
        menu.findViewById(R.id.tv_tip1).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("加我微信看球", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Picking copy puts the bubble's text on the clipboard and closes the menu.
        assertFalse(latestPopup().isShowing());

        // menuOf long-presses again before each action and asserts that a menu is showing.
        menu = menuOf(chat, "加我微信看球");
        assertEquals("举报", tip(menu, R.id.tv_tip3));
        menu.findViewById(R.id.tv_tip3).performClick();
        AppRun.waitFor("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // tip2 deletes the message: the bubble goes at once, and a reopened screen has no history,
        // which it reports with the 已经没有更多消息 toast.
        menuOf(chat, "加我微信看球").findViewById(R.id.tv_tip2).performClick();
        assertFalse(bubbles(chat).contains("加我微信看球"));
        IMChatActivity again = open();
        AppRun.waitFor("the history", () -> "已经没有更多消息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bubbles(again).isEmpty());
    }

    @Test
    public void reportedPictureIsUploadedAndItsTicketKeepsTheFileUrl() throws IOException {
        IMChatActivity chat = open();
        // User 2 sends the picture, and its bytes are kept to compare with what the storage later
        // returns.
        byte[] picture = sendPicture();
        reportPicture(chat);
        AppRun.waitFor("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The API server's reports come back as a JSON array, and the first entry is this report.
        // Fetching its content.pic_url must return exactly the picture's bytes.
        JsonObject ticket = new JsonParser().parse(server.api().reports()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, ticket.get("report_type").getAsInt());
        assertArrayEquals(picture, AppRun.fetch(ticket.getAsJsonObject("content").get("pic_url").getAsString()));
    }

    @Test
    public void uploadTokenTheStorageHostDidNotIssueIsAnUploadError() throws IOException {
        // Another stand-in's storage host never issued this API server's tokens.
        ApiServer other = ApiServer.start("src/test/resources/api-seed.json");
        // UPLOAD_SERVER is a static field, so the upload of every later report in this test goes
        // to the second server.
        Constants.UPLOAD_SERVER = other.uploadUrl();
        ImGroups.groupOfUsers1And2(); // its start made the IM groups anew, without user 1
        try {
            IMChatActivity chat = open();
            sendPicture();
            reportPicture(chat);
            AppRun.waitFor("the upload error", () -> "上传资料出错".equals(ShadowToast.getTextOfLatestToast()));
            // The report is not filed after the upload error, so the first server's reports stay
            // an empty array.
            assertEquals("[]", server.api().reports());
        } finally {
            // Stopped in finally so that a failed wait still stops the second server.
            other.stop();
        }
    }

    @Test
    public void groupAdminRecallsAMessage() {
        // setMemberRole must return true; with user 1 as admin, the menu on the screen opened next
        // shows tip4 and tip5.
        assertTrue(LocalIMService.get().setMemberRole(group, "1", TIMGroupMemberRoleType.Admin));
        IMChatActivity chat = open();
        say(group, "2", "不看好曼城");
        AppRun.waitFor("the message", () -> bubbles(chat).contains("不看好曼城"));

        View menu = menuOf(chat, "不看好曼城");
        assertEquals("撤销", tip(menu, R.id.tv_tip4));
        assertEquals("封号", tip(menu, R.id.tv_tip5));
        menu.findViewById(R.id.tv_tip4).performClick();
        AppRun.waitFor("the recall", () -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bubbles(chat).contains("不看好曼城"));
        // A recalled message leaves the notice 该消息已被撤回 in place of its bubble, and a reopened
        // screen loads the same notice.
        assertTrue(ImGroups.rowTexts(chat).contains("该消息已被撤回"));
        IMChatActivity again = open();
        AppRun.waitFor("the history", () -> ImGroups.rowTexts(again).contains("该消息已被撤回"));
        assertFalse(bubbles(again).contains("不看好曼城"));

        // More texts, scrolled through at phone height: rows that held the recalled notice are
        // reused, and every text row shows its text and sender.
        for (int i = 1; i <= 20; i++) {
            say(group, "2", "第" + i + "条");
        }
        AppRun.waitFor("the texts", () -> bubbles(again).contains("第20条"));
        RecyclerView list = again.findViewById(R.id.msg_list);
        // The display height is passed to Views.row so rows are laid out at phone height while the
        // list scrolls and reuses row views.
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Newest first: the last row is the recalled message, the others are the new texts.
        for (int p = 0; p < list.getAdapter().getItemCount() - 1; p++) {
            list.scrollToPosition(p);
            View row = Views.row(list, p, height);
            TextView text = row.findViewById(R.id.aurora_tv_msgitem_message);
            TextView name = row.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
            assertEquals(View.VISIBLE, text.getVisibility());
            // Position p holds the text sent as number 20 - p: p = 0 is 第20条 and p = 19 is 第1条.
            // Position 20, the recall notice, is left out by the loop bound.
            assertEquals("第" + (20 - p) + "条", text.getText().toString());
            assertEquals(View.VISIBLE, name.getVisibility());
            assertEquals("足球迷", name.getText().toString());
        }
    }

    /**
     * Builds the chat with type Group, the group id, and the title 英超球迷群 that the first test reads
     * from tv_chat_title.
     */
    private IMChatActivity open() {
        Intent intent = new Intent(context, IMChatActivity.class).putExtra("type", "Group")
                .putExtra("groupid", group).putExtra("groupname", "英超球迷群");
        ActivityController<IMChatActivity> controller = Robolectric.buildActivity(IMChatActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** User 2 sends a picture to the group; returns its bytes. */
    private byte[] sendPicture() throws IOException {
        File file = ImGroups.picture("goal.png");
        // Sent as user 2, so user 1's screen gets it as another member's message.
        ImGroups.showPicture(group, "2", file);
        return Files.readAllBytes(file.toPath());
    }

    /** Long-presses the picture once it has arrived and picks 举报. */
    private static void reportPicture(IMChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.msg_list);
        // Waits for exactly one row whose photo view already holds a drawable before the
        // long-press; a second message in the list would stop the count from matching.
        AppRun.waitFor("the picture", () -> list.getAdapter().getItemCount() == 1
                && ((ImageView) Views.row(list, 0).findViewById(R.id.aurora_iv_msgitem_photo)).getDrawable() != null);
        Views.row(list, 0).findViewById(R.id.aurora_iv_msgitem_photo).performLongClick();
        // On a picture the menu has report in tip2, unlike text messages, which have it in tip3.
        assertEquals("举报", tip(latestPopup().getContentView(), R.id.tv_tip2));
        latestPopup().getContentView().findViewById(R.id.tv_tip2).performClick();
    }

    /** Long-presses the bubble and returns the menu that opens. */
    private static View menuOf(IMChatActivity chat, String text) {
        // Long-presses the message TextView inside the row rather than the row itself.
        bubble(chat, text).findViewById(R.id.aurora_tv_msgitem_message).performLongClick();
        assertTrue(latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    private static String tip(View menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
