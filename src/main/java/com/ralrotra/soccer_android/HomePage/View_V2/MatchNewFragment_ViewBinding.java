/*
 * Fills MatchNewFragment's tlMatch, vpMatch and btnFilter with views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class MatchNewFragment_ViewBinding implements Unbinder {
  private MatchNewFragment target;

  @UiThread
  public MatchNewFragment_ViewBinding(MatchNewFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error message
    // names the field.
    target.tlMatch = Utils.findRequiredViewAsType(source, R.id.tl_match_cate, "field 'tlMatch'", TabLayout.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMatch = null;
    target.vpMatch = null;
    target.btnFilter = null;
  }
}
