package com.ralrotra.soccer_android.HomePage.View_V2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.StorePost;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.Network.OKHTTPUtil;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Views;
import com.ralrotra.soccer_android.Widget.Holders.AllMatchHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import static com.ralrotra.soccer_android.HomePage.BasketballFragmentTest.page;
import static com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The scores tab lists one day's football matches; the day strip and the calendar change the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every row of a day
public class AllMatchFragmentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    /** Opens HomeActivity on its scores tab ("rcmdlist" 1), whose first page is today's football list. */
    public static ActivityController<HomeActivity> openScores() {
        Intent intent = new Intent().putExtra("rcmdlist", 1);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** "home score away" of every row the football list shows. */
    public static List<String> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_match);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView home = row.findViewById(R.id.tv_item_home);
            if (home != null) {
                rows.add(home.getText() + " " + ((TextView) row.findViewById(R.id.tv_item_score)).getText()
                        + " " + ((TextView) row.findViewById(R.id.tv_item_away)).getText());
            }
        }
        return rows;
    }

    /**
     * "home-away" of every row shown. Today's matches are dated from today 00:00 in the seed, so
     * whether they show "VS" or a score depends on the hour the test runs: compare them by teams.
     */
    public static List<String> teams(Activity activity) {
        List<String> teams = new ArrayList<>();
        for (String row : rows(activity)) {
            String[] words = row.split(" ");
            teams.add(words[0] + "-" + words[words.length - 1]);
        }
        return teams;
    }

    /** Runs the main looper until no request has been in flight for 200 ms, so every answer has landed. */
    public static void settle() {
        OkHttpClient client = OKHTTPUtil.getInstance().getClient();
        long[] quietSince = {System.currentTimeMillis()};
        AppRun.waitFor("the requests to settle", () -> {
            if (client.dispatcher().runningCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
    }

    /** Waits until the football list shows {@code count} rows; returns them joined by "|". */
    public static String waitForRows(Activity activity, int count) {
        AppRun.waitFor(count + " match rows", () -> rows(activity).size() == count);
        return String.join("|", rows(activity));
    }

    @Test
    public void dayStripAndCalendarPickTheDayWhoseMatchesAreListedAndARowOpensTheMatch() {
        HomeActivity home = openScores().get();
        waitForRows(home, 3);
        assertEquals("[曼城-利物浦, 塞维利亚-瓦伦西亚, 曼联-阿森纳]", teams(home).toString());

        // The strip shows three days either side of today; rb_date3 is yesterday.
        TextView todayTab = home.findViewById(R.id.rb_date4);
        assertEquals("今", todayTab.getText().toString());
        home.findViewById(R.id.rb_date3).performClick();
        AppRun.waitFor("yesterday's matches", () -> rows(home).contains("阿森纳 2 : 1 曼城"));
        assertEquals("阿森纳 2 : 1 曼城|利物浦 1 : 1 曼联", waitForRows(home, 2));
        // Re-checking the middle tab after that load asks for the same day once more; let it land.
        settle();

        // The calendar icon asks CalendarActivity for a day; its "back to today" answer loads today.
        home.findViewById(R.id.img_select_date).performClick();
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), asked.intent.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, asked.intent).setup().get();
        calendar.findViewById(R.id.btn_back_today).performClick();
        assertEquals(true, calendar.isFinishing());
        shadow.receiveResult(asked.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        AppRun.waitFor("today's matches again", () -> teams(home).size() == 3);
        assertEquals("今", todayTab.getText().toString());

        // rb_date6 is the day after tomorrow: its one match, with its kick-off time.
        home.findViewById(R.id.rb_date6).performClick();
        AppRun.waitFor("the picked day's match", () -> rows(home).equals(Collections.singletonList("阿森纳 VS 利物浦")));
        settle();
        long inTwoDays = DateUtil.getStartTimeOfDay(System.currentTimeMillis() + 2 * 86400000L + 3600000L);
        RecyclerView rv = home.findViewById(R.id.rv_match);
        TextView kickOff = rv.getChildAt(0).findViewById(R.id.tv_start_time);
        assertEquals(new SimpleDateFormat("MM-dd 19:30").format(new Date(inTwoDays)), kickOff.getText().toString());

        // A row opens the match page on its first tab with the match it shows.
        rv.getChildAt(0).performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(SingleMatchActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1006, ((SingleMatchInfo) detail.getSerializableExtra("match")).getId());
        assertEquals(0, detail.getIntExtra("POSITION", -1));
    }

    @Test
    public void backFromTheFollowPageTheFootballListIsBuiltAgain() {
        HomeActivity home = openScores().get();
        waitForRows(home, 3);
        TabLayout tabs = home.findViewById(R.id.tl_match_cate);
        // Tab by tab to 关注 (a jump past the next page keeps the pages until its scroll has drawn).
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        // Two pages away (offscreen limit 1), the football page loses its view.
        AppRun.waitFor("the football page's view to go", () -> page(home, AllMatchFragment.class) == null);
        tabs.getTabAt(0).select();
        AppRun.waitFor("the football list again", () -> page(home, AllMatchFragment.class) != null
                && Views.texts(page(home, AllMatchFragment.class).findViewById(R.id.rv_match)).containsAll(Arrays.asList("曼城", "塞维利亚", "曼联")));
    }

    @Test
    public void listReloadsEveryEightSecondsWithWhatTheServerNowHolds() {
        AppRun.login("13800000001", "abc123");
        ActivityController<HomeActivity> controller = openScores();
        HomeActivity home = controller.get();
        waitForRows(home, 3);
        RecyclerView rv = home.findViewById(R.id.rv_match);
        ImageView heart = rv.getChildAt(1).findViewById(R.id.img_collect);
        assertEquals(R.mipmap.sctrue, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The same user follows 塞维利亚 - 瓦伦西亚 elsewhere; the list shows it after its next reload.
        boolean[] sent = {false};
        MatchObservable<Object> other = new MatchObservable<Object>(home) {
            @Override
            protected void onResponse(Object data) {
                sent[0] = true;
            }

            @Override
            protected void onErrors(Throwable e) {
                throw new AssertionError(handleError(e));
            }
        };
        StorePost follow = new StorePost();
        follow.setMatchID(1007);
        other.excuteRxJava(other.postFocus(follow));
        AppRun.waitFor("the follow", () -> sent[0]);
        // Off to another screen and back: the reloads go on.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        AppRun.waitFor("the reloaded heart", () -> shadowOf(((ImageView) rv.getChildAt(1).findViewById(R.id.img_collect))
                .getDrawable()).getCreatedFromResId() == R.mipmap.scfalse);
    }

    @Test
    public void aRecycledLiveRowShowsOnlyTheNewMatchsOddsAndStats() {
        HomeActivity home = openScores().get();
        AllMatchHolder row = new AllMatchHolder(home, new FrameLayout(home), 1);
        row.bindData(liveMatch("\"stat\": {\"110\": [55, 45], \"goalattempts\": [8, 5]}, \"brief\": {\"home\": [[10, 30]], \"away\": []}, "
                + "\"simpleodd\": {\"as\": {\"live\": \"-0.5,0.95,0.90\"}, \"ou\": {\"live\": \"2.5,0.90,0.90\"}, \"eu\": {\"live\": \"2.10,3.40,3.20\"}}"));
        // Only live odds, no stats and no events yet.
        row.bindData(liveMatch("\"simpleodd\": {\"as\": {\"live\": \"0,0.88,0.98\"}, \"ou\": {\"live\": \"2.75,0.92,0.88\"}}"));
        View shown = row.itemView;
        assertEquals("[让球 0, 大小球 2.75, 亚 0.88 0球 0.98, 大 0.92 2.75球 0.88, 暂无数据, 无]", Arrays.asList(
                text(shown, R.id.tv_rang_ball), text(shown, R.id.tv_big_small), text(shown, R.id.tv_as), text(shown, R.id.tv_ou),
                text(shown, R.id.tv_home_control_ball), text(shown, R.id.tv_shoot_total)).toString());
    }

    private static SingleMatchInfo liveMatch(String rest) {
        return new Gson().fromJson("{\"_id\": 1, \"status\": \"上半场\", \"match_time\": 1800, \"is_video_source\": false, \"time\": {\"uts\": "
                + (System.currentTimeMillis() / 1000 - 1800) + "}, \"uniquetournament\": {\"name\": \"英超\"}, "
                + "\"teams\": {\"home\": {\"name\": \"曼城\"}, \"away\": {\"name\": \"利物浦\"}}, " + rest + "}", SingleMatchInfo.class);
    }
}
