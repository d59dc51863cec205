/*
 * Binds AllMatchFragment's refresh layout, match list, date-picker icon and date radio group from
 * its inflated layout, and later clears them. The constructor fills the fragment's fields by id
 * with type checks, and unbind nulls them again, one call at most.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

public class AllMatchFragment_ViewBinding implements Unbinder {
  private AllMatchFragment target;

  @UiThread
  public AllMatchFragment_ViewBinding(AllMatchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ssrl_match, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
    target.imgSelectDate = Utils.findRequiredViewAsType(source, R.id.img_select_date, "field 'imgSelectDate'", ImageView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMatchFragment target = this.target;
    // The target is cleared before the fields, so a second unbind always throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMatch = null;
    target.imgSelectDate = null;
    target.rgDate = null;
  }
}
