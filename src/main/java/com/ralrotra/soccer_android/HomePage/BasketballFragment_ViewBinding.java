/*
 * Fills the four view fields of BasketballFragment from the source view by id, each lookup
 * required and checked against the field's type. unbind sets those fields and the stored target to
 * null, so a second call throws IllegalStateException.
 */
package com.ralrotra.soccer_android.HomePage;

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

public class BasketballFragment_ViewBinding implements Unbinder {
  private BasketballFragment target;

  @UiThread
  public BasketballFragment_ViewBinding(BasketballFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails here, with the field's name in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ssrl_match, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
    target.imgSelectDate = Utils.findRequiredViewAsType(source, R.id.img_select_date, "field 'imgSelectDate'", ImageView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketballFragment target = this.target;
    // A null target means unbind has already run, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMatch = null;
    target.imgSelectDate = null;
    target.rgDate = null;
  }
}
