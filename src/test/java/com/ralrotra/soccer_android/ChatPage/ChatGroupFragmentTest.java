/*
 * Checks the chat tab of HomeActivity against the API server after user 1 logs in. The tab lists
 * the user's groups and the group square. It offers a group picker popup while no group is joined,
 * joins a square group, and shows a refusal popup for the members-only group. It then opens the
 * joined group's chat, sends a message and shows another member's avatar. Popups are read as the
 * application's latest popup window, and the IM side goes through ImGroups.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.CannotEnterPopupWindow;
import com.ralrotra.soccer_android.Widget.CustomView.SelectGroupPopupWindow;
import com.tencent.imsdk.LocalIMService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import static com.ralrotra.soccer_android.ChatPage.ImGroups.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupFragmentTest {
    /**
     * As a JUnit rule, its before and after steps wrap every test in this class.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chatTabListsMyGroupsAndTheSquareAndJoinsAGroup() throws IOException {
        AppRun.login("13800000001", "abc123");
        // The rcmdlist extra of 2 opens HomeActivity on the screen whose rv_my_groups and
        // rv_group_square lists are looked up next.
        Intent intent = new Intent(context, HomeActivity.class).putExtra("rcmdlist", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RecyclerView mine = home.findViewById(R.id.rv_my_groups);
        RecyclerView square = home.findViewById(R.id.rv_group_square);

        // Waiting on the square's two rows means its reply has been drawn. my groups then holds
        // only 官方聊天室, before any join.
        AppRun.waitFor("the group square", () -> names(square).size() == 2);
        assertEquals(Arrays.asList("英超球迷群", "会员专享群"), names(square));
        assertEquals(Arrays.asList("官方聊天室"), names(mine));
        // No groups yet: the picker of groups to join is offered.
        AppRun.waitFor("the group picker", () -> latestPopup() instanceof SelectGroupPopupWindow);
        latestPopup().dismiss();

        // Joining row 0 puts 英超球迷群 after 官方聊天室 in my groups, and the same button's label turns to
        // 进入群聊.
        joinButton(square, 0).performClick();
        AppRun.waitFor("the joined group", () -> names(mine).size() == 2);
        assertEquals(Arrays.asList("官方聊天室", "英超球迷群"), names(mine));
        assertEquals("进入群聊", joinButton(square, 0).getText().toString());

        // The members-only group refuses this user (120005): a hint, and my groups stay as they are.
        joinButton(square, 1).performClick();
        // isShowing is checked as well as the type, so a refusal popup that was created but never
        // shown does not pass.
        AppRun.waitFor("the refusal hint", () -> latestPopup() instanceof CannotEnterPopupWindow && latestPopup().isShowing());
        assertEquals(Arrays.asList("官方聊天室", "英超球迷群"), names(mine));

        // The joined group opens its chat, and a message is delivered to the group.
        mine.getChildAt(1).performClick();
        // Robolectric only records the Intent the row click started, so IMChatActivity is built
        // from it by hand.
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText("大家好");
        chat.findViewById(R.id.tv_send_msg).performClick();
        AppRun.waitFor("the sent message", () -> ImGroups.bubbles(chat).contains("大家好"));

        // A member's message shows that member's own avatar (a picture here), not the group's.
        LocalIMService.get().setProfile("2", "足球迷", ImGroups.picture("face2.png").getPath(), new HashMap<>());
        ImGroups.say("g1", "2", "欢迎");
        AppRun.waitFor("the member's message", () -> ImGroups.bubbles(chat).contains("欢迎"));
        ImageView avatar = ImGroups.bubble(chat, "欢迎").findViewById(R.id.aurora_iv_msgitem_avatar);
        // The avatar passes once a drawable is set that Robolectric did not create from the
        // default user icon resource. A drawable decoded from the picture file's path has no such
        // resource id, even though ImGroups.picture copies that icon's bytes.
        AppRun.waitFor("the member's avatar", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_user);
    }

    /**
     * Returns the newest PopupWindow the application's shadow recorded, whether or not it is still
     * showing.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * getChildAt counts attached child views, so row is a laid-out row from the top of the visible
     * list.
     */
    private static TextView joinButton(RecyclerView square, int row) {
        return square.getChildAt(row).findViewById(R.id.btn_join);
    }
}
