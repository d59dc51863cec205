/*
 * Checks the "mine" tab of HomeActivity, opened through the "rcmdlist" extra 4, against the
 * per-test server. Logged in, the page fills the account's points, coins, VIP frame and check-in
 * strip from the server. Its points and coins blocks open MyTaskActivity and the wallet script in
 * WeexActivity. Logged out, every entry leads to RegisterActivity. A check-in shows a reward
 * popup, updates the streak and the points the server holds, and a second tap on the same day only
 * opens the tasks.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.weexFix.CheckInPushPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserNewFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void minePageShowsTheUsersPointsCoinsVipAndCheckInStrip() {
        AppRun.login("13800000002", "pass456");
        HomeActivity home = openMine();
        TextView points = home.findViewById(R.id.accountJifen);
        // The points text reaching "20" marks the account answer as applied, so the fields below
        // are read only after that.
        AppRun.waitFor("the account page", () -> "20".equals(points.getText().toString()));
        assertEquals("足球迷", text(home, R.id.tv_username));
        assertEquals(View.VISIBLE, home.findViewById(R.id.showVipkuang).getVisibility());
        assertEquals("5", text(home, R.id.biOne));
        assertEquals("30", text(home, R.id.biSeven));
        assertEquals("+2追球币", text(home, R.id.biSevenBi));
        assertEquals(View.VISIBLE, home.findViewById(R.id.qiandaoRLOne).getVisibility());

        // Each block's texts are compared as one list string, value first and label second.
        assertEquals("[20, 积分]", Screens.texts(home.findViewById(R.id.sbpmone)).toString());
        home.findViewById(R.id.sbpmone).performClick();
        // getNextStartedActivity removes the start it returns, so the wallet assertion below sees
        // only the second click's start.
        assertEquals(MyTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[50, 球币]", Screens.texts(home.findViewById(R.id.sbpmtwo)).toString());
        home.findViewById(R.id.sbpmtwo).performClick();
        Intent wallet = shadowOf(home).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet is a WeexActivity told which script to load through its "js" extra.
        assertEquals("walletPage.js", wallet.getStringExtra("js"));
    }

    @Test
    public void loggedOutMinePageSendsEveryEntryToLogin() {
        HomeActivity home = openMine();
        assertEquals("还未登录", text(home, R.id.tv_username));
        // Logged out, the points show "--" once the page has settled.
        AppRun.waitFor("the account page", () -> "--".equals(text(home, R.id.accountJifen)));
        // Every entry is clicked and checked in turn; a start is consumed as it is read, so an
        // entry that starts nothing fails on itself instead of passing on an earlier start.
        for (int entry : new int[]{R.id.sbpmone, R.id.my_task, R.id.qiandaoclikeImg, R.id.img_mine_setting, R.id.userLogin}) {
            home.findViewById(entry).performClick();
            assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dailyCheckInRewardsTheDayOnceThenLeadsToTheTasks() {
        AppRun.login("13800000001", "abc123");
        HomeActivity home = openMine();
        // "100" marks this account's answer as applied; this account shows no VIP frame.
        AppRun.waitFor("the account page", () -> "100".equals(text(home, R.id.accountJifen)));
        assertEquals(View.GONE, home.findViewById(R.id.showVipkuang).getVisibility());
        home.findViewById(R.id.qiandaoclikeImg).performClick();
        // The popup is read from the application's latest popup, so both its type and isShowing
        // are checked to avoid taking an older window.
        AppRun.waitFor("the reward popup", () -> latestPopup() instanceof CheckInPushPopup && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        assertEquals("恭喜获得5积分", ((TextView) popup.findViewById(R.id.tv_add_point_title)).getText().toString());
        assertEquals("5积分", ((TextView) popup.findViewById(R.id.tv_total_point)).getText().toString());
        // The streak text on the page changes from the check-in itself, before the page is opened
        // again.
        assertEquals("已连续签到1天", text(home, R.id.qiandaoNum));
        assertEquals(View.VISIBLE, home.findViewById(R.id.qiandaoRLTwo).getVisibility());
        popup.findViewById(R.id.gotoTask).performClick();
        // The popup's task button both dismisses the popup and starts MyTaskActivity.
        assertFalse(latestPopup().isShowing());
        assertEquals(MyTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back on the page the server's count shows, and a second tap only opens the tasks.
        HomeActivity again = openMine();
        // 105 is the earlier 100 plus the 5-point reward, now read back from the server by a new
        // page.
        AppRun.waitFor("the new points", () -> "105".equals(text(again, R.id.accountJifen)));
        assertEquals("已连续签到1天", text(again, R.id.qiandaoNum));
        // Already checked in today, the same button only starts MyTaskActivity.
        again.findViewById(R.id.qiandaoclikeImg).performClick();
        assertEquals(MyTaskActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private HomeActivity openMine() {
        Intent intent = new Intent(context, HomeActivity.class).putExtra("rcmdlist", 4);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static String text(HomeActivity home, int id) {
        // Casts without checking, so an id that is not a TextView fails with ClassCastException.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
