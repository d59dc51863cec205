/*
 * Shows the list of live-bet matches, refreshes it silently every ten seconds while the fragment
 * is resumed, and lets the user mark a match as followed. The full answer is kept in list and the
 * visible subset in listShow. That subset is chosen by league filters saved in preferences under
 * "filter1", unless "selectedall1" is set. The Handler drives the polling: loadData and onResume
 * each queue a reload ten seconds out, and onPause cancels it. Returning to the screen reapplies
 * the saved filter to the cached matches without a new request.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.Models.MatchListInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.StorePost;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.AllMatchAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import java.util.ArrayList;

public class LiveBetFragment extends MatchRootFragment {

    @BindView(R.id.ssrl_match)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;

    boolean nodata;
    /**
     * Any message triggers a silent reload, and loadData queues the next one, so each reload
     * schedules the one after it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewID(R.layout.fragment_live_bet);
        // The stored filter is JSON for a list of Leagueinfo; with nothing saved, the "[]" default
        // gives an empty list.
        filterList = new Gson().fromJson(PrefsHelper.getString(getContext(), "filter1", "[]"), new TypeToken<ArrayList<Leagueinfo>>() {
        }.getType());
    }

    @Override
    protected void initView() {
        adapter = new AllMatchAdapter(listShow, (view, position) -> {
            jumpToDetail(position, 0);
        }, 1);
        adapter.setOnStoreMatchListener((view, i) -> {
            MatchObservable<Object> observable = new MatchObservable<Object>(getContext()) {
                @Override
                protected void onErrors(Throwable throwable) {
                    // On failure the flag is flipped back, undoing the change made before the
                    // request.
                    listShow.get(i).setFocus(!listShow.get(i).isFocus());
                }

                @Override
                protected void onResponse(Object o) {
                }
            };

            // The follow state is flipped and shown at once, before the server answers.
            listShow.get(i).setFocus(!listShow.get(i).isFocus());
            adapter.notifyDataSetChanged();
            StorePost storePost = new StorePost();
            storePost.setMatchID(listShow.get(i).getId());
            observable.excuteRxJava(observable.postFocus(storePost));
        });


        manager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvMatch.getContext(), manager.getOrientation());
        // Context.getDrawable needs API 21, so older devices keep the divider's default drawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_rv_border));

        }
        rvMatch.setAdapter(adapter);
        rvMatch.setLayoutManager(manager);
        refreshLayout.setHeaderView(getHeadView());
        // Loading more on scroll does nothing here and the footer is hidden, so the list holds
        // only what loadData returns.
        rvMatch.addOnScrollListener(new PullToLoadMoreListener(adapter, manager) {
            @Override
            public void onPullToLoadMore() {

            }
        });
        rvMatch.addItemDecoration(itemDecoration);
        adapter.isFooterVisible(false);
        refreshLayout.setOnPullRefreshListener(() -> {
            // After an empty answer, pulling only stops the spinner; the timed reload still runs.
            if (nodata) {
                refreshLayout.setRefreshing(false);
                return;
            }
            handler.removeMessages(0);
            // The spinner is stopped right after the request starts, not in its callbacks.
            loadData(true);
            refreshLayout.setRefreshing(false);
            Log.d("vh", "refresh");
        });

    }


    @Override
    protected void loadData(boolean isSilent) {
        // Replaces any queued reload with one ten seconds out, so repeated calls never stack
        // timers.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 10000);
        hideNoData();
        if (!isSilent) {
            showLoading();
        }

        MatchObservable<MatchListInfo> observable = new MatchObservable<MatchListInfo>(getContext()) {
            @Override
            protected void onResponse(MatchListInfo matchListInfo) {
                list.clear();
                listShow.clear();
                list.addAll(matchListInfo.getMatches());
                // With "selectedall1" set, every match shows; otherwise only the matches
                // filterMatch keeps for the saved leagues are shown.
                if (PrefsHelper.getBool(getContext(), "selectedall1", false)) {
                    listShow.addAll(list);
                } else {
                    listShow.addAll(filterMatch(matchListInfo.getMatches(), filterList));
                }

                adapter.notifyDataSetChanged();
                hideLoading();
                nodata = false;
                // nodata follows the unfiltered answer: if matches exist but the filter hides all
                // of them, no empty message is shown.
                if (matchListInfo.getMatches().size() == 0) {
                    showNoData("暂时没有滚球比赛", "先去看看其他比赛吧");
                    nodata = true;
                }
                Log.d("notify", "loaddata");
            }

            @Override
            protected void onErrors(Throwable throwable) {
                // showError may return no button; when it returns one, tapping it retries
                // silently.
                Button button = showError(handleError(throwable));
                if (button != null) {
                    button.setOnClickListener((v) -> loadData(true));
                }
            }

        };
        observable.excuteRxJava(observable.getLiveBetMatches());
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 10000);
        // The first resume follows onCreate, whose filter and list are current, so only later
        // resumes rebuild listShow.
        if (firstIn) {
            firstIn = !firstIn;
        } else {
            listShow.clear();
            filterList = new Gson().fromJson(PrefsHelper.getString(getContext(), "filter1", "[]"), new TypeToken<ArrayList<Leagueinfo>>() {
            }.getType());
            // filterMatch is given a copy of the cached matches rather than list itself.
            ArrayList<SingleMatchInfo> list2 = new ArrayList<>();
            for (SingleMatchInfo m : list) {
                list2.add(m);
            }
            if (PrefsHelper.getBool(getContext(), "selectedall1", false)) {
                listShow.addAll(list);
            } else {
                listShow.addAll(filterMatch(list2, filterList));
            }
            Log.d("vh", "sizess: " + listShow.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling while the fragment is not visible; onResume starts it again.
        handler.removeMessages(0);
    }

}
