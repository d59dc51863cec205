/* Stand-in for SmartRefreshLayout's OnRefreshListener (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when the user pulls down far enough at the top; finish with finishRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}
