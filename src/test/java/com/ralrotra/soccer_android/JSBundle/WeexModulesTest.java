/*
 * Checks the native modules Weex pages call, each bound to a WeexActivity through
 * PaymentTest.module. RouterModule.pushTo gets RouterInfo built from JSON by route, and next
 * asserts which activity was started and returns its intent so the extras can be read.
 * DataHelperModule answers through callbacks that all add to one list, so the indexes the
 * assertions read follow the order of the calls. A filter confirmed in RcmdFilterActivity shows up
 * in its later answer. NewsJumpModule starts its screens, including HomeActivity on the plans tab,
 * and BackModule finishes the page.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.BrowseRecordActivity;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity;
import com.ralrotra.soccer_android.HomePage.View_V2.RcmdNativeFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.Models.RcmdWeexFilterInfo;
import com.ralrotra.soccer_android.Models.RouterInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.ExpertDetailActivity;
import com.ralrotra.soccer_android.RecommendPage.RcmdFilterPage.RcmdFilterActivity;
import com.ralrotra.soccer_android.RecommendPage.RecommendActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.LoginNewActivity;
import com.ralrotra.soccer_android.UserPage.SettingActivity;
import com.ralrotra.soccer_android.UserPage.UserBaseActivity;
import com.ralrotra.soccer_android.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Weex pages' native modules (router, dataHelper, newsJump, back), called as the engine calls
 * them on a page's WXSDKInstance: the pages themselves are not rendered here.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {
    /**
     * Prefix joined to every screen name handed to the router below.
     */
    private static final String APP = "com.arkcloud.soccer_android.";
    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void routerOpensTheNativeScreenEachScriptScreenNameStandsFor() {
        WeexActivity page = weex("planView.js");
        RouterModule router = PaymentTest.module(new RouterModule(), page);

        // Each pushTo is followed at once by next, since next consumes one started intent and
        // would otherwise read an earlier one.
        router.pushTo(route(APP + "RecommendPage.RecommendActivity", "{\"id\":301}"));
        Intent plan = next(page, RecommendActivity.class);
        assertEquals(301, plan.getIntExtra("id", 0));
        router.pushTo(route(APP + "RecommendPage.ExpertDetailActivity", "{\"expert_id\":501}"));
        assertEquals(501L, next(page, ExpertDetailActivity.class).getLongExtra("id", 0));
        // The params value is a JSON string inside JSON; the router hands the inner text on as the
        // "match" extra, so the expected value is that inner object's text.
        router.pushTo(route(APP + "MatchPage.View_V2.SingleMatchActivity", "{\"match_detail_str\":\"{\\\"_id\\\":1004}\"}"));
        assertEquals("{\"_id\":1004}", next(page, SingleMatchActivity.class).getStringExtra("match"));
        router.pushTo(route(APP + "RecommendPage.RcmdFilterPage.RcmdFilterActivity", "{\"type\":1}"));
        // The type param arrives as the newtag extra; the -1 default tells an absent extra apart
        // from a sent 0 or 1.
        assertEquals(1, next(page, RcmdFilterActivity.class).getIntExtra("newtag", -1));
        // Names ending in Fragment still start activities: LoginFragment opens LoginNewActivity,
        // and the two user-center names open UserBaseActivity, told apart by the user_center
        // extra.
        router.pushTo(route(APP + "UserPage.LoginFragment", null));
        next(page, LoginNewActivity.class);
        router.pushTo(route(APP + "UserPage.SettingActivity", null));
        next(page, SettingActivity.class);
        router.pushTo(route(APP + "UserPage.CustomerServiceFragment", null));
        assertEquals("customer", next(page, UserBaseActivity.class).getStringExtra("user_center"));
        router.pushTo(route(APP + "UserPage.InputPhoneNumFragment", null));
        assertEquals("phone", next(page, UserBaseActivity.class).getStringExtra("user_center"));
        router.pushTo(route(APP + "HomePage.HomeActivity", null));
        assertEquals(1, next(page, HomeActivity.class).getIntExtra("rcmdlist", 0));

        // An unknown screen name starts nothing; next is not used here because it would assert a
        // class.
        router.pushTo(route(APP + "NoSuchPage", null));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void filterChosenForAScriptPageComesBackThroughDataHelperWithTheUser() {
        WeexActivity page = weex("freeRcmdList.js");
        DataHelperModule data = PaymentTest.module(new DataHelperModule(), page);
        List<Object> answers = new ArrayList<>();
        // Every answer is appended to answers, so index 0 holds this call's result.
        data.getUserInfo(answers::add);
        assertNull("a guest gets an empty user", ((UserInfo) answers.get(0)).getUid());
        // Without a saved filter the callback is never called, which the size staying at 1 shows.
        data.getPlanSortParams("1", answers::add);
        assertEquals("no filter saved yet: no answer", 1, answers.size());

        PaymentTest.module(new RouterModule(), page).pushTo(route(APP + "RecommendPage.RcmdFilterPage.RcmdFilterActivity", "{\"type\":1}"));
        // The intent the router started is built into a real RcmdFilterActivity, so its confirm
        // button can save the filter the data helper reads.
        RcmdFilterActivity filter = Robolectric.buildActivity(RcmdFilterActivity.class, next(page, RcmdFilterActivity.class)).setup().get();
        RecyclerView leagues = filter.findViewById(R.id.rv_filter_league);
        AppRun.waitFor("the leagues", () -> leagues.getAdapter().getItemCount() > 1);
        // The loop stops one short of the item count, so the last item is never tapped. Rows
        // showing either league are clicked, with a pause after each so the next tap is not
        // ignored.
        for (int i = 0; i < leagues.getAdapter().getItemCount() - 1; i++) {
            View row = Views.row(leagues, i);
            if (Views.withText(row, "英超") != null || Views.withText(row, "NBA") != null) {
                row.performClick();
                sleepPastDoubleTapGuard();
            }
        }
        filter.findViewById(R.id.btn_filter_confirm).performClick();

        // After confirm, the same call answers at index 1 with the chosen league ids joined by
        // '-'.
        data.getPlanSortParams("1", answers::add);
        assertEquals("17-30", ((RcmdWeexFilterInfo) answers.get(1)).getLeaguetag_ids());

        AppRun.login("13800000001", "abc123");
        // The module is not rebuilt after login, yet it now answers with uid "1", so getUserInfo
        // reads the current user at call time.
        data.getUserInfo(answers::add);
        assertEquals("1", ((UserInfo) answers.get(2)).getUid());
    }

    @Test
    public void newsJumpOpensItsScreensAndBackClosesThePage() {
        WeexActivity page = weex("aboutus.js");
        NewsJumpModule jump = PaymentTest.module(new NewsJumpModule(), page);
        // The ids go in as strings and come out as int extras, 12 and 34.
        jump.jumpMoreRecommend("12", "34");
        Intent thread = next(page, MoreRecommedActivity.class);
        assertEquals(12, thread.getIntExtra("id", 0));
        assertEquals(34, thread.getIntExtra("recomid", 0));
        // Empty strings are accepted here; only the screen class is checked.
        jump.jumpBrwonHistroy("", "");
        next(page, BrowseRecordActivity.class);

        jump.gotoTuidan();
        // HomeActivity is built from the started intent, so its extras decide which tab is shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(page, HomeActivity.class)).setup().get();
        Fragment shown = null;
        // Among the fragments in the content container, the last one that is not hidden is taken
        // as the shown tab. If none is visible, shown stays null and the assertion message reports
        // it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_home_content && !f.isHidden()) {
                shown = f;
            }
        }
        assertTrue("the plans tab is shown: " + shown, shown instanceof RcmdNativeFragment);

        // back needs only the bound instance and finishes the page it belongs to.
        PaymentTest.module(new BackModule(), page).back();
        assertTrue(page.isFinishing());
    }

    private WeexActivity weex(String js) {
        return Robolectric.buildActivity(WeexActivity.class, new Intent(context, WeexActivity.class).putExtra("js", js)).setup().get();
    }

    /** The script's argument, turned into RouterInfo the way the engine converts a JS object. */
    private static RouterInfo route(String screen, String params) {
        // params is spliced in raw, so it must be valid JSON text or null; null yields a
        // RouterInfo whose params are null.
        return new Gson().fromJson("{\"to_vc_name\":\"" + screen + "\",\"params\":" + params + "}", RouterInfo.class);
    }

    /**
     * Pops the next started intent and asserts its class name. When nothing was started, the
     * comparison is against null and fails, so callers always receive a non-null intent.
     */
    private static Intent next(WeexActivity page, Class<?> screen) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The filter lists ignore a second tap within 500 ms of the first. */
    private static void sleepPastDoubleTapGuard() {
        try {
            // 550 ms leaves a 50 ms margin over the guard. An interrupt becomes an AssertionError,
            // so the test fails instead of tapping too soon.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
