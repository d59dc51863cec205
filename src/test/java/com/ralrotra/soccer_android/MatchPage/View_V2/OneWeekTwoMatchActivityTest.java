/*
 * Checks that the home page's look-more entry leads to the one-week-two-matches screen, and that
 * the screen lists each team with its two fixtures and the days between them. fromHomePage
 * supplies the recorded intent, and the test then builds the activity from it by hand with
 * Robolectric.buildActivity, because Robolectric records started intents without launching them.
 * Rows are read with column, which sees only attached rows, so the wait for two team names comes
 * before the exact checks.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralrotra.soccer_android.MatchPage.View_V2.AIListActivityTest.fromHomePage;
import static com.ralrotra.soccer_android.MatchPage.View_V2.PreMatchTabsTest.column;
import static org.junit.Assert.assertEquals;

/** "One week, two matches" lists the teams that play twice within a week and the rest between. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OneWeekTwoMatchActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void teamsPlayingTwiceThisWeekAreListedWithBothMatchesAndTheGap() {
        Intent intent = fromHomePage(R.id.look_more_data);
        // Confirms the entry targets this activity, then builds the activity from that same intent
        // so its extras reach the screen.
        assertEquals(OneWeekTwoMatchActivity.class.getName(), intent.getComponent().getClassName());
        OneWeekTwoMatchActivity week = Robolectric.buildActivity(OneWeekTwoMatchActivity.class, intent).setup().get();
        RecyclerView list = week.findViewById(R.id.rlv_match);
        // The list itself is passed as the root; column's findViewById for rlv_match still finds
        // it, since findViewById matches the view it is called on.
        AppRun.waitFor("the teams", () -> column(list, R.id.rlv_match, R.id.tv_team_name).size() == 2);

        // 阿森纳: 曼联 - 阿森纳 tonight, then 阿森纳 - 利物浦; 利物浦: 曼城 - 利物浦 today, then the same match.
        assertEquals("[阿森纳, 利物浦]", column(list, R.id.rlv_match, R.id.tv_team_name).toString());
        assertEquals("[曼联, 曼城]", column(list, R.id.rlv_match, R.id.tv_main_team_first).toString());
        assertEquals("[阿森纳, 阿森纳]", column(list, R.id.rlv_match, R.id.tv_main_team_second).toString());
        // The gap is a relative day-count text, the same for both teams here.
        assertEquals("[2天后, 2天后]", column(list, R.id.rlv_match, R.id.tv_spacing).toString());
        // The team itself is marked red in both matches.
        TextView arsenalAway = list.getChildAt(0).findViewById(R.id.tv_away_team_first);
        TextView arsenalHome = list.getChildAt(0).findViewById(R.id.tv_main_team_second);
        // Row 0's away-first and home-second views both name the listed team, so both carry the
        // red highlight.
        assertEquals(Color.parseColor("#FF0000"), arsenalAway.getCurrentTextColor());
        assertEquals(Color.parseColor("#FF0000"), arsenalHome.getCurrentTextColor());
    }
}
