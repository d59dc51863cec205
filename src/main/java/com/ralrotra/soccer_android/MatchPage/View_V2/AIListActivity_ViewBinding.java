/*
 * Connects AIListActivity's three annotated view fields to views in its layout and later clears
 * them. Each lookup finds the view by id and casts it, throwing when the view is absent or of
 * another type.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

public class AIListActivity_ViewBinding implements Unbinder {
  private AIListActivity target;

  @UiThread
  public AIListActivity_ViewBinding(AIListActivity target) {
    // With no root view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIListActivity_ViewBinding(AIListActivity target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.srl_ai, "field 'swipe'", MySwipeRefreshLayout.class);
    target.rlAI = Utils.findRequiredViewAsType(source, R.id.rl_ai, "field 'rlAI'", RecyclerView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_go_to_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIListActivity target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rlAI = null;
    target.imgTop = null;
  }
}
