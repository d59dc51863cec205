/*
 * Drives the live-statistics tab of a match page under Robolectric, against the stub server held
 * by the rule, and checks what each section renders. Each test opens a match from today's list
 * with openFromList, takes the tab's view with tab, and reads rows through column and text from
 * the sibling test classes, so changes to those helpers affect every test here. Data arrives
 * asynchronously, so the first read of each section sits behind an AppRun.waitFor condition that
 * pins the row count before any exact assertion. The second test also uses the IM service, and it
 * joins the group and signs in before it opens the page.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;
import com.tencent.imsdk.LocalIMService;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralrotra.soccer_android.MatchPage.View_V2.PreMatchTabsTest.column;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.openFromList;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.tab;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.text;
import static org.junit.Assert.assertEquals;

/** The 统计 tab of a live match: live odds, events, technical stats and goal-time charts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveMatchFragmentTest {
    /**
     * A new rule instance serves each test; the odds, events, stats and chart data checked below
     * all come from it.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void liveTabShowsOddsEventsStatsAndGoalTimes() {
        // Row 0 is the live match, opened by a plain row tap (false) rather than by the recommend
        // badge.
        SingleMatchActivity match = openFromList(0, false);
        View live = tab(match, LiveMatchFragment.class);
        // Waits for both odds rows before reading either column, because column reads only rows
        // the list currently has as children.
        AppRun.waitFor("the live odds", () -> column(live, R.id.rv_live_bet, R.id.tv_match_rang).size() == 2);
        assertEquals("[12', 30']", column(live, R.id.rv_live_bet, R.id.tv_match_time).toString());
        // Each row text holds three numbers, and the two rows follow the same order as the 12' and
        // 30' times above.
        assertEquals("[0.95 -0.5 0.90, 1.02 -0.25 0.84]", column(live, R.id.rv_live_bet, R.id.tv_match_rang).toString());

        // A yellow card for the away side, then a home substitution (in / out).
        RecyclerView events = live.findViewById(R.id.rv_event);
        // Exactly two events are required before the index-based checks, so child 0 is the card
        // and child 1 the substitution.
        AppRun.waitFor("the events", () -> events.getChildCount() == 2);
        assertEquals("麦卡利斯特", text(events.getChildAt(0), R.id.tv_item_away_happen));
        // An away event leaves the home text view GONE, so one event fills only one side of its
        // row.
        assertEquals(View.GONE, events.getChildAt(0).findViewById(R.id.tv_item_home_happen).getVisibility());
        assertEquals("格拉利什", text(events.getChildAt(1), R.id.tv_item_home_happen));
        // A substitution fills two home views, the first and the second player text.
        assertEquals("多库", text(events.getChildAt(1), R.id.tv_item_home_happen2));

        // Possession is shown as a decimal string, 55.0 and 45.0, and the two sides add up to 100.
        assertEquals("55.0", text(live, R.id.tv_home_controll_ball));
        assertEquals("45.0", text(live, R.id.tv_away_controll_ball));
        // The nine stat rows come in a fixed order even where both sides are at zero, as the zero
        // columns below show.
        AppRun.waitFor("the stat rows", () -> column(live, R.id.rv_stat, R.id.tv_stat_name).size() == 9);
        assertEquals("[射门, 射正, 角球, 任意球, 界外球, 越位, 犯规, 黄牌, 红牌]", column(live, R.id.rv_stat, R.id.tv_stat_name).toString());
        assertEquals("[8, 4, 3, 0, 0, 0, 0, 0, 0]", column(live, R.id.rv_stat, R.id.tv_stat_home).toString());
        // The columns line up with the names by index: the away side's single yellow card sits at
        // index 7, matching the away card in the event list.
        assertEquals("[5, 2, 2, 0, 0, 0, 0, 1, 0]", column(live, R.id.rv_stat, R.id.tv_stat_away).toString());

        // Goals scored per 15 minutes as a share of all goals: 曼城 2 of 20 in 0-15, 利物浦 3 of 12 in 76-90.
        BarData scored = ((BarChart) live.findViewById(R.id.jinqiubar)).getData();
        // Dataset 0 is the home side and entry 0 the 0-15 bucket: 2 of 20 goals gives 10, so
        // values are percentages, compared with a 0.01 tolerance for float rounding.
        assertEquals(10f, ((BarDataSet) scored.getDataSets().get(0)).getEntryForIndex(0).getY(), 0.01f);
        // Dataset 1 is the away side; index 5 is the sixth 15-minute bucket, 76-90, where 3 of 12
        // gives 25.
        assertEquals(25f, ((BarDataSet) scored.getDataSets().get(1)).getEntryForIndex(5).getY(), 0.01f);

        // A section title folds its content away and back.
        live.findViewById(R.id.ll_live_bet_title).performClick();
        // One click hides the content while the title stays visible and clickable, so the second
        // click can bring the content back.
        assertEquals(View.GONE, live.findViewById(R.id.ll_live_bet_content).getVisibility());
        live.findViewById(R.id.ll_live_bet_title).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_live_bet_content).getVisibility());
    }

    @Test
    public void aMessageOfTheMatchsLiveEventsGroupRefreshesTheTimeline() {
        // The match feed posts to the match's IM group; user 1 is signed in to IM.
        String group = "live_events:1003";
        // Registers the group and the feed sender as its member in the local IM service that the
        // test uses.
        LocalIMService.get().addGroupMember(group, "AVChatRoom", group, "", "feed");
        // The test signs in before it opens the page, so the page already has a signed-in IM user
        // when it starts.
        TIMManager.getInstance().login("1", "", null);
        SingleMatchActivity match = openFromList(0, false);
        RecyclerView events = tab(match, LiveMatchFragment.class).findViewById(R.id.rv_event);
        // This is the two-event baseline from the server, so a third row can only come from a
        // refresh.
        AppRun.waitFor("the events", () -> events.getChildCount() == 2);

        // The new card is stored on the server first; the message below carries only an empty
        // custom element, so the new row can only come from a fresh server read.
        server.api().addEvent(1003, "{\"matchid\": 1003, \"type\": \"card\", \"time\": 40, \"seconds\": 2400, \"team\": \"home\","
                + " \"name\": \"黄牌\", \"player\": {\"_id\": 9013, \"name\": \"罗德里\"}}");
        TIMMessage message = new TIMMessage();
        message.addElement(new TIMCustomElem());
        // The sender is the member added to the group above.
        message.setSender("feed");
        TIMManager.getInstance().getConversation(TIMConversationType.Group, group).sendMessage(message, null);
        // The new event is appended last, at index 2, and as a home card it fills the home text
        // view.
        AppRun.waitFor("the new event", () -> events.getChildCount() == 3);
        assertEquals("罗德里", text(events.getChildAt(2), R.id.tv_item_home_happen));
        // Signs out of IM again once the checks have passed.
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void aMatchWithoutLiveDataHidesEverySection() {
        // Row 1 has not started, so the server holds no live data for it.
        SingleMatchActivity match = openFromList(1, false); // 塞维利亚 - 瓦伦西亚, not started
        View live = tab(match, LiveMatchFragment.class);
        // The statistics section going GONE is the condition waited on; the other three sections
        // are then checked once each, without a wait.
        AppRun.waitFor("the empty live data", () -> live.findViewById(R.id.ll_statistics).getVisibility() == View.GONE);
        assertEquals(View.GONE, live.findViewById(R.id.ll_live_bet).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ll_live_event).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ll_distribution).getVisibility());
    }
}
