/*
 * Adds one-method listener overloads for pull-to-refresh and push-to-load-more, wrapping each in
 * the library's fuller listener and dropping its distance and enable callbacks. Callers that only
 * need the refresh or load event can pass a lambda.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

public class MySwipeRefreshLayout extends SuperSwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The given listener is called without a null check whenever a refresh fires, so it must not
     * be null.
     */
    public void setOnPullRefreshListener(OnPullMyRefreshListener listener) {
        this.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onPullDistance(int i) {
            }

            @Override
            public void onPullEnable(boolean b) {
            }
        });
    }

    /**
     * As with refresh, the listener is called without a check when loading more fires, so it must
     * not be null.
     */
    public void setOnPushLoadMoreListener(OnPushMyLoadMoreListener listener) {
        this.setOnPushLoadMoreListener(new OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });
    }

    public interface OnPullMyRefreshListener {
        void onRefresh();
    }

    public interface OnPushMyLoadMoreListener {
        void onLoadMore();
    }

}
