/*
 * Drives the football scores list on HomeActivity through the league filter screen, using helpers
 * from AllMatchFragmentTest. openFilter taps the filter button, checks that the started Intent
 * names MatchFilterNewActivity, builds that screen, and waits for its 西甲 and 英超 cells. The test
 * picks 西甲, confirms, and resumes the home screen, which then shows only that league's match. It
 * then reopens the filter to find the choice kept, and select all brings back every match.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.openScores;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.rows;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.teams;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter button lets the user pick the day's leagues; the football list then shows only those. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every row of a day
public class MatchFilterNewActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** Taps the filter button of the scores tab and opens the filter screen it asks for. */
    private static MatchFilterNewActivity openFilter(HomeActivity home) {
        home.findViewById(R.id.btn_filter).performClick();
        // Robolectric records the started Intent without opening it, so the filter screen is built
        // from it by hand.
        Intent asked = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchFilterNewActivity.class.getName(), asked.getComponent().getClassName());
        MatchFilterNewActivity filter = Robolectric.buildActivity(MatchFilterNewActivity.class, asked).setup().get();
        RecyclerView grid = filter.findViewById(R.id.rv_common_filter);
        // cell reads attached children only, so the wait ends once both league cells are laid out
        // with their names.
        AppRun.waitFor("the day's leagues", () -> cell(grid, "西甲") != null && cell(grid, "英超") != null);
        return filter;
    }

    private static View cell(RecyclerView grid, String league) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_item_league_name);
            if (name != null && league.equals(name.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        // null when no attached cell shows that league, which the wait in openFilter treats as not
        // ready.
        return null;
    }

    private static String amount(MatchFilterNewActivity filter) {
        return ((TextView) filter.findViewById(R.id.tv_select_amount)).getText().toString();
    }

    @Test
    public void chosenLeaguesAreKeptAndFilterTheFootballList() {
        ActivityController<HomeActivity> controller = openScores();
        HomeActivity home = controller.get();
        // Three match rows are shown before filtering, the same number the counter reports after
        // select all.
        waitForRows(home, 3);

        MatchFilterNewActivity filter = openFilter(home);
        RecyclerView grid = filter.findViewById(R.id.rv_common_filter);
        assertEquals("已选中0场赛事", amount(filter));
        cell(grid, "西甲").performClick();
        assertEquals("已选中1场赛事", amount(filter));
        // Confirm finishes the filter screen, and the list is checked only after the home screen
        // is paused and resumed below.
        filter.findViewById(R.id.tv_confirm).performClick();
        assertTrue(filter.isFinishing());

        // Pausing and resuming is how this test brings the home screen back from the filter
        // screen; only 塞维利亚-瓦伦西亚 should then be listed.
        controller.pause().resume();
        AppRun.waitFor("the filtered list", () -> teams(home).equals(Collections.singletonList("塞维利亚-瓦伦西亚")));

        // Opened again, the screen shows the saved choice; "select all" brings every match back.
        filter = openFilter(home);
        assertEquals("已选中1场赛事", amount(filter));
        // grid is looked up again because the reopened screen is a new activity with its own
        // RecyclerView, where the chosen 西甲 cell shows -.
        assertEquals("-", ((TextView) cell(grid = filter.findViewById(R.id.rv_common_filter), "西甲")
                .findViewById(R.id.tv_add_remove)).getText().toString());
        filter.findViewById(R.id.btn_select_all).performClick();
        // Select all counts all 3 matches of the day, and the list is then expected to show 3 rows
        // again.
        assertEquals("已选中3场赛事", amount(filter));
        filter.findViewById(R.id.tv_confirm).performClick();

        controller.pause().resume();
        AppRun.waitFor("every match again", () -> rows(home).size() == 3);
    }
}
