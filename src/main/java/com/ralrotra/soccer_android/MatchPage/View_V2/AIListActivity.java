/*
 * Shows a paged list of recommendation items under sticky date headers, with a fresh page fetched
 * from the network each time. onCreate binds the views, builds the adapter, pull-to-refresh and
 * scroll-based load-more in intView, then requests page 1. Each response goes to operateData,
 * which appends to the shared list and replaces the header decoration. The list field is the one
 * instance read by the adapter, the click handler and every header listener, so clearing or
 * appending it changes what all of them see. Once a response reports its page equal to its last
 * page, the adapter's last-group flag stops further loads until a refresh asks for page 1 again.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.AIInfo;
import com.ralrotra.soccer_android.Models.AIWrapperInfo;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.AIAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import io.realm.RealmList;

public class AIListActivity extends BasicActivity {

    @BindView(R.id.srl_ai)
    MySwipeRefreshLayout swipe;
    /**
     * 推荐列表
     */
    @BindView(R.id.rl_ai)
    RecyclerView rlAI;
    /**
     * 返回顶部
     */
    @BindView(R.id.img_go_to_top)
    ImageView imgTop;

    private AIAdapter aiAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to AIAdapter by reference and never reassigned; it is only cleared on refresh or
     * appended in operateData, so each change must be followed by a notifyDataSetChanged call.
     */
    private RealmList<AIInfo> list = new RealmList<AIInfo>() {
    };
    /**
     * Starting decoration with group height 60; operateData builds a replacement with height 70 on
     * each response, and only those replacements are attached to rlAI.
     */
    private PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
            .init(new PowerGroupListener() {
                @Override
                public String getGroupName(int position) {
                    // Positions past the end of the data get no group name; with 10 items,
                    // position 10 returns null instead of throwing.
                    if (position < list.size()) {
                        return list.get(position).getMatchInfo()
                                .getDate_cn();
                    } else {
                        return null;
                    }
                }

                @Override
                public View getGroupView(int position) {
                    View view = getLayoutInflater().inflate(R.layout.item_title, null, false);
                    TextView textView = view.findViewById(R.id.tv_date);
                    textView.setText(list.get(position).getMatchInfo().getDate_cn());
                    return view;
                }
            })
            .setGroupHeight(60)
            .build();
    /**
     * Next page to request: starts at 1, raised by load-more, reset to 1 by pull-to-refresh.
     */
    private int page = 1;//AI更新页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ailist);
        ButterKnife.bind(this);
        // Must run before getAIList, whose guard reads aiAdapter.isLastGroup() and would fail on a
        // null adapter.
        intView();
        getAIList(page);
    }

    private void intView() {
        //返回顶部
        imgTop.setOnClickListener(v -> rlAI.smoothScrollToPosition(0));

        //点击事件 进入推荐详情
        aiAdapter = new AIAdapter(list, (v, position) -> {
            // Items not marked clickable ignore taps; otherwise the detail screen gets the script
            // name and the item's ai_rid.
            if (list.get(position).isClickable()) {
                Intent intent = new Intent(this, WeexActivity.class);
                intent.putExtra("js", "aiDetail.js");
                intent.putExtra("ai_rid", list.get(position).getAiRid());//推荐id
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        //为推荐列表，设置适配器、布局
        rlAI.setAdapter(aiAdapter);
        rlAI.setLayoutManager(layoutManager);
        //加载布局
        aiAdapter.isFooterVisible(true);

        //下拉更新的列表
        View view = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        ImageView img = view.findViewById(R.id.img_update_loading);
        Glide.with(this).load(R.drawable.update_loading).into(img);
        swipe.setHeaderView(view);
        swipe.setOnPullRefreshListener(() -> {
            // Clearing and notifying before the fetch keeps the adapter from drawing rows that are
            // gone; the last-group reset lets later load-more calls pass getAIList's guard again.
            list.clear();
            aiAdapter.notifyDataSetChanged();
            page = 1;
            aiAdapter.setLastGroup(false);
            getAIList(page);
            // The spinner is dismissed right after the request is issued, not when the response
            // arrives.
            swipe.setRefreshing(false);
        });

        /*加载更多*/
        rlAI.addOnScrollListener(new PullToLoadMoreListener(aiAdapter, layoutManager) {
            @Override
            public void onPullToLoadMore() {
                // The counter rises even when getAIList then returns early because the last page
                // was reached; a refresh sets it back to 1.
                page += 1;
                Log.d("wxj", "PullToLoadMoreListener");
                getAIList(page);
            }
        });

    }

    /**
     * 加载指定页；已到最后一页时只允许重新加载第一页
     */
    private void getAIList(int page) {
        // After the last page is flagged, a request for page 3 returns here while page 1 goes
        // through, which is what refresh relies on.
        if (aiAdapter.isLastGroup() && page != 1) return;
        RecommendObservable<AIWrapperInfo> rxEntryObservable = new RecommendObservable<AIWrapperInfo>(this) {
            @Override
            protected void onResponse(AIWrapperInfo info) {
                operateData(info.getMathes());
                // With lastPage 2, the response for page 2 sets the flag; the items of that page
                // are still added first.
                if (info.getLastPage() == info.getPage()) {
                    aiAdapter.setLastGroup(true);
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                handleError(e);
            }
        };
        // Builds the request for the given page and runs it; the results arrive in onResponse or
        // onErrors above.
        rxEntryObservable.excuteRxJava(rxEntryObservable.getAIList(page, 1));
    }
/**
 * 将拿到的数据处理（加布局）
 * @param list
 */
    private void operateData(RealmList<AIInfo> list) {


            // The parameter shadows the field, so the field is reached as this.list and, inside
            // the listeners, as AIListActivity.this.list.
            this.list.addAll(list);
            // The old decoration is detached before the new one is added, so rlAI never holds two
            // header decorations at once.
            rlAI.removeItemDecoration(decoration);
            decoration = null;
            decoration = PowerfulStickyDecoration.Builder
                    .init(new PowerGroupListener() {
                        @Override
                        public String getGroupName(int position) {
                            if (position < AIListActivity.this.list.size()) {
                                return AIListActivity.this.list.get(position).getMatchInfo()
                                        .getDate_cn();
                            } else {
                                return null;
                            }
                        }

                        @Override
                        public View getGroupView(int position) {
                            // With no data there is no header view to show, so null is returned
                            // instead of reading index 0 of an empty list.
                            if (AIListActivity.this.list.size() == 0) {
                                return null;
                            }
                            View view = getLayoutInflater().inflate(R.layout.item_title, null, false);
                            TextView textView = view.findViewById(R.id.tv_date);
                            textView.setText(AIListActivity.this.list.get(position).getMatchInfo().getDate_cn());
                            return view;
                        }
                    })
                    .setGroupHeight(70)
                    .build();
            rlAI.addItemDecoration(decoration);
        // One notify after the decoration swap redraws the appended rows together with their new
        // headers.
        aiAdapter.notifyDataSetChanged();

    }
}
