/*
 * Links a LiveBetFragment to its pull-to-refresh layout and match RecyclerView by looking each up
 * by id in the given view, and clears both on unbind. Both views must exist with those types in
 * the layout, or the constructor throws.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

public class LiveBetFragment_ViewBinding implements Unbinder {
  private LiveBetFragment target;

  @UiThread
  public LiveBetFragment_ViewBinding(LiveBetFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ssrl_match, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBetFragment target = this.target;
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMatch = null;
  }
}
