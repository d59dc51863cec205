/*
 * Shows a paged list of expert recommendations for one match and loads further pages as the user
 * scrolls to the end. The adapter and the fetch callbacks share one list, rcmdList, and three
 * pieces of state: page, lastPage and loading. The scroll listener advances page, loadData sends
 * the request for that page, and onResponse either replaces the list (page 1) or appends to it. A
 * failed first page shows a retry button, and a failed later page rolls page back so the next
 * scroll asks for it again.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.TuiJIanInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.ExpertDetailActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Widget.Adapters.TuiJianAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab "推荐" of SingleMatchActivity: the experts' plans for this match, one page at a time. The
 * match comes in the arguments as "marchinfo" JSON, like the other tabs.
 */
public class RecommendFragment extends BaseFragment {

    private RecyclerView rvRcmd;
    private TuiJianAdapter adapter;
    /**
     * The adapter keeps this same list, so loadData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<TuiJIanInfo.RecommandationsBean> rcmdList = new ArrayList<>();
    private SingleMatchInfo matchInfo;
    /**
     * 1-based page number of the most recent request.
     */
    private int page = 1;
    /**
     * Replaced by each response, so paging stops once page reaches the last page the server
     * reports.
     */
    private int lastPage = 1;
    /**
     * True while a request is in flight, which stops scrolling from sending a second request for
     * the next page.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the inherited view field as well as returned.
        view = inflater.inflate(R.layout.fragment_match_rcmd, container, false);
        rvRcmd = (RecyclerView) view.findViewById(R.id.rv_match_rcmd);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The match must be in the "marchinfo" argument, because loadData reads its id and cnlId
        // for every request.
        matchInfo = new Gson().fromJson(getArguments().getString("marchinfo"), new TypeToken<SingleMatchInfo>() {
        }.getType());

        adapter = new TuiJianAdapter(getContext(), rcmdList);
        // A row tap opens the plan view in WeexActivity, passing the plan id from the row at that
        // position.
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "planView.js");
            intent.putExtra("id", rcmdList.get(position).getRcmd_info().getId());
            startActivity(intent);
        });
        // An avatar tap opens the expert's detail page with the uid widened to long, the type the
        // "id" extra is sent as.
        adapter.setOnItemImgClickListener((v, position) ->
                IntentUtil.redirectToNextActivity(getContext(), ExpertDetailActivity.class, "id",
                        (long) rcmdList.get(position).getExpert_info().getUid()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRcmd.setLayoutManager(manager);
        rvRcmd.setAdapter(adapter);
        rvRcmd.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page once the last row shows, while pages remain.
                if (!loading && page < lastPage
                        && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // For example, with lastPage 3, reaching the bottom on page 1 requests page 2,
                    // and with page 3 loaded the check page < lastPage stops further requests.
                    page++;
                    loadData();
                }
            }
        });
        // Only the first load shows the loading state; later pages load silently.
        showLoading();
        loadData();
    }

    private void loadData() {
        // Set before the request so the scroll listener waits until onResponse or onErrors clears
        // it.
        loading = true;
        AccountObservable<TuiJIanInfo> observable = new AccountObservable<TuiJIanInfo>(getContext()) {
            @Override
            protected void onResponse(TuiJIanInfo info) {
                loading = false;
                hideLoading();
                if (page == 1) {
                    // Page 1 replaces the list, so a retry or reload does not show rows twice.
                    rcmdList.clear();
                }
                // A null list from the server adds nothing but still updates lastPage and the
                // empty state.
                if (info.getRecommandations() != null) {
                    rcmdList.addAll(info.getRecommandations());
                }
                lastPage = info.getLast_page();
                adapter.notifyDataSetChanged();
                // The empty-state message is decided by the whole accumulated list, not by this
                // page alone.
                if (rcmdList.isEmpty()) {
                    showNoData("", "本场比赛暂无推荐");
                } else {
                    hideNoData();
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                loading = false;
                if (page == 1) {
                    // Only the first page has no rows to fall back on, so only it swaps the page
                    // for an error view with a retry button.
                    Button retry = showError(handleError(e));
                    retry.setOnClickListener(v -> {
                        showLoading();
                        // The retry sends page 1 again, because page was never advanced.
                        loadData();
                    });
                } else {
                    // Undoes the increment made in onScrolled, so the next scroll to the bottom
                    // asks for the same page again.
                    page--;
                }
            }
        };
        // The request is keyed by the match id, its cnlId and the current page.
        observable.excuteRxJava(observable.getRecommendList(matchInfo.getId(), matchInfo.getCnlId(), page));
    }
}
