/*
 * Exercises the expert page against the test server rule, first as a guest and then as a logged-in
 * user. The guest path shows that follow leads to registration. The logged-in path reaches the
 * page the way a user does, by tapping a plan avatar in RecommendFragment, which is hosted in a
 * bare activity. The open helper checks the intent's target, builds the page and waits for its
 * nickname, so every check runs on loaded data. Following is confirmed twice: the button text
 * changes at once, and a rebuilt page must show the raised fan count and the followed state.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.RecommendFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expert's page opened from a plan's avatar, following the expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDetailActivityTest {
    /**
     * The server rule wraps each test; the nicknames, fan counts and plan titles asserted below
     * all come from it.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void avatarOpensTheExpertsPageWhereFollowingIsKeptByTheServer() {
        // Nobody is logged in yet, so the follow tap must start RegisterActivity instead of
        // following.
        ExpertDetailActivity guest = open(new Intent(context, ExpertDetailActivity.class).putExtra("id", 501L));
        guest.findViewById(R.id.tv_expert_watch).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        // A plain AppCompatActivity hosts the fragment so that only the plan list is under test,
        // not the home screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecommendFragment plans = new RecommendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        // RecommendFragment adds its child fragments after it is attached; the first child is
        // taken as the list holding rv_rcmd.
        AppRun.waitFor("the plan page", () -> !plans.getChildFragmentManager().getFragments().isEmpty());
        Fragment singles = plans.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = singles.getView().findViewById(R.id.rv_rcmd);
        // Waits for the server's plans to fill the list before tapping the avatar in row 0.
        AppRun.waitFor("the plans", () -> list.getAdapter().getItemCount() > 1);
        Views.row(list, 0).findViewById(R.id.img_plan_avatar).performClick();

        // The avatar's intent goes through open, which also asserts that it targets
        // ExpertDetailActivity.
        ExpertDetailActivity page = open(shadowOf(host).getNextStartedActivity());
        assertEquals("数据猎手", text(page, R.id.tv_expert_nick));
        assertEquals("模型选场", text(page, R.id.tv_expert_intro));
        assertTrue(text(page, R.id.tv_expert_stat), text(page, R.id.tv_expert_stat).startsWith("粉丝 80"));
        RecyclerView expertPlans = page.findViewById(R.id.rv_expert_plans);
        List<String> rows = Views.rows(expertPlans);
        assertEquals(2, rows.size());
        // Order is checked as well as content: the expert's two plans must appear with these
        // titles in this order.
        assertTrue(rows.toString(), rows.get(0).contains("湖人让分稳") && rows.get(1).contains("两场串关"));

        page.findViewById(R.id.tv_expert_watch).performClick();
        assertEquals("已关注", text(page, R.id.tv_expert_watch));
        // The follow request completes asynchronously, so each poll builds a new page from an
        // explicit intent with id 502 until the count reads 81 and the button shows the followed
        // text.
        AppRun.waitFor("the follow on the server", () -> {
            ExpertDetailActivity fresh = open(new Intent(context, ExpertDetailActivity.class).putExtra("id", 502L));
            return text(fresh, R.id.tv_expert_stat).startsWith("粉丝 81") && "已关注".equals(text(fresh, R.id.tv_expert_watch));
        });

        // Tapping a plan row opens WeexActivity with the plan script and the plan's int id, 303
        // for the first row.
        Views.row(expertPlans, 0).performClick();
        Intent plan = shadowOf(page).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("planView.js", plan.getStringExtra("js"));
        assertEquals(303, plan.getIntExtra("id", 0));
    }

    /**
     * Fails fast if the intent names another activity, then polls until tv_expert_nick is
     * non-empty, which is the sign that the expert's data has been bound.
     */
    private static ExpertDetailActivity open(Intent intent) {
        assertEquals(ExpertDetailActivity.class.getName(), intent.getComponent().getClassName());
        ExpertDetailActivity page = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        AppRun.waitFor("the expert", () -> !text(page, R.id.tv_expert_nick).isEmpty());
        return page;
    }

    private static String text(ExpertDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
