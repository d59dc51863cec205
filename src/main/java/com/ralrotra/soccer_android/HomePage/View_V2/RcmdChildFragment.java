/*
 * Shows a paged list of recommendations for one sport, picked by the "type" argument, and lets the
 * user flip between single and combined entries with a radio group. onCreateView binds the views
 * and calls initView, which wires the adapter, pull-to-refresh and scroll-to-load-more, then runs
 * the first loadData. Each response is appended to originList, which is then re-split into
 * singleList and doubleList by the getSingle flag. The single field decides which of the two is
 * copied into rcmdList, the list the adapter renders. page and lastpage are shared by refresh,
 * load-more and the response handler to decide when to fetch and when to mark the last group.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.RcmdPageInfo;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.RcmdAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import io.realm.RealmList;

public class RcmdChildFragment extends BaseFragment {

    @BindView(R.id.rg_ball)
    RadioGroup rgBall;
    @BindView(R.id.rl_ball)
    RecyclerView rlBall;
    @BindView(R.id.swipe_ball)
    MySwipeRefreshLayout swipeBall;


    /**
     * Radio button ids in tab order; the index found here is what switchType receives, so index 0
     * means single entries and any other index means combined ones.
     */
    private int[] tabIDs = new int[]{R.id.rb_football, R.id.rb_basketball};//存放RadionButton的id便于调用

    /**
     * The adapter holds this instance, so in the shown code it is always cleared and refilled,
     * never reassigned.
     */
    RealmList<RcmdWrapperInfo> rcmdList = new RealmList<>();//主要推荐列表
    /**
     * Accumulates every page fetched since the last refresh; only the pull-to-refresh handler
     * clears it.
     */
    RealmList<RcmdWrapperInfo> originList = new RealmList<>();//服务器获取的原始推荐列表
    RealmList<RcmdWrapperInfo> singleList = new RealmList<>();//单关推荐列表
    RealmList<RcmdWrapperInfo> doubleList = new RealmList<>();//串关推荐列表

    private LinearLayoutManager manager;

    private String type = "";
    /**
     * Page to request the next time loadData runs; reset to 1 on refresh.
     */
    int page = 1;
    /**
     * Last page number reported by the server; load-more stops once page reaches it.
     */
    int lastpage = 1;

    RcmdAdapter rcmdAdapter;

    /**
     * 1 shows singleList and 0 shows doubleList; kept so each new response refills rcmdList with
     * the choice the user already made.
     */
    int single = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rcmd_child, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        rgBall.setOnCheckedChangeListener((group, checkedId) ->
        {
            // Maps the checked id back to its index; an id not in tabIDs leaves the list
            // unchanged.
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    switchType(i);
                }
            }
        });

        // Read before loadData runs at the end of this method; a type other than football or
        // basketball makes loadData send no request.
        type = getArguments().getString("type");
        //初始化彩票推荐界面
        rcmdAdapter = new RcmdAdapter(rcmdList, (view, position) -> {
            // Opens the plan page for the tapped row, passing the id of the recommendation at that
            // position in rcmdList.
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "planView.js");
            intent.putExtra("id", rcmdList.get(position).getRcmdInfos().getId());
            RcmdChildFragment.this.startActivity(intent);
        }, 0);
        rcmdAdapter.setOnAvatarClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "expertIntro.js");
            // Opens the expert intro page with the uid of the user attached to that row.
            intent.putExtra("eid", rcmdList.get(position).getUser().getUid());
            RcmdChildFragment.this.startActivity(intent);
        });
        manager = new LinearLayoutManager(getContext());
        rlBall.setAdapter(rcmdAdapter);
        rlBall.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(rlBall.getContext(),
                manager.getOrientation());
        // getContext().getDrawable needs API 21, so older devices keep the default divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decoration.setDrawable(getContext().getDrawable(R.drawable.divider_rv_border));
        }
        rlBall.addItemDecoration(decoration);
        swipeBall.setHeaderView(getHeadView());
        swipeBall.setOnPullRefreshListener(() -> {
            // Restarts from page 1 and drops the accumulated rows so the next response rebuilds
            // the lists from scratch, and resets the end flag set when page equals lastpage.
            page = 1;
            originList.clear();
            rcmdAdapter.setLastGroup(false);
            loadData();
            swipeBall.setRefreshing(false);
        });
        rlBall.addOnScrollListener(new PullToLoadMoreListener(rcmdAdapter, manager) {
            @Override
            public void onPullToLoadMore() {
                // Example: with lastpage 3, scrolling at page 1 and then 2 fetches pages 2 and 3;
                // at page 3 nothing is requested.
                if (page < lastpage) {
                    page++;
                    loadData();
                }
            }
        });
        loadData();
    }

    /**
     * Requests page number page for the current sport, sending 1 for football and 2 for
     * basketball.
     */
    final void loadData() {
        MatchObservable<RcmdPageInfo> observable = new MatchObservable<RcmdPageInfo>(getContext()) {
            @Override
            protected void onResponse(RcmdPageInfo info) {
                lastpage = info.getLastPage();
                // The three derived lists are rebuilt from originList on every response rather
                // than appended to, so a row is not listed twice across pages.
                rcmdList.clear();
                singleList.clear();
                doubleList.clear();

                // originList grows by one page per response; after pages 1 and 2 it holds both,
                // and the split below covers both.
                originList.addAll(info.getRecommandations());

                for (RcmdWrapperInfo wrapper : originList) {
                    if (wrapper.getRcmdInfos().getSingle()==1) {
                        singleList.add(wrapper);
                    }
                }
                // Rows whose single flag is neither 1 nor 0 land in neither list and are not
                // shown.
                for (RcmdWrapperInfo wrapper : originList) {
                    if (wrapper.getRcmdInfos().getSingle()==0) {
                        doubleList.add(wrapper);
                    }
                }
                // Refills rcmdList from the current radio choice so loading a later page does not
                // switch the view back.
                if (single == 1) {
                    rcmdList.addAll(singleList);
                }else {
                    rcmdList.addAll(doubleList);
                }
                rcmdAdapter.notifyDataSetChanged();
                // Marks the end once the fetched page equals lastpage; with lastpage 1 the first
                // response already sets it.
                if (page == lastpage) {
                    rcmdAdapter.setLastGroup(true);
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                // showError may return no button, so the retry handler is attached only when one
                // exists; a retry calls loadData with the same page.
                Button button = showError(handleError(e));
                if (button != null) {
                    button.setOnClickListener(v -> loadData());
                }
            }
        };
        if ("football".equals(type)) {
            observable.excuteRxJava(observable.getRcmdList(1, page));
        } else if ("basketball".equals(type)) {
            observable.excuteRxJava(observable.getRcmdList(2, page));
        }
    }

    /**
     * 切换类型
     */
    private void switchType(int index) {
        // Swaps rcmdList to the cached split without a request; before any response arrives both
        // caches are empty and the list stays empty.
        if (index == 0) {
            single = 1;
            rcmdList.clear();
            rcmdList.addAll(singleList);
        } else {
            single = 0;
            rcmdList.clear();
            rcmdList.addAll(doubleList);
        }
        rcmdAdapter.notifyDataSetChanged();
    }
}
