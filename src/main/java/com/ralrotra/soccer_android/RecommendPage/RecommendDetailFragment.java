/*
 * Shows one paged list of recommendations for a numeric tag. Each page is fetched through a
 * RecommendObservable and added to rcmdList, which the RcmdAdapter renders directly. loadData
 * reads a filter saved in preferences under "rcmddata" plus the tag and picks which request
 * argument carries it. Its response callback clears the list on page 1, appends the results and
 * marks the last page on the adapter. Pull-to-refresh resets page to 1, scrolling to the end
 * raises it, and a failed later page steps it back; the static fromFilter flag forces a reload
 * when the fragment becomes visible.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.LikedInfo;
import com.ralrotra.soccer_android.Models.RcmdCollectPost;
import com.ralrotra.soccer_android.Models.RcmdListInfo;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Models.RecommandationsInfo;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.RcmdAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MyDividerItemDecorator;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

public class RecommendDetailFragment extends BaseFragment {

    @BindView(R.id.swipe_rcmd)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_rcmd)
    RecyclerView rvRcmd;
    /**
     * Sent with every list request and part of the preferences key for the saved filter; it starts
     * from the "tag" argument and can be replaced by the "filtertag" preference.
     */
    private int tag;
    private String storeData;
    /**
     * Static, so every instance shares it: the first instance to report itself visible reloads,
     * and the flag is then cleared for all the others.
     */
    public static boolean fromFilter;

    RcmdAdapter rcmdAdapter;
    /**
     * Handed to the adapter, so adapter positions index straight into this list, and the click
     * handlers read items from it by position.
     */
    RealmList<RcmdWrapperInfo> rcmdList = new RealmList<>();
    /**
     * 1-based page of the latest request; raised before a load-more request and lowered again if
     * that request fails.
     */
    int page = 1;
    private LinearLayoutManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recommend_detail, container, false);
        ButterKnife.bind(this, view);
        tag = getArguments().getInt("tag");
        // The adapter has to exist before loadData runs, because both request callbacks use
        // rcmdAdapter.
        initView();
        loadData(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called only for its side effect, since the override below reloads the list when
        // fromFilter is set.
        getUserVisibleHint();
    }

    @Override
    public boolean getUserVisibleHint() {
        boolean visible = super.getUserVisibleHint();
        if (visible) {
            if (fromFilter) {
                page = 1;
                rcmdAdapter.setLastGroup(false);
                tag = PrefsHelper.getInt(getContext(), "filtertag", 100);
                loadData(false);
            }
            fromFilter = false;
        }
        return visible;
    }

    /**
     * isSilent only skips showLoading; both callbacks still call hideLoading.
     */
    final void loadData(final boolean isSilent) {
        hideNoData();
        // A saved filter is a JSON string array: element 0 picks the filter kind and element 1
        // holds its comma-separated values.
        storeData = PrefsHelper.getString(getContext(), "rcmddata" + tag, "");
        if(!isSilent) showLoading();
        RecommendObservable<RecommandationsInfo> observable=new RecommendObservable<RecommandationsInfo>(getContext()) {
            @Override
            protected void onResponse(RecommandationsInfo recommandationsInfo) {
                hideLoading();
                // Page 1 replaces the list; any later page is appended to what is already shown.
                if(page==1) rcmdList.clear();
                rcmdList.addAll(recommandationsInfo.getRecommandations());
                // For example, with a last page of 3, loading page 3 sets the adapter's last-group
                // mark, and loading page 1 or 2 clears it.
                if(page==recommandationsInfo.getLastPage()){
                    rcmdAdapter.setLastGroup(true);
                }else{
                    rcmdAdapter.setLastGroup(false);
                }
                rcmdAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onErrors(Throwable e) {
                hideLoading();
                // A failed first page shows either the empty state or an error with a retry
                // button. A failed later page only rolls page back, so the next load-more asks for
                // the same page again.
                if(page==1){
                        // handleError turns the throwable into a string; the code "50006" is
                        // handled as an empty result rather than as an error.
                        if("50006".equals(handleError(e))){
                            rcmdAdapter.setLastGroup(true);
                            rcmdAdapter.notifyDataSetChanged();
                            showNoData("", "暂时没有解读数据");
                        }else{
                            Button retry = showError(handleError(e));
                            if (retry != null) {
                                retry.setOnClickListener(v -> loadData(false));
                            }
                        }
                } else {
                    page--;
                }
            }
        };
        if ("".equals(storeData)) {
            observable.excuteRxJava(observable.getRcmdList(null,null,null,null,null,null,tag,page,null));
        } else {
            Gson gson=new Gson();
            String[] data = gson.fromJson(storeData, new TypeToken<String[]>() {}.getType());
            // Gson returns null for JSON null input, so that case also falls back to the
            // unfiltered request.
            if (data == null) {
                observable.excuteRxJava(observable.getRcmdList(null,null,null,null,null,null,tag,page,null));
                return;
            }
            // Commas become "|" before sending, so "12,15" is sent as "12|15"; an empty value
            // falls back to the unfiltered request.
            data[1] = data[1].replace(",", "|");
            if ("".equals(data[1])) {
                observable.excuteRxJava(observable.getRcmdList(null,null,null,null,null,null,tag,page,null));
            } else {
                // Kind "0" puts the values in the fourth argument and "1" in the fifth; "2" parses
                // them as one integer for the last argument. Any other kind sends no request.
                switch (data[0]) {
                    case "0":
                        observable.excuteRxJava(observable.getRcmdList(null,null,null,data[1],null,null,tag,page,null));
                        break;
                    case "1":
                        observable.excuteRxJava(observable.getRcmdList(null,null,null,null,data[1],null,tag,page,null));
                        break;
                    case "2":
                        observable.excuteRxJava(observable.getRcmdList(null,null,null,null,null,null,tag,page,Integer.parseInt(data[1])));
                        break;
                }
            }
        }

    }

    private void initView() {
        // Row taps open the plan view for the item's id when a user is signed in, and registration
        // otherwise; avatar and like taps below follow the same check.
        rcmdAdapter=new RcmdAdapter(rcmdList, (View v, int position) -> {
            if(!UserManager.getInstance().isUserLogin()){
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }else{
                Intent intent=new Intent(getContext(),WeexActivity.class);
                intent.putExtra("js","planView.js");
                intent.putExtra("id",rcmdList.get(position).getRcmdInfos().getId());
                startActivity(intent);

            }
        },1);
        rcmdAdapter.setOnAvatarClickListener((View v, int position) -> {
            if(!UserManager.getInstance().isUserLogin()){
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }else{
                IntentUtil.redirectToNextActivity(getContext(), ExpertDetailActivity.class,"id",rcmdList.get(position).getUser().getUid());
            }
        });
        rcmdAdapter.setOnLikeClickListener((View v, int position) -> {
            if(!UserManager.getInstance().isUserLogin()){
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }else{
                // like changes this RcmdListInfo in place, so the adapter picks up the change when
                // it is next notified.
                like(rcmdList.get(position).getRcmdInfos());
            }
        });
        manager=new LinearLayoutManager(getContext());
        rvRcmd.setAdapter(rcmdAdapter);
        rvRcmd.setLayoutManager(manager);
        rcmdAdapter.isFooterVisible(true);
        rvRcmd.setNestedScrollingEnabled(false);
        // The divider decoration is added only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            MyDividerItemDecorator dividerItemDecorator = new MyDividerItemDecorator(
                    rvRcmd.getContext(),
                    manager.getOrientation(),
                    ContextCompat.getDrawable(getContext(), R.drawable.divider_rv_border));
            rvRcmd.addItemDecoration(dividerItemDecorator);
        }
        // Refresh reloads page 1 without the loading view and turns the refresh indicator off at
        // once, without waiting for the response.
        refreshLayout.setOnPullRefreshListener(() -> {
            page=1;
            loadData(true);
            refreshLayout.setRefreshing(false);
        });
        refreshLayout.setHeaderView(getHeadView());
        rvRcmd.addOnScrollListener(new PullToLoadMoreListener(rcmdAdapter,manager) {
            @Override
            public void onPullToLoadMore() {
                // page is raised before the request; onErrors lowers it again if this page fails.
                page++;
                loadData(true);
            }
        });
    }

    /**
     * Updates the item optimistically: right after starting the request it flips liked and raises
     * the count by one. A response overwrites liked with the server's value and leaves the count
     * alone. An error shows a toast, lowers the count by one and flips liked back.
     */
    private void like(RcmdListInfo rcmdListInfo) {
        RecommendObservable<LikedInfo> observable=new RecommendObservable<LikedInfo>(getContext()) {
            @Override
            protected void onResponse(LikedInfo likedInfo) {
                rcmdListInfo.setLiked(likedInfo.isLiked());
                rcmdAdapter.notifyDataSetChanged();
            }
            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(getContext(),handleError(e)).show();
                rcmdListInfo.setLikeAccount(rcmdListInfo.getLikeAccount()-1);
                rcmdListInfo.setLiked(!rcmdListInfo.isLiked());
                rcmdAdapter.notifyDataSetChanged();
            }
        };
        RcmdCollectPost rcmdCollectPost=new RcmdCollectPost();
        rcmdCollectPost.setRcmdID(rcmdListInfo.getId());
        observable.excuteRxJava(observable.likePlan(rcmdCollectPost));
        rcmdListInfo.setLiked(!rcmdListInfo.isLiked());
        rcmdListInfo.setLikeAccount(rcmdListInfo.getLikeAccount()+1);
        rcmdAdapter.notifyDataSetChanged();
    }
}
