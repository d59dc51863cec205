/*
 * Checks that error code 10000 or 10006 in a response ends the local login. In the first test, a
 * token the server rejects on MyTaskActivity logs out, toasts, finishes and starts
 * RegisterActivity. A banned user on HomeActivity is logged out with the same toast, but the home
 * screen stays and nothing is started. The second test passes a null context to ChatObservable and
 * expects the error to reach onErrors as a BusinessException with code 10000. ban sends its
 * request with whichever login is current, so the order of logins in the first test matters.
 */
package com.ralrotra.soccer_android.Network;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.MyTaskActivity;
import com.ralrotra.soccer_android.Models.ForbidInfo;
import com.ralrotra.soccer_android.Models.GroupListInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Error codes 10000 (login expired) and 10006 (banned) log the user out wherever they come back. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    /**
     * The application context serves both UserManager and the ban request.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void staleOrBannedUserIsLoggedOutAndOnlyLeavesScreensOtherThanHome() {
        // A token the server no longer knows, on the task page: logged out and sent to log in.
        UserInfo stale = new Gson().fromJson("{\"uid\":\"1\",\"token\":\"0badc0ffee\",\"nick_name\":\"球迷小张\"}", UserInfo.class);
        // The stale user is stored only locally, with no server login, so the first request sent
        // with its token is rejected.
        UserManager.getInstance().createLocalLoginUser(stale, context);
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        // The logout happens when the task page's request answers, so finishing is waited for, not
        // asserted at once.
        AppRun.waitFor("the forced logout", tasks::isFinishing);
        assertEquals("账号异常，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isUserLogin());
        assertEquals(RegisterActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        // A user the admin bans while logged in, checking in on the home screen's "mine" tab.
        UserInfo banned = AppRun.login("13800000002", "pass456");
        // The second account logs in last, so it is current when ban sends its request; ban("2")
        // bans the uid "2" the test gives to the first account.
        AppRun.login("13800000001", "abc123");
        ban("2");
        // The banned account's saved session becomes current again, so the check-in request below
        // carries its token.
        UserManager.getInstance().createLocalLoginUser(banned, context);
        // Clears the first part's toast so the next assertion can only match a toast shown at
        // home.
        ShadowToast.reset();

        Intent mine = new Intent(context, HomeActivity.class).putExtra("rcmdlist", 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, mine).setup().get();
        home.findViewById(R.id.qiandaoclikeImg).performClick();
        AppRun.waitFor("the forced logout at home", () -> !UserManager.getInstance().isUserLogin());
        assertEquals("账号异常，请重新登录", ShadowToast.getTextOfLatestToast());
        // On home the logout only toasts: the activity keeps running and starts no login screen.
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withoutAContextTheStaleLoginReachesOnErrors() {
        UserInfo stale = new Gson().fromJson("{\"uid\":\"1\",\"token\":\"0badc0ffee\"}", UserInfo.class);
        UserManager.getInstance().createLocalLoginUser(stale, context);
        Throwable[] error = new Throwable[1];
        // A null context makes ChatObservable hand the error to onErrors instead of acting on a
        // screen.
        ChatObservable<GroupListInfo> chat = new ChatObservable<GroupListInfo>(null) {
            @Override
            protected void onResponse(GroupListInfo groups) {
                throw new AssertionError("a stale login was answered");
            }

            @Override
            protected void onErrors(Throwable e) {
                error[0] = e;
            }
        };
        chat.excuteRxJava(chat.getNotInGroup(1));
        AppRun.waitFor("the error", () -> error[0] != null);
        // The cast fails the test if the error is of any other type.
        assertEquals(10000, ((BusinessException) error[0]).getErrorCode());
    }

    /** The admin (logged in) bans a chat user, as the chat's "封号" does. */
    private void ban(String uid) {
        // An array lets the anonymous observer set the flag that the wait below polls.
        boolean[] done = new boolean[1];
        ChatObservable<Object> ban = new ChatObservable<Object>(context) {
            @Override
            protected void onResponse(Object o) {
                done[0] = true;
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failed ban fails the test, with handleError's message as the reason.
                throw new AssertionError(handleError(e));
            }
        };
        ForbidInfo forbid = new ForbidInfo();
        forbid.setUid(uid);
        ban.excuteRxJava(ban.forbid(forbid));
        AppRun.waitFor("the ban", () -> done[0]);
    }
}
