/*
 * Opens a football match page, switches its odds tab through 欧, 亚, 大小 and 竞彩, and checks each
 * list's first row. The first three cells hold early values and the last three current ones, and
 * each changed current value is coloured by whether it rose or fell. oddsRow finds the
 * BetCommonFragment with the matching bet_cate argument inside the BetContainerFragment and waits
 * until its first row is an odds row; cells and color then read that row. The 竞彩 part waits for
 * the full 36-cell score grid before reading it.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;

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
import static org.robolectric.Shadows.shadowOf;

/** The 指数 tab compares early and current odds (欧 / 亚 / 大小) and shows the China lottery tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BetContainerFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** The first odds row of the shown sub-tab of the given kind ("eu", "as", "ou"), once loaded. */
    private static View oddsRow(SingleMatchActivity match, String kind) {
        // A one-slot array lets the lambda hand the row out, since a lambda can only capture
        // effectively final locals.
        View[] row = new View[1];
        AppRun.waitFor("the " + kind + " odds", () -> {
            // Each pass of the wait searches again from the fragment manager, so rows added since
            // the last pass are found; when several fragments match, the last one wins.
            for (Fragment f : match.getSupportFragmentManager().getFragments()) {
                if (f instanceof BetContainerFragment) {
                    for (Fragment odds : f.getChildFragmentManager().getFragments()) {
                        if (odds instanceof BetCommonFragment && kind.equals(odds.getArguments().getString("bet_cate"))) {
                            RecyclerView rv = odds.getView().findViewById(R.id.rv_bet);
                            // An empty list leaves null, which keeps the wait going.
                            row[0] = rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
                        }
                    }
                }
            }
            // Before the odds arrive, the list's first row may be another kind of row.
            return row[0] != null && row[0].findViewById(R.id.tv_sitename) != null
                    && text(row[0], R.id.tv_sitename).length() > 0;
        });
        return row[0];
    }

    private static String cells(View row) {
        // The early and current triples are split by a bar, giving "2.10 3.40 3.20 | 2.05 3.45
        // 3.30" for the eu row.
        return text(row, R.id.tv_data1) + " " + text(row, R.id.tv_data2) + " " + text(row, R.id.tv_data3) + " | "
                + text(row, R.id.tv_data4) + " " + text(row, R.id.tv_data5) + " " + text(row, R.id.tv_data6);
    }

    private static int color(View row, int id) {
        // Reads the colour the view is actually drawing, as an int, so it can be compared with
        // getColor of a resource.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void oddsTabsCompareEarlyAndCurrentOddsAndShowTheLotteryTables() {
        SingleMatchActivity match = openFromList(0, false);
        // tab returns the odds container's view; the buttons that switch the odds kind are found
        // inside it.
        View bets = tab(match, BetContainerFragment.class);
        int rise = match.getResources().getColor(R.color.red_e94444);
        int fall = match.getResources().getColor(R.color.green_3ba568);

        // 欧指: home price fell, draw and away rose.
        View eu = oddsRow(match, "eu");
        assertEquals("2.10 3.40 3.20 | 2.05 3.45 3.30", cells(eu));
        // The home price went from 2.10 to 2.05, so cell 4 is green; away went from 3.20 to 3.30,
        // so cell 6 is red.
        assertEquals(fall, color(eu, R.id.tv_data4));
        assertEquals(rise, color(eu, R.id.tv_data6));

        // 亚指: same handicap line, so the prices are compared.
        bets.findViewById(R.id.rb_as).performClick();
        View as = oddsRow(match, "as");
        // The -0.5球 line is the same in cells 2 and 5, so the prices are what change: 0.95 to 0.88
        // is green and 0.90 to 0.98 is red.
        assertEquals("0.95 -0.5球 0.90 | 0.88 -0.5球 0.98", cells(as));
        assertEquals(fall, color(as, R.id.tv_data4));
        assertEquals(rise, color(as, R.id.tv_data6));
        // Tapping the asian row opens its odds history page with type asian and the row's
        // position, 0.
        as.performClick();
        Intent history = shadowOf(match).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("matchDetailLiveOdd.js", history.getStringExtra("js"));
        assertEquals("asian", history.getStringExtra("type"));
        assertEquals(0, history.getIntExtra("position", -1));

        // 大小: the line moved up from 2.5 to 2.5/3, so only the line is marked.
        bets.findViewById(R.id.rb_ou).performClick();
        View ou = oddsRow(match, "ou");
        // Only cell 5 is asserted for colour: the line rose from 2.5 to 2.5/3, so it is red.
        assertEquals("0.90 2.5 0.90 | 0.95 2.5/3 0.85", cells(ou));
        assertEquals(rise, color(ou, R.id.tv_data5));

        // 竞彩: win/draw/lose, handicap line, half/full publish time and the 36-cell score grid.
        bets.findViewById(R.id.rb_china).performClick();
        // Waits for all 36 score cells, so reading index 1 below cannot go out of range.
        AppRun.waitFor("the lottery tables", () -> column(bets, R.id.rv_score, R.id.tv_score_item).size() == 36);
        assertEquals("[2.05]", column(bets, R.id.rv_had, R.id.tv_win).toString());
        assertEquals("(-1)", text(bets, R.id.tv_hhad_amount));
        assertEquals("2026-05-20 10:00 发布", text(bets, R.id.tv_half_publish_time));
        // Score text and price are read from the same rows, so index 1 pairs 1:0 with 9.5.
        assertEquals("1:0", column(bets, R.id.rv_score, R.id.tv_score_item).get(1));
        assertEquals("9.5", column(bets, R.id.rv_score, R.id.tv_score_bet).get(1));
    }
}
