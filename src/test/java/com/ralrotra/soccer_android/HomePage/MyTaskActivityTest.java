/*
 * Robolectric check of the task page for a logged-in account. shared() first reports a completed
 * "share_news" task through AccountObservable, as a successful share does, and waits for the
 * server to accept it. The page then shows that task as done, with 10 points waiting to be
 * claimed, and claiming them raises the total. The newcomer list expands a task to show its
 * button, which opens the phone-binding screen. The order matters: login, then the report, then
 * the page, so the report counts for that account and the page loads it.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Models.EmptyStringBean;
import com.ralrotra.soccer_android.Models.TaskNamePost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.UserBaseActivity;
import com.ralrotra.soccer_android.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void tasksShowWhatWasDoneAndClaimTheEarnedPoints() {
        AppRun.login("13800000001", "abc123");
        shared("share_news");
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        TextView unclaimed = tasks.findViewById(R.id.tv_task_unclaimed);
        // The page loads asynchronously; the unclaimed-points text is the signal that the task
        // data has arrived.
        AppRun.waitFor("the task page", () -> "待领取 10 积分".equals(unclaimed.getText().toString()));
        assertEquals("100", ((TextView) tasks.findViewById(R.id.tv_task_point)).getText().toString());
        View news = Views.row(tasks.findViewById(R.id.rv_day_task), 0);
        assertEquals("分享资讯 (", ((TextView) news.findViewById(R.id.taskTitleOne)).getText().toString());
        // The task title is split over two views: the label and the count of times done, here 1
        // share.
        assertEquals("1", ((TextView) news.findViewById(R.id.taskTitleTwo)).getText().toString());

        tasks.findViewById(R.id.btn_task_claim).performClick();
        // Claiming adds the 10 waiting points to the 100 the account has, giving 110.
        AppRun.waitFor("the claim", () -> "110".equals(((TextView) tasks.findViewById(R.id.tv_task_point)).getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // With nothing left to claim, the claim button is hidden.
        assertEquals(View.GONE, tasks.findViewById(R.id.btn_task_claim).getVisibility());

        // The newcomer task opens to its button, which leads to binding a phone.
        RecyclerView fresh = tasks.findViewById(R.id.rv_new_task);
        View bind = Views.row(fresh, 0);
        assertEquals("绑定手机", ((TextView) bind.findViewById(R.id.taskTitle)).getText().toString());
        // Tapping the task expands it, putting its button in row 1 below it.
        bind.performClick();
        Views.row(fresh, 1).findViewById(R.id.rightButton).performClick();
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(UserBaseActivity.class.getName(), next.getComponent().getClassName());
        // user_center "phone" tells UserBaseActivity which page to show.
        assertEquals("phone", next.getStringExtra("user_center"));
    }

    /** What a share reports when it succeeds (NotiServiceUtils). */
    private void shared(String task) {
        // A one-element array, because the anonymous class can only capture effectively final
        // locals.
        boolean[] done = new boolean[1];
        AccountObservable<EmptyStringBean> observable = new AccountObservable<EmptyStringBean>(context) {
            @Override
            protected void onResponse(EmptyStringBean bean) {
                done[0] = true;
            }

            @Override
            protected void onErrors(Throwable e) {
                // Any error fails the test at once, with the message from handleError.
                throw new AssertionError(handleError(e));
            }
        };
        TaskNamePost post = new TaskNamePost();
        post.setTask_name(task);
        // The report is sent through the same observable's request and result handling the app
        // uses.
        observable.excuteRxJava(observable.setTaskDone(post));
        // Blocks until onResponse has run, so the page opened next already sees the task as done.
        AppRun.waitFor("the task report", () -> done[0]);
    }
}
