/* Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when the user pushes past the end of the content; finish with finishLoadMore(). */
    void onLoadMore(RefreshLayout refreshLayout);
}
