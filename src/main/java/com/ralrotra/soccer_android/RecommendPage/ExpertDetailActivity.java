/*
 * Loads the expert page one page at a time through RecommendObservable. Page 1 replaces the list
 * and fills the header, later pages append plans, and the adapter's last-group flag stops further
 * loads. The fields page, rcmdList and expertInfo tie these steps together: the scroll listener
 * raises page before loading, an error steps it back, and the follow button needs expertInfo from
 * a successful first load. Tapping a plan opens WeexActivity with planView.js and that plan's id.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.Models.ExpertPageWrapperInfo;
import com.ralrotra.soccer_android.Models.ExpertStatInfo;
import com.ralrotra.soccer_android.Models.FanCountInfo;
import com.ralrotra.soccer_android.Models.RcmdListInfo;
import com.ralrotra.soccer_android.Models.WatchPost;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.RcmdExpertAdapter;

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

/**
 * An expert's page: profile, record, follow button and the expert's plans, page by page. The
 * expert is the long extra "id".
 */
public class ExpertDetailActivity extends BasicActivity {

    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvIntro;
    private TextView tvStat;
    private TextView tvWatch;
    private RcmdExpertAdapter adapter;
    /**
     * Created once and shared with the adapter, so it is cleared and refilled in place. Assigning
     * a new list would leave the adapter showing the old one.
     */
    private RealmList<RcmdListInfo> rcmdList = new RealmList<>();
    /**
     * Null until page 1 has loaded, and the follow button does nothing while it is null.
     */
    private ExpertInfo expertInfo;
    private long eid;
    /**
     * The 1-based page of plans last asked for; loadData always sends the current value.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_page);
        // A missing "id" extra gives 0, which is still sent as the expert id.
        eid = getIntent().getLongExtra("id", 0);
        findViewById(R.id.btn_expert_back).setOnClickListener(v -> finish());
        imgAvatar = (ImageView) findViewById(R.id.img_expert_avatar);
        tvName = (TextView) findViewById(R.id.tv_expert_nick);
        tvIntro = (TextView) findViewById(R.id.tv_expert_intro);
        tvStat = (TextView) findViewById(R.id.tv_expert_stat);
        tvWatch = (TextView) findViewById(R.id.tv_expert_watch);
        RecyclerView rvPlans = (RecyclerView) findViewById(R.id.rv_expert_plans);

        adapter = new RcmdExpertAdapter(rcmdList, (v, position) -> {
            Intent intent = new Intent(this, WeexActivity.class);
            intent.putExtra("js", "planView.js");
            // Reads the list at tap time, so it sees the current contents after any reload.
            intent.putExtra("id", rcmdList.get(position).getId());
            startActivity(intent);
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPlans.setLayoutManager(manager);
        rvPlans.setAdapter(adapter);
        rvPlans.addOnScrollListener(new PullToLoadMoreListener(adapter, manager) {
            @Override
            public void onPullToLoadMore() {
                // Move on only while the adapter says more pages exist. page is raised before
                // loadData so that the request asks for the next page.
                if (!adapter.isLastGroup()) {
                    page++;
                    loadData();
                }
            }
        });
        tvWatch.setOnClickListener(v -> {
            // When not logged in, this goes to registration instead of sending a follow.
            if (!UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            } else if (expertInfo != null) {
                watch();
            }
        });
        // The first load shows a loading view, which onResponse hides.
        showLoading();
        loadData();
    }

    private void loadData() {
        RecommendObservable<ExpertPageWrapperInfo> observable = new RecommendObservable<ExpertPageWrapperInfo>(this) {
            @Override
            protected void onResponse(ExpertPageWrapperInfo info) {
                hideLoading();
                // If the reply has no expert page, the current list is kept as it is.
                if (info.getExpertPage() == null) {
                    return;
                }
                // Page 1 is a fresh load: drop the old plans and redraw the header. Later pages
                // only append.
                if (page == 1) {
                    rcmdList.clear();
                    showExpert(info.getExpertPage().getExpertInfo());
                }
                if (info.getExpertPage().getExpertRcmds() != null) {
                    rcmdList.addAll(info.getExpertPage().getExpertRcmds());
                }
                // Compares the page just loaded with the reply's last page; e.g. page 3 of
                // lastpage 3 sets the flag and stops further scroll loads.
                adapter.setLastGroup(page >= info.getLastpage());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onErrors(Throwable e) {
                // Undoes the scroll listener's increment so the next scroll retries the same page.
                // Page 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                showError(handleError(e));
            }
        };
        // getExpertDetail builds the request for this expert and page, and excuteRxJava runs it
        // and delivers the result to onResponse or onErrors.
        observable.excuteRxJava(observable.getExpertDetail(eid, page));
    }

    private void showExpert(ExpertInfo info) {
        // Stored even when null, so a reply without expert info makes the follow button inactive
        // again.
        expertInfo = info;
        if (info == null) {
            return;
        }
        Glide.with(this)
                .load(info.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user))
                .into(imgAvatar);
        tvName.setText(info.getNickName());
        tvIntro.setText(info.getIntro());
        // Builds one line; e.g. fans 120, red 5, black 2 and not settled 1 give "粉丝 120  红 5  黑 2
        // 未结算 1".
        String stat = "粉丝 " + info.getFans();
        ExpertStatInfo statInfo = info.getStat();
        // Without stat, the line shows only the fan count.
        if (statInfo != null) {
            stat += "  红 " + statInfo.getRed() + "  黑 " + statInfo.getBlack() + "  未结算 " + statInfo.getNotSettle();
        }
        tvStat.setText(stat);
        showWatch(info.isFollowed());
    }

    /**
     * Label and background both follow the flag, so each call redraws the button completely.
     */
    private void showWatch(boolean followed) {
        if (followed) {
            tvWatch.setText("已关注");
            tvWatch.setBackgroundResource(R.drawable.rect_watched);
        } else {
            tvWatch.setText("+关注");
            tvWatch.setBackgroundResource(R.drawable.rect_watch2);
        }
    }

    /**
     * Flips the follow state at once, as RecommendActivity does; the reply sets the server's state
     * and an error flips it back.
     */
    private void watch() {
        RecommendObservable<FanCountInfo> observable = new RecommendObservable<FanCountInfo>(this) {
            @Override
            protected void onResponse(FanCountInfo fanCountInfo) {
                expertInfo.setFollowed(fanCountInfo.isFollowed());
                showWatch(fanCountInfo.isFollowed());
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(ExpertDetailActivity.this, handleError(e)).show();
                // Flips back from the current value, which the immediate flip in watch has already
                // changed.
                expertInfo.setFollowed(!expertInfo.isFollowed());
                showWatch(expertInfo.isFollowed());
            }
        };
        WatchPost watchPost = new WatchPost();
        watchPost.setEid(eid);
        observable.excuteRxJava(observable.watchExpert(watchPost));
        // The local flip gives instant feedback. expertInfo is non-null here because the click
        // handler checks it before calling watch.
        expertInfo.setFollowed(!expertInfo.isFollowed());
        showWatch(expertInfo.isFollowed());
    }
}
