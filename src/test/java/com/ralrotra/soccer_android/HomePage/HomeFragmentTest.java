/*
 * Robolectric checks of the home dashboard, the first bottom tab. One test waits until the head
 * page has filled the plan, expert and hot-match sections, then checks the cards and what each tap
 * starts. Another shows the new-user gift to a guest and hides it after login. A third hands the
 * dashboard a head page through the "data" extra, as the splash screen does, and expects that to
 * be shown in place of the server's. Taps are checked through the Intents Robolectric records.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.AIListActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Views;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void dashboardShowsTheHeadPageAndOpensWhatIsTapped() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page fills asynchronously, so the wait covers the view existing, both totals being
        // set and the hot list being visible before anything is asserted.
        AppRun.waitFor("the dashboard", () -> home.findViewById(R.id.tv_plan_list_total) != null
                && "共1个计划".contentEquals(text(home, R.id.tv_plan_list_total))
                && "共2位专家".contentEquals(text(home, R.id.tv_rank_total))
                && home.findViewById(R.id.ll_hot_list).getVisibility() == View.VISIBLE);
        Screens.frames();

        assertEquals(View.VISIBLE, home.findViewById(R.id.up_banner).getVisibility());
        assertEquals("命中榜", text(home, R.id.tv_rank_name));
        assertEquals("[命中榜, 盈利榜]", Screens.tabTitles(home.findViewById(R.id.tl_expert)).toString());
        assertTrue(Screens.listTexts(home.findViewById(R.id.rv_activity)).contains("每日签到"));
        assertTrue(Screens.listTexts(home.findViewById(R.id.rv_plan_list)).contains("英超月度计划"));
        RecyclerView elect = home.findViewById(R.id.rv_elect);
        assertTrue(Screens.listTexts(elect).contains("曼联主场不败"));
        // The data-analysis card shows the head page's rows: a comparison row and a bottom row.
        RecyclerView analysis = home.findViewById(R.id.zqfenxiRecycler);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        // A comparison row supplies "近10场交锋" and "3平", and a bottom row supplies "西甲连胜榜" and "不败".
        assertTrue(Screens.listTexts(analysis).containsAll(Arrays.asList("近10场交锋", "3平", "西甲连胜榜", "不败")));

        // 曼联 - 阿森纳 has an AI prediction: its hot card shows the AI icon, which opens it.
        View hot = Views.withText(home.findViewById(R.id.rv_hot_list), "曼联");
        // withText returns the view holding the text, so the loop climbs its ancestors until one
        // contains the aidata icon, which is the hot card.
        while (hot.findViewById(R.id.aidata) == null) {
            hot = (View) hot.getParent();
        }
        assertEquals(View.VISIBLE, hot.findViewById(R.id.aidata).getVisibility());
        hot.findViewById(R.id.aidata).performClick();
        Intent ai = shadowOf(home).getNextStartedActivity();
        assertEquals("aiDetail.js", ai.getStringExtra("js"));
        // 701 is the AI record id for this match; it is passed as ai_rid along with the script
        // name.
        assertEquals(701, ai.getIntExtra("ai_rid", 0));

        Screens.row(elect, 0).performClick();
        Intent plan = shadowOf(home).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("planView.js", plan.getStringExtra("js"));
        assertEquals(301, plan.getIntExtra("id", 0));

        home.findViewById(R.id.look_more_match).performClick();
        // The tab numbers follow the bottom-tab order: 1 is 比分 and 2 is 聊天.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("rcmdlist", -1));
        home.findViewById(R.id.img_chat).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("rcmdlist", -1));
        home.findViewById(R.id.img_ai).performClick();
        assertEquals(AIListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The editor picks are football ones; the basketball tab has none.
        TabLayout sports = home.findViewById(R.id.tl_elect);
        Screens.tab(sports, "篮球").performClick();
        // The same elect list is reused on the basketball tab, so checking that the football pick
        // is gone shows it was refilled.
        assertFalse(Screens.listTexts(elect).contains("曼联主场不败"));
    }

    @Test
    public void theNewUserGiftSendsAGuestToRegisterAndIsGoneForAnOldAccount() {
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRun.waitFor("the gift", () -> guest.findViewById(R.id.new_people_banner) != null
                && guest.findViewById(R.id.new_people_banner).getVisibility() == View.VISIBLE);
        guest.findViewById(R.id.new_people_banner).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        HomeActivity user = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait is on the loaded dashboard rather than on the banner, so the GONE check runs
        // after the user's data has arrived.
        AppRun.waitFor("the dashboard", () -> user.findViewById(R.id.tv_rank_name) != null
                && "命中榜".contentEquals(text(user, R.id.tv_rank_name)));
        assertEquals(View.GONE, user.findViewById(R.id.new_people_banner).getVisibility());
    }

    @Test
    public void theSplashScreensHeadPageIsShownAsHanded() {
        // The handed head page holds only activities, with no banners.
        String fromSplash = "{\"rcmd_head_page\":{\"activities\":[{\"name\":\"开屏带来的活动\",\"desc\":\"d\"}]}}";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("data", fromSplash)).setup().get();
        AppRun.waitFor("the dashboard", () -> home.findViewById(R.id.rv_activity) != null);
        Screens.frames();
        RecyclerView activities = home.findViewById(R.id.rv_activity);
        assertTrue(Screens.listTexts(activities).contains("开屏带来的活动"));
        assertFalse(Screens.listTexts(activities).contains("每日签到"));
        // With no banners in the handed data, the banner section is hidden, and the server's
        // "每日签到" is not shown either.
        assertEquals(View.GONE, home.findViewById(R.id.up_banner).getVisibility());
    }

    private static CharSequence text(HomeActivity home, int id) {
        // Returns the CharSequence, so callers compare it with contentEquals.
        return ((TextView) home.findViewById(id)).getText();
    }
}
