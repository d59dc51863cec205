/* Stand-in for SmartRefreshLayout's RefreshLayout (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it: a listener ends its refresh or load with these.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
