/*
 * Tests the plan list inside RecommendFragment. The fragment is hosted in a bare
 * AppCompatActivity, and the test waits for its child page with tag 1, whose list holds three
 * seeded plans. Liking a plan as a guest starts the register page. After login the same tap raises
 * the count on screen, and plan301, a direct read through RecommendObservable, confirms the like
 * on the server. chooseFilter then opens RcmdFilterActivity, ticks options by their text, confirms
 * and resumes the host, and each filter is checked by how many rows the list ends up with.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Models.RecommandationsInfo;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.RcmdFilterPage.RcmdFilterActivity;
import com.ralrotra.soccer_android.RecommendPage.RecommendDetailFragment;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single/parlay plan list with its filter page, and liking a plan. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void likeNeedsLoginThenReachesTheServerAndTheFilterPageNarrowsTheList() {
        // setup() takes the host through create, start and resume, so the fragment can be added
        // straight into its content view.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        RecommendFragment fragment = new RecommendFragment();
        // commitNow attaches the fragment at once, so its view exists before the waits below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The child pages are added after the fragment's own view, so the test waits for the child
        // list to be non-empty.
        AppRun.waitFor("the single plan page", () -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = singles(fragment).getView().findViewById(R.id.rv_rcmd);
        AppRun.waitFor("the single plans", () -> list.getAdapter().getItemCount() == 3);
        List<String> rows = Views.rows(list);
        assertTrue(rows.toString(), rows.get(0).contains("湖人让分稳") && rows.get(1).contains("曼联主场不败"));

        // The same like view is tapped twice, once as a guest and once after login, with no
        // relayout in between.
        View like = Views.row(list, 1).findViewById(R.id.tv_rcmd_zan);
        like.performClick();
        // A guest's like is refused by opening the register page.
        assertEquals(RegisterActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        like.performClick();
        // The count on screen rises to 6 at once. The wait below confirms the server holds the
        // same like for the plan with id 301.
        assertEquals("6", ((android.widget.TextView) Views.row(list, 1).findViewById(R.id.tv_rcmd_zan)).getText().toString());
        AppRun.waitFor("the like on the server", () -> plan301().getRcmdInfos().isLiked());
        assertEquals(6, plan301().getRcmdInfos().getLikeAccount());

        // Filter by league: only the Premier League plan stays.
        chooseFilter(host, fragment, R.id.rv_filter_league, "英超");
        AppRun.waitFor("the league filter", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(Views.rows(list).get(0).contains("曼联主场不败"));

        // Choosing an odds level replaces the league choice: only the high-odds plan stays.
        chooseFilter(host, fragment, R.id.rv_filter_odds, "高赔");
        AppRun.waitFor("the odds filter", () -> list.getAdapter().getItemCount() == 2
                && Views.rows(list).get(0).contains("湖人让分稳"));

        // Two leagues at once: plans of either.
        chooseFilter(host, fragment, R.id.rv_filter_league, "英超", "NBA");
        AppRun.waitFor("the two-league filter", () -> list.getAdapter().getItemCount() == 3);
    }

    /** Taps 筛选, ticks the options on the filter page, confirms and comes back to the list. */
    private void chooseFilter(ActivityController<AppCompatActivity> host, RecommendFragment fragment, int listId, String... chosen) {
        // Every call taps the filter button again, so each filter choice starts from a fresh
        // filter page.
        fragment.getView().findViewById(R.id.btn_filter).performClick();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RcmdFilterActivity.class.getName(), open.getComponent().getClassName());
        // tag 1 is the same value that singles looks for, so the filter page opens for the
        // single-plan list.
        assertEquals(1, open.getIntExtra("tag", -1));
        // The host is paused while the filter page is in front, the way it would be on a device,
        // and resumed at the end.
        host.pause();
        RcmdFilterActivity filter = Robolectric.buildActivity(RcmdFilterActivity.class, open).setup().get();
        RecyclerView options = filter.findViewById(listId);
        AppRun.waitFor("the filter options", () -> options.getAdapter().getItemCount() > 1);
        // The loop stops one short of the item count, so the last option row is never checked or
        // tapped.
        for (int i = 0; i < options.getAdapter().getItemCount() - 1; i++) {
            View row = Views.row(options, i);
            for (String option : chosen) {
                // A row is tapped once for each chosen text it shows, with a pause after every
                // tap.
                if (Views.withText(row, option) != null) {
                    row.performClick();
                    pauseBetweenTaps();
                }
            }
        }
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        // Confirming closes the filter page. After the host resumes, the caller polls the list for
        // the filtered rows.
        assertTrue(filter.isFinishing());
        host.resume();
    }

    /** The filter lists ignore a second tap within 500 ms of the first. */
    private static void pauseBetweenTaps() {
        try {
            // A real 550 ms sleep rather than looper time, just past the 500 ms window, so each
            // tap adds that much wall-clock time to the test.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Picks the child page whose arguments carry tag 1, the single-plan list. An AssertionError is
     * thrown if no such page has been added yet.
     */
    private static RecommendDetailFragment singles(RecommendFragment fragment) {
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendDetailFragment && f.getArguments().getInt("tag") == 1) {
                return (RecommendDetailFragment) f;
            }
        }
        throw new AssertionError("no single plan list");
    }

    /** Plan 301 as the server now sends it to this user, read through the app's own service. */
    private RcmdWrapperInfo plan301() {
        // The callbacks are left empty because the result is read with blockingFirst below, not
        // through excuteRxJava.
        RecommendObservable<RecommandationsInfo> observable = new RecommendObservable<RecommandationsInfo>(context) {
            @Override
            protected void onResponse(RecommandationsInfo info) {
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        // Blocks the test thread until the first response comes, with the request made as the user
        // now logged in.
        RecommandationsInfo info = observable.getRcmdList(null, null, null, null, null, null, 1, 1, null).blockingFirst().getData();
        // Scans the returned page for id 301, and an AssertionError is thrown if that plan is not
        // on it.
        for (RcmdWrapperInfo plan : info.getRecommandations()) {
            if (plan.getRcmdInfos().getId() == 301) {
                return plan;
            }
        }
        throw new AssertionError("plan 301 is gone");
    }
}
