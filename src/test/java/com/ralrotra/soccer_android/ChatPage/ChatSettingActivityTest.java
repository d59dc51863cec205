/*
 * Follows a joined group from the chat tab into its settings screen. User 1 is put into g1 through
 * ImGroups and opens the group's chat from my groups, then taps the settings icon. The settings
 * screen shows the group's name, intro and members. Quitting shows a toast, starts HomeActivity
 * with rcmdlist 2, and the tab's list drops the group. The chat screen is kept as a controller so
 * tearDown can pause, stop and destroy it.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Views;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.ralrotra.soccer_android.ChatPage.ImGroups.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Set only once the test opens the chat; it stays null if the test fails before that, which
     * tearDown checks.
     */
    private ActivityController<IMChatActivity> chat;

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void groupSettingsShowTheGroupAndQuittingLeadsToTheChatTab() {
        // Puts user 1 into g1 before the home screen is built, so my groups can list 英超球迷群 after
        // 官方聊天室.
        ImGroups.groupOfUsers1And2();
        AppRun.login("13800000001", "abc123");
        HomeActivity tab = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("rcmdlist", 2)).setup().get();
        RecyclerView mine = tab.findViewById(R.id.rv_my_groups);
        AppRun.waitFor("my groups", () -> names(mine).equals(Arrays.asList("官方聊天室", "英超球迷群")));
        mine.getChildAt(1).performClick();
        // Keeps the controller that setup() returns rather than only the activity, so tearDown can
        // shut this chat screen down.
        chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
        chat.get().findViewById(R.id.img_goto_setting).performClick();
        // The Intent the settings icon started is passed unchanged to build ChatSettingActivity.
        Intent settingsIntent = shadowOf(chat.get()).getNextStartedActivity();

        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, settingsIntent).setup().get();
        TextView name = settings.findViewById(R.id.tv_group_name);
        AppRun.waitFor("the group info", () -> "英超球迷群".equals(name.getText().toString()));
        assertEquals("聊英超", ((TextView) settings.findViewById(R.id.tv_group_intro)).getText().toString());
        RecyclerView members = settings.findViewById(R.id.rv_member);
        // Both members with their names (user 2 never signed in to IM), then the list's footer row.
        AppRun.waitFor("the members", () -> members.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("足球迷", "球迷小张"), Views.rows(members));

        settings.findViewById(R.id.btn_delete).performClick();
        // Advances the main looper two seconds so the work the quit posted runs before the toast
        // and the started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("你已经退出该群", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // rcmdlist 2 is the extra this file and ChatGroupFragmentTest use to open HomeActivity on
        // the screen with the group lists.
        assertEquals(2, home.getIntExtra("rcmdlist", -1));
        // The chat tab no longer lists the group.
        AppRun.waitFor("the tab without the group", () -> names(mine).equals(Arrays.asList("官方聊天室")));
    }
}
