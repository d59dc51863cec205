/*
 * Fills the task page from one TaskPageInfo response: the point labels, the claim button and two
 * expandable lists whose adapters share a single child-click handler. getTaskPage runs on every
 * resume and again after a successful claim, and each run replaces both lists outright.
 * onTaskButton walks from the tapped sub row up to its parent task and chooses where to send the
 * user by task name. claimPoints sends the claim and, only on success, triggers the same refresh.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.DayTaskBean;
import com.ralrotra.soccer_android.Models.DayTaskSubBean;
import com.ralrotra.soccer_android.Models.EmptyPost;
import com.ralrotra.soccer_android.Models.NewTaskBean;
import com.ralrotra.soccer_android.Models.NewTaskSubBean;
import com.ralrotra.soccer_android.Models.OneclickClaimPointBean;
import com.ralrotra.soccer_android.Models.TaskPageInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.UserBaseActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Widget.Adapters.DayTaskAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.NewTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * "我的任务": the user's points, newcomer and daily tasks. A task row expands to a sub row whose
 * button leads to where the task is done; done tasks earn points that "一键领取" claims.
 * No extras. The page reloads on every resume, so a task done elsewhere shows on return.
 */
public class MyTaskActivity extends BasicActivity {

    private TextView tvPoint;
    private TextView tvUnclaimed;
    private View btnClaim;
    /**
     * Wraps the newcomer list so the whole section can be hidden when the response has no newcomer
     * tasks.
     */
    private View llNewTask;
    private DayTaskAdapter dayTaskAdapter;
    private NewTaskAdapter newTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        findViewById(R.id.zixunback).setOnClickListener(view -> finish());
        tvPoint = findViewById(R.id.tv_task_point);
        tvUnclaimed = findViewById(R.id.tv_task_unclaimed);
        btnClaim = findViewById(R.id.btn_task_claim);
        llNewTask = findViewById(R.id.ll_new_task);
        btnClaim.setOnClickListener(view -> claimPoints());

        newTaskAdapter = new NewTaskAdapter(new ArrayList<>());
        // Both adapters use the same handler, which tells a daily task from a newcomer task by the
        // parent row's bean type.
        newTaskAdapter.setOnItemChildClickListener(this::onTaskButton);
        initList(R.id.rv_new_task, newTaskAdapter);
        dayTaskAdapter = new DayTaskAdapter(new ArrayList<>());
        dayTaskAdapter.setOnItemChildClickListener(this::onTaskButton);
        initList(R.id.rv_day_task, dayTaskAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, because onCreate sends no request; the adapters must
        // already exist when the response arrives, which onCreate guarantees.
        getTaskPage();
    }

    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    private void getTaskPage() {
        AccountObservable<TaskPageInfo> observable = new AccountObservable<TaskPageInfo>(getContext()) {
            @Override
            protected void onResponse(TaskPageInfo info) {
                tvPoint.setText(String.valueOf(info.getPoint()));
                // For example, an unclaimed total of 30 reads "待领取 30 积分".
                tvUnclaimed.setText("待领取 " + info.getUnclaimed_point() + " 积分");
                // With 0 unclaimed the button is GONE, so a claim cannot be sent when there is
                // nothing to claim.
                btnClaim.setVisibility(info.getUnclaimed_point() > 0 ? View.VISIBLE : View.GONE);
                // Each task gets one sub row (its description and button), shown when it expands.
                List<MultiItemEntity> newTasks = new ArrayList<>();
                if (info.getNew_tasks() != null) {
                    for (NewTaskBean bean : info.getNew_tasks()) {
                        // The sub row is built from the task's own desc and button_name, and it is
                        // inserted at index 0 of the task's sub items.
                        bean.addSubItem(0, new NewTaskSubBean(bean.getDesc(), bean.getButton_name()));
                        newTasks.add(bean);
                    }
                }
                // A null or empty newcomer list hides the section; the daily list has no such
                // container and is always shown.
                llNewTask.setVisibility(newTasks.isEmpty() ? View.GONE : View.VISIBLE);
                // setNewData replaces the adapter's list rather than appending, so repeated
                // resumes do not stack duplicate rows.
                newTaskAdapter.setNewData(newTasks);
                List<MultiItemEntity> dayTasks = new ArrayList<>();
                if (info.getDay_tasks() != null) {
                    for (DayTaskBean bean : info.getDay_tasks()) {
                        bean.addSubItem(0, new DayTaskSubBean(bean.getDesc(), bean.getButton_name()));
                        dayTasks.add(bean);
                    }
                }
                dayTaskAdapter.setNewData(dayTasks);
            }

            @Override
            protected void onErrors(Throwable e) {
                // On failure only a toast is shown; labels and lists keep whatever the last
                // successful load set.
                Toasty.error(getContext(), handleError(e)).show();
            }
        };
        observable.excuteRxJava(observable.getTaskPage());
    }

    /**
     * The sub row's button (rightButton) of the task whose row is above it.
     */
    @SuppressWarnings("unchecked")
    private void onTaskButton(BaseQuickAdapter adapter, View view, int position) {
        // getParentPosition finds the index of the parent task row for the tapped item; a negative
        // result means no parent was found, and the tap is ignored.
        int parent = adapter.getParentPosition(adapter.getData().get(position));
        if (parent < 0) {
            return;
        }
        Object task = adapter.getData().get(parent);
        // Any parent that is not a DayTaskBean is cast to NewTaskBean, which holds because each
        // list contains only its own task type.
        String taskName = task instanceof DayTaskBean ? ((DayTaskBean) task).getTask_name()
                : ((NewTaskBean) task).getTask_name();
        if ("bind_phone".equals(taskName)) {
            // The phone-binding task opens the user screen and leaves this page open, so onResume
            // reloads the tasks when the user comes back.
            IntentUtil.redirectToNextActivity(getContext(), UserBaseActivity.class, "user_center", "phone");
        } else {
            // Sharing tasks are done from the news pages (share_news) or the plans tab
            // (share_rcmd); the share itself reports the task done.
            Intent intent = new Intent(getContext(), HomeActivity.class);
            // Any name other than share_rcmd, including share_news or an unknown name, sends 0.
            intent.putExtra("rcmdlist", "share_rcmd".equals(taskName) ? 3 : 0);
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task, closing what
            // sits above it, and hands it this intent instead of creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void claimPoints() {
        // Both callbacks call hideLoading, so the spinner ends whether the claim succeeds or
        // fails.
        showLoading();
        AccountObservable<OneclickClaimPointBean> observable = new AccountObservable<OneclickClaimPointBean>(getContext()) {
            @Override
            protected void onResponse(OneclickClaimPointBean bean) {
                hideLoading();
                Toasty.success(getContext(), "领取成功").show();
                // Qualified: inside the observable, getTaskPage() is the request builder.
                MyTaskActivity.this.getTaskPage();
            }

            @Override
            protected void onErrors(Throwable e) {
                hideLoading();
                Toasty.error(getContext(), handleError(e)).show();
            }
        };
        // The claim request is sent with an empty EmptyPost body.
        observable.excuteRxJava(observable.consumptiveTicket(new EmptyPost()));
    }
}
