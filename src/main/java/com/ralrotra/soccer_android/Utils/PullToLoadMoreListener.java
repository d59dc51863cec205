/*
 * Triggers loading of more items when a RecyclerView comes to rest with its last adapter item in
 * view. onScrolled records the last visible position, and onScrollStateChanged reads it when
 * scrolling goes idle, calling the subclass hook one second later.
 */
package com.ralrotra.soccer_android.Utils;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PullToLoadMoreListener extends RecyclerView.OnScrollListener {

    private RecyclerView.Adapter adapter;
    private LinearLayoutManager manager;
    /**
     * Updated only in onScrolled, so it stays 0 until the first scroll.
     */
    private int lastVisibleItem;

    public PullToLoadMoreListener(RecyclerView.Adapter adapter, LinearLayoutManager manager) {
        super();
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 当不滚动时
        if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断是否滚动到底部
            if (lastVisibleItem + 1 == this.adapter.getItemCount()) {
                // 加载更多功能的代码
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPullToLoadMore();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisibleItem = manager.findLastVisibleItemPosition();
    }

    public abstract void onPullToLoadMore();


}
