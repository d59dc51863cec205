/*
 * Connects the fragment's annotated fields to views in an inflated layout. The constructor looks
 * up each required view by id and type and assigns it to the target, and unbind later nulls those
 * fields and drops the target.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class NormalFilterFragment_ViewBinding implements Unbinder {
  private NormalFilterFragment target;

  @UiThread
  public NormalFilterFragment_ViewBinding(NormalFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, naming the
    // field in its message.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_common_filter, "field 'rvFilter'", RecyclerView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_select_amount, "field 'tvSelected'", TextView.class);
    target.rbSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'rbSelectAll'", CheckBox.class);
    target.rbSelectNot = Utils.findRequiredViewAsType(source, R.id.btn_select_not_all, "field 'rbSelectNot'", CheckBox.class);
    target.rbPrimary = Utils.findRequiredViewAsType(source, R.id.btn_select_primary, "field 'rbPrimary'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFilterFragment target = this.target;
    // A second unbind call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.tvSelected = null;
    target.rbSelectAll = null;
    target.rbSelectNot = null;
    target.rbPrimary = null;
  }
}
