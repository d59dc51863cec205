/*
 * Drives the home screen to its 推荐 tab and checks which plans each sport lists inside the
 * RcmdNativeFragment's two RcmdChildFragment pages. It then checks that the 串关 button switches the
 * football list to its parlay row, and that tapping a row or its avatar starts WeexActivity with
 * the plan or expert id. The helpers page and sport find fragments by class and by the "type"
 * argument. Each AppRun.waitFor sits between a step whose content appears later and the lookups or
 * assertions that read it, so the order of steps matters.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plans tab of the home screen, football and basketball, single and parlay plans. */
@RunWith(RobolectricTestRunner.class)
public class RcmdNativeFragmentTest {
    /**
     * JUnit wraps the whole test in this AppRun.Server rule, so it is in place before the home
     * screen is built.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void plansTabListsEachSportsPlansSplitIntoSingleAndParlayAndOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        // Scans every tab and selects any whose text equals 推荐. contentEquals is used because
        // getText returns a CharSequence. If no tab matches, nothing is selected and page below
        // fails with an AssertionError.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("推荐".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        RcmdNativeFragment plans = page(home.getSupportFragmentManager().getFragments(), RcmdNativeFragment.class);
        // sport() only searches the child fragments present when it runs, so the test waits until
        // both are there before looking them up.
        AppRun.waitFor("both sport pages", () -> plans.getChildFragmentManager().getFragments().size() == 2);
        RcmdChildFragment football = sport(plans, "football");
        RcmdChildFragment basketball = sport(plans, "basketball");
        RecyclerView footballList = football.getView().findViewById(R.id.rl_ball);
        RecyclerView basketballList = basketball.getView().findViewById(R.id.rl_ball);
        // Each adapter must report more than one item before rows are read; a count of zero or one
        // keeps the wait going.
        AppRun.waitFor("both plan lists", () -> footballList.getAdapter().getItemCount() > 1
                && basketballList.getAdapter().getItemCount() > 1);

        // Single plans show first: football 301 only, basketball 303 only.
        List<String> footballSingles = Views.rows(footballList);
        assertEquals(1, footballSingles.size());
        // The row text doubles as the failure message, so a mismatch shows what the row actually
        // held.
        assertTrue(footballSingles.get(0), footballSingles.get(0).contains("曼联主场不败"));
        assertTrue(Views.rows(basketballList).get(0).contains("湖人让分稳"));

        // The parlay button swaps in the parlay plan, without a new request.
        Views.withText(football.getView(), "串关").performClick();
        List<String> parlays = Views.rows(footballList);
        assertEquals(1, parlays.size());
        assertTrue(parlays.get(0), parlays.get(0).contains("两场串关"));

        // After the switch, row 0 is the parlay row, so the started intent carries 302 and not the
        // football single's 301.
        Views.row(footballList, 0).performClick();
        // getNextStartedActivity consumes the intent it returns, so the avatar tap below is read
        // on its own.
        Intent plan = shadowOf(home).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("planView.js", plan.getStringExtra("js"));
        assertEquals(302, plan.getIntExtra("id", 0));

        // The avatar inside the same row starts a different page: expertIntro.js, with a long eid
        // instead of an int id.
        Views.row(footballList, 0).findViewById(R.id.img_plan_avatar).performClick();
        Intent expert = shadowOf(home).getNextStartedActivity();
        assertEquals("expertIntro.js", expert.getStringExtra("js"));
        assertEquals(502L, expert.getLongExtra("eid", 0));
    }

    /**
     * Returns the first fragment of the given class, cast to it. An empty list or no match throws
     * an AssertionError naming the class, so a missing tab fails at once.
     */
    private static <T extends Fragment> T page(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Picks the child page whose "type" argument equals the sport. Matching on the argument rather
     * than the position keeps it independent of the order the pages were added. Throws an
     * AssertionError when none matches.
     */
    private static RcmdChildFragment sport(RcmdNativeFragment plans, String type) {
        for (Fragment f : plans.getChildFragmentManager().getFragments()) {
            if (f instanceof RcmdChildFragment && type.equals(f.getArguments().getString("type"))) {
                return (RcmdChildFragment) f;
            }
        }
        throw new AssertionError("no " + type + " page");
    }
}
