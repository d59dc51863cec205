/*
 * Checks that hearts on the football and basketball lists of the scores tab send a logged-out user
 * to RegisterActivity and follow matches for a logged-in one. It also checks that the 关注 page
 * lists those follows, opens a match from its row and unfollows from its heart. The server's state
 * is read on its own through followed(), which runs the app's MatchObservable for the follow list
 * and waits for its answer. Each step can therefore be checked both in the icons and in what the
 * server holds.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.BasketballFragment;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.Models.AttentionBean;
import com.ralrotra.soccer_android.Models.AttentionBeanWrapper;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.ralrotra.soccer_android.HomePage.BasketballFragmentTest.page;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.openScores;
import static com.ralrotra.soccer_android.HomePage.View_V2.AllMatchFragmentTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Hearts on the football and basketball lists follow matches (login needed); the 关注 page lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AttentionMatchFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** Home team names of the matches the server holds as followed, read through the app's MatchObservable. */
    private static List<String> followed() {
        // Filled from the callback; the one-element flag is an array so the anonymous class can
        // set it and the lambda below can read it.
        List<String> names = new ArrayList<>();
        boolean[] done = {false};
        MatchObservable<AttentionBeanWrapper> observable = new MatchObservable<AttentionBeanWrapper>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onResponse(AttentionBeanWrapper data) {
                // Collects each followed match's home-team name in the order the server returns
                // them.
                for (AttentionBean bean : data.getMatch_list()) {
                    names.add(bean.getTeam_info().getHome().getName());
                }
                done[0] = true;
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failed request fails the calling test with the message handleError builds.
                throw new AssertionError(handleError(e));
            }
        };
        // Starts the request; the answer arrives in onResponse, and the wait below lasts until
        // that sets done.
        observable.excuteRxJava(observable.getAttentionList(0));
        AppRun.waitFor("the followed matches", () -> done[0]);
        // Every call sends a new request, so the polling waits that call this see the server's
        // current list.
        return names;
    }

    private static int iconOf(View row) {
        Drawable icon = ((ImageView) row.findViewById(R.id.img_collect)).getDrawable();
        // The resource id the drawable was created from tells the sctrue and scfalse icons apart.
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void heartsFollowMatchesForALoggedInUserAndTheFollowPageListsThem() {
        HomeActivity home = openScores().get();
        waitForRows(home, 3);
        RecyclerView football = home.findViewById(R.id.rv_match);
        // Logged out, the heart only starts RegisterActivity and sends nothing.
        football.getChildAt(1).findViewById(R.id.img_collect).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000001", "abc123");
        // The same row view is tapped again after login; this time the tap sends the follow.
        football.getChildAt(1).findViewById(R.id.img_collect).performClick();
        // scfalse is the followed icon on this list.
        AppRun.waitFor("the filled heart", () -> iconOf(football.getChildAt(1)) == R.mipmap.scfalse);
        ((TabLayout) home.findViewById(R.id.tl_match_cate)).getTabAt(1).select();
        AppRun.waitFor("the basketball page", () -> page(home, BasketballFragment.class) != null);
        RecyclerView basketball = page(home, BasketballFragment.class).findViewById(R.id.rv_match);
        // The seed has one basketball match today, so its only child is that match.
        AppRun.waitFor("today's basketball", () -> basketball.getChildCount() == 1);
        basketball.getChildAt(0).findViewById(R.id.img_collect).performClick();
        // Waits on the server rather than on the basketball icon, so both follows are known to be
        // stored before the page below loads.
        AppRun.waitFor("both follows on the server", () -> followed().size() == 2);
        assertEquals("[湖人, 塞维利亚]", followed().toString()); // by kick-off time

        // A fresh scores tab: its 关注 page lists both; its heart unfollows, its row opens the match.
        HomeActivity again = openScores().get();
        ((TabLayout) again.findViewById(R.id.tl_match_cate)).getTabAt(2).select();
        AppRun.waitFor("the follow page", () -> page(again, AttentionMatchFragment.class) != null);
        RecyclerView list = page(again, AttentionMatchFragment.class).findViewById(R.id.attRecycler);
        AppRun.waitFor("two followed rows", () -> list.getChildCount() == 2);
        // Row 1 is the football match, which uses the football row's views; row 0 is the
        // basketball one, read through basket_league_home.
        View row = list.getChildAt(1);
        assertEquals("塞维利亚-瓦伦西亚", ((TextView) row.findViewById(R.id.tv_item_home)).getText() + "-"
                + ((TextView) row.findViewById(R.id.tv_item_away)).getText());
        assertEquals("湖人", ((TextView) list.getChildAt(0).findViewById(R.id.basket_league_home)).getText().toString());

        row.findViewById(R.id.rl_for_all).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(SingleMatchActivity.class.getName(), detail.getComponent().getClassName());
        // From this page the "match" extra is a JSON string, unlike the Serializable extra from
        // the football list.
        assertEquals(1007, new Gson().fromJson(detail.getStringExtra("match"), SingleMatchInfo.class).getId());
        row.findViewById(R.id.img_collect).performClick();
        // The unfollow is confirmed on the server first, and only then is the row's icon expected
        // back at sctrue.
        AppRun.waitFor("the unfollow on the server", () -> followed().size() == 1);
        // The row is read again on each check, because the page may rebind it after the unfollow.
        AppRun.waitFor("the empty heart", () -> iconOf(list.getChildAt(1)) == R.mipmap.sctrue);
    }
}
