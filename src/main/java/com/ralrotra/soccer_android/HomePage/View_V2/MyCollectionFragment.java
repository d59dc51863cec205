/*
 * Shows the user's followed matches from local preferences: storelist holds a JSON array of match
 * ids, and each id key holds that match's JSON. loadMyData rebuilds listShow from these entries
 * and shows an empty-state message when nothing loads. It runs from loadData when the view is
 * created, and from the handler message that MatchRootFragment posts 500 ms after the page becomes
 * visible. Tapping the heart on a followed match removes its id from storelist, clears its saved
 * data, drops the row and shows a toast.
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
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.AllMatchAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Iterator;

public class MyCollectionFragment extends MatchRootFragment {

    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.ssrl_match)
    MySwipeRefreshLayout refreshLayout;

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before MatchRootFragment.onCreateView inflates resID, so the layout must
        // be set here.
        setViewID(R.layout.fragment_live_bet);

        // Replaces the base class's do-nothing handler, so each visibility message reloads the
        // list from preferences.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loadMyData();
            }
        };
    }

    @Override
    protected void initView() {
        // Tapping a row opens its detail screen with open index 0.
        adapter = new AllMatchAdapter(listShow, (view, position) -> {
            jumpToDetail(position, 0);
        }, 0);

        adapter.setOnStoreMatchListener((v, pos) -> {

            //此处用于hint用户，如果列表为空，进行提示；并且取消关注
            String data = PrefsHelper.getString(getContext(), "storelist", "[]");
            ArrayList<String> ids = new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {
            }.getType());
            Log.d("vh", "postion: " + pos);
            // Only a row currently flagged as stored is unfollowed; otherwise only the empty-list
            // check below runs.
            if (listShow.get(pos).isStore()) {
                listShow.get(pos).setStore(false);
                // The loop checks every entry, so all copies of the id are removed from storelist.
                Iterator<String> iter = ids.iterator();
                while (iter.hasNext()) {
                    if (String.valueOf(listShow.get(pos).getId())
                            .equals(iter.next())) {
                        iter.remove();
                    }

                }
                PrefsHelper.setString(getContext(), "storelist", new Gson().toJson(ids));

                // Clears the saved match data stored under its id key.
                PrefsHelper.setString(getContext(), String.valueOf(listShow.get(pos).getId()), "");

                // The removal comes after every listShow.get(pos) above, because it shifts the
                // later rows down by one.
                listShow.remove(pos);
                adapter.notifyDataSetChanged();

                Toasty.info(getContext(), "取消关注", Toast.LENGTH_SHORT, true).show();
            }

            if (listShow.size() == 0) {
                showNoData("您暂未关注任何比赛", "点亮赛事右侧红心，关注您的比赛");
            }
        });

        manager = new LinearLayoutManager(getContext());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvMatch.getContext(), manager.getOrientation());

        // Context.getDrawable(int) needs API 21; on older devices the divider keeps its default
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_rv));
        }

        rvMatch.setAdapter(adapter);
        rvMatch.setLayoutManager(manager);
        refreshLayout.setHeaderView(getHeadView());

        // Load-more does nothing and the footer is hidden, because the whole list comes from local
        // storage.
        rvMatch.addOnScrollListener(new PullToLoadMoreListener(adapter, manager) {
            @Override
            public void onPullToLoadMore() {
            }
        });

        rvMatch.addItemDecoration(itemDecoration);
        adapter.isFooterVisible(false);
        // Pull-to-refresh only stops the spinner; reloading happens in loadMyData.
        refreshLayout.setOnPullRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void loadData(boolean fromfilter) {
        loadMyData();
    }


    public void loadMyData() {

        //从本地读取已关注比赛的ID及其保存的比赛数据
        listShow.clear();
        hideNoData();
        // storelist defaults to an empty array, so with nothing saved the list stays empty and the
        // no-data message shows.
        String data = PrefsHelper.getString(getContext(), "storelist", "[]");
        ArrayList<String> ids = new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {
        }.getType());
        for (String id : ids) {
            // A missing id key defaults to "{}", so a row is still added for it; only a null parse
            // result is skipped.
            String data1 = PrefsHelper.getString(getContext(), id, "{}");
            SingleMatchInfo info = new Gson().fromJson(data1, new TypeToken<SingleMatchInfo>() {
            }.getType());
            if (info != null)
                listShow.add(info);
        }
        adapter.notifyDataSetChanged();
        if (listShow.size() == 0) {
            showNoData("您暂未关注任何比赛", "点亮赛事右侧红心，关注您的比赛");
        }

    }

}
