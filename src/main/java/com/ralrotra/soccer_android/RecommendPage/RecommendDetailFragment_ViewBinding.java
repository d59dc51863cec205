/*
 * Attaches RecommendDetailFragment's refresh layout and list view from an inflated layout, and
 * detaches them in unbind. The constructor fails if either id is missing or has another view type.
 * unbind clears the target reference first, so a second call throws instead of clearing twice.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
  private RecommendDetailFragment target;

  @UiThread
  public RecommendDetailFragment_ViewBinding(RecommendDetailFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_rcmd, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.rvRcmd = Utils.findRequiredViewAsType(source, R.id.rv_rcmd, "field 'rvRcmd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRcmd = null;
  }
}
