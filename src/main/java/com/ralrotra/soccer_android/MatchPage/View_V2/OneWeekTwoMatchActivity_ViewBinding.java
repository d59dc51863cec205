/*
 * Fills the activity's four view fields by looking up ids under a root view, and nulls them again
 * on unbind.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class OneWeekTwoMatchActivity_ViewBinding implements Unbinder {
  private OneWeekTwoMatchActivity target;

  @UiThread
  public OneWeekTwoMatchActivity_ViewBinding(OneWeekTwoMatchActivity target) {
    // With no root given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneWeekTwoMatchActivity_ViewBinding(OneWeekTwoMatchActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an id is missing, so binding fails immediately
    // rather than leaving a null field.
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    target.zixunback = Utils.findRequiredViewAsType(source, R.id.zixunback, "field 'zixunback'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rlvMatch = Utils.findRequiredViewAsType(source, R.id.rlv_match, "field 'rlvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneWeekTwoMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusbar = null;
    target.zixunback = null;
    target.toolbar = null;
    target.rlvMatch = null;
  }
}
