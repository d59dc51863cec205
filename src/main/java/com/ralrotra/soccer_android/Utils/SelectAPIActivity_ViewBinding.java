/*
 * ButterKnife binding for SelectAPIActivity that finds the RecyclerView by id and stores it in the
 * activity's rlAPI field. unbind clears the field and the target.
 */
package com.ralrotra.soccer_android.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ralrotra.soccer_android.R;

public class SelectAPIActivity_ViewBinding implements Unbinder {
  private SelectAPIActivity target;

  @UiThread
  public SelectAPIActivity_ViewBinding(SelectAPIActivity target) {
    // Searches the whole window's view tree, so the id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAPIActivity_ViewBinding(SelectAPIActivity target, View source) {
    this.target = target;

    target.rlAPI = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_api, "field 'rlAPI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAPIActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAPI = null;
  }
}
