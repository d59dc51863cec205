/*
 * Walks the three pre-kick-off tabs of the live match in row 0 and checks their lists against the
 * stub server's data. It also owns column, the row-text reader that the other match-page tests
 * import, so its contract is shared: it returns the texts in child order, only for rows the
 * RecyclerView currently holds as children, and skips rows without the requested view. Each tab is
 * reached through tab, and each section's first read waits on a row count or a text before exact
 * assertions. The analysis and line-up sections also react to clicks, which the test makes
 * directly on the views.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.openFromList;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.tab;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Before kick-off the user reads the intelligence, analysis and line-up tabs of a match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PreMatchTabsTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** The text of view {@code id} in every row of the list, in order. */
    static List<String> column(View root, int listId, int id) {
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Iterates attached children, not adapter items, so rows that are not laid out are missing
        // from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            // Rows that lack the view are skipped rather than adding null, so the result can be
            // shorter than the child count.
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void intelligenceAnalysisAndLineUpTabsShowWhatTheServerHoldsForTheMatch() {
        SingleMatchActivity match = openFromList(0, false);

        View intelligence = tab(match, IntelligenceFragment.class);
        // Waits on the away list only; the home list is read without a wait of its own.
        AppRun.waitFor("the team news", () -> column(intelligence, R.id.mAwayRecy, R.id.qbtv).size() == 1);
        assertEquals("[主队近5场4胜, 主力前锋伤愈复出]", column(intelligence, R.id.mHomeRecy, R.id.qbtv).toString());
        assertEquals("[客队中场核心停赛]", column(intelligence, R.id.mAwayRecy, R.id.qbtv).toString());
        assertEquals(View.GONE, intelligence.findViewById(R.id.bfzsll).getVisibility()); // Betfair index switched off

        // Analysis: 曼城 lost at 阿森纳, 利物浦 drew at home to 曼联; "同主客" keeps only 利物浦's away games.
        View analyse = tab(match, AnalyseFragment.class);
        // The result line starts with a parenthesis once filled, which serves as the ready signal.
        AppRun.waitFor("the recent form", () -> text(analyse, R.id.tv_away_result).startsWith("("));
        assertEquals("(0胜/0平/1负)", text(analyse, R.id.tv_home_result));
        assertEquals("(0胜/1平/0负)", text(analyse, R.id.tv_away_result));
        analyse.findViewById(R.id.cb_same_position_away).performClick();
        // With 同主客 checked, only the away side's away games count; its one draw was at home, so
        // all three counts drop to 0.
        assertEquals("(0胜/0平/0负)", text(analyse, R.id.tv_away_result));
        // The home side's rank reads 4 in each of its three earlier matches.
        assertEquals("[4, 4, 4]", column(analyse, R.id.rv_home_score_before, R.id.tv_item_rank).toString());
        assertEquals("[阿森纳]", column(analyse, R.id.rv_away_future_match, R.id.tv_future_home).toString());

        // Line-ups: starters of both sides, substitutes paired home/away, then player data per side.
        View players = tab(match, PlayersFragment.class);
        // Eight starters, four per side, home first.
        AppRun.waitFor("the line-ups", () -> column(players, R.id.sfRecycler, R.id.tmpThree).size() == 8);
        assertEquals("[埃德森, 迪亚斯, 罗德里, 哈兰德, 阿利森, 范戴克, 麦卡利斯特, 萨拉赫]",
                column(players, R.id.sfRecycler, R.id.tmpThree).toString());
        // Read in home/away pairs row by row, the empty last text is the away slot with no
        // substitute opposite the second home one.
        assertEquals("[格拉利什, 加克波, 多库, ]", column(players, R.id.tbRecycler, R.id.tmpThree).toString());
        // Player data starts on the home side.
        assertEquals("[哈兰德]", column(players, R.id.rv_player_data, R.id.tv_data_name).toString());
        players.findViewById(R.id.rb_data_away).performClick();
        // Switching to away reloads the list, so the test waits for an away name instead of
        // asserting an exact list.
        AppRun.waitFor("the away player data", () -> column(players, R.id.rv_player_data, R.id.tv_data_name).contains("萨拉赫"));
    }
}
