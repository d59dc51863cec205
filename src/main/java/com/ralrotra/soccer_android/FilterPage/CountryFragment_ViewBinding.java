/*
 * Connects a CountryFragment to its layout: the constructor finds each bound view in the given
 * root by id and assigns it to the matching field, and unbind later drops those references. A
 * lookup fails with an error naming the field if the view is missing or has another type.
 */
package com.ralrotra.soccer_android.FilterPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CountryFragment_ViewBinding implements Unbinder {
  private CountryFragment target;

  @UiThread
  public CountryFragment_ViewBinding(CountryFragment target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.index_country, "field 'indexableLayout'", IndexableLayout.class);
    target.tvSelectedMatchCount = Utils.findRequiredViewAsType(source, R.id.tv_country_selected_matches, "field 'tvSelectedMatchCount'", TextView.class);
    target.cbAllSelected = Utils.findRequiredViewAsType(source, R.id.tv_country_all_selected, "field 'cbAllSelected'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_select_amount, "field 'tvSelected'", TextView.class);
    target.rbSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'rbSelectAll'", CheckBox.class);
    target.rbSelectNot = Utils.findRequiredViewAsType(source, R.id.btn_select_not_all, "field 'rbSelectNot'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    CountryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.tvSelectedMatchCount = null;
    target.cbAllSelected = null;
    target.tvSelected = null;
    target.rbSelectAll = null;
    target.rbSelectNot = null;
  }
}
