/*
 * Binds and clears the three view fields of RcmdChildFragment: the constructor looks each up by id
 * in source, requiring it to exist with the expected type, and unbind sets them to null so the
 * fragment no longer holds those views.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

public class RcmdChildFragment_ViewBinding implements Unbinder {
  private RcmdChildFragment target;

  @UiThread
  public RcmdChildFragment_ViewBinding(RcmdChildFragment target, View source) {
    this.target = target;

    target.rgBall = Utils.findRequiredViewAsType(source, R.id.rg_ball, "field 'rgBall'", RadioGroup.class);
    target.swipeBall = Utils.findRequiredViewAsType(source, R.id.swipe_ball, "field 'swipeBall'", MySwipeRefreshLayout.class);
    target.rlBall = Utils.findRequiredViewAsType(source, R.id.rl_ball, "field 'rlBall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcmdChildFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgBall = null;
    target.swipeBall = null;
    target.rlBall = null;
  }
}
