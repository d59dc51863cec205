/*
 * Checks the match page's 推荐 (recommend) tab through the real screens under Robolectric. A match
 * is opened from today's football list through its recommend badge. The test then waits for the
 * plan list and asserts what each row shows and which activity each tap starts. Helpers come from
 * SingleMatchActivityTest (openFromList, tab, text) and PreMatchTabsTest (column). openFromList
 * must run first, because tab and column work on the view of the activity it returns. The second
 * test covers the empty state of a match that has no plans.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.TuiJIanInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.ExpertDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.ralrotra.soccer_android.MatchPage.View_V2.PreMatchTabsTest.column;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.openFromList;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.tab;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The list's recommend badge opens the match on its 推荐 tab: the experts' plans for that match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecommendFragmentTest {
    /**
     * A per-test JUnit rule; every title, name and id asserted below relies on what is served
     * while it runs.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void badgeOpensTheMatchPlansWhichLeadToThePlanAndItsExpert() {
        SingleMatchActivity match = openFromList(0, true); // badge "推荐(1)" of 曼城 - 利物浦
        TabLayout tabs = match.findViewById(R.id.tl_match_info);
        // Position 5 is the last of the page's six tabs. It is waited for rather than asserted
        // because the badge's tab can be selected after setup returns.
        AppRun.waitFor("the 推荐 tab", () -> tabs.getSelectedTabPosition() == 5);
        // Read once and reused in the waits below, so the fragment's view must already exist here;
        // tab returns null otherwise.
        View plans = tab(match, RecommendFragment.class);
        // Waits for exactly one row, since rows appear only after the plan request answers.
        AppRun.waitFor("the match's plans", () -> column(plans, R.id.rv_match_rcmd, R.id.tv_plan_title).size() == 1);
        assertEquals("[两场串关]", column(plans, R.id.rv_match_rcmd, R.id.tv_plan_title).toString());
        assertEquals("[数据猎手]", column(plans, R.id.rv_match_rcmd, R.id.tv_expert_name).toString());

        RecyclerView list = plans.findViewById(R.id.rv_match_rcmd);
        // zongLayout opens the plan (WeexActivity running planView.js with plan id 302), while
        // img_containt opens the plan's expert.
        list.getChildAt(0).findViewById(R.id.zongLayout).performClick();
        // getNextStartedActivity removes the intent it returns, so the next click's intent is read
        // fresh.
        Intent plan = shadowOf(match).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("planView.js", plan.getStringExtra("js"));
        assertEquals(302, plan.getIntExtra("id", -1));
        list.getChildAt(0).findViewById(R.id.img_containt).performClick();
        Intent expert = shadowOf(match).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
        // The expert id travels as a long; read with getLongExtra, an int extra would fall back to
        // -1 and fail here.
        assertEquals(502L, expert.getLongExtra("id", -1));

        // The row, after showing a free plan, shows the price of a paid one again.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        // mData is the adapter's private list that rows bind from. Editing an item there and
        // rebinding the same holder imitates a recycled row without scrolling.
        List<TuiJIanInfo.RecommandationsBean> shown = ReflectionHelpers.getField(list.getAdapter(), "mData");
        // Binding a free plan (price 0) and then a paid one (18) checks that the price view is
        // made visible again, not left as the free bind set it.
        shown.get(0).getRcmd_info().setPrice(0);
        list.getAdapter().onBindViewHolder(row, 0);
        shown.get(0).getRcmd_info().setPrice(18);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_rcmd_money).getVisibility());
    }

    @Test
    public void aMatchWithoutPlansSaysSo() {
        SingleMatchActivity match = openFromList(1, true); // 塞维利亚 - 瓦伦西亚 has no plan
        View plans = tab(match, RecommendFragment.class);
        // The empty note is found by its tag and waited for, since it appears only after the
        // request answers.
        AppRun.waitFor("the empty note", () -> plans.findViewWithTag("no_data") != null);
        assertEquals("本场比赛暂无推荐", text(plans, R.id.tv_sub_title));
    }
}
