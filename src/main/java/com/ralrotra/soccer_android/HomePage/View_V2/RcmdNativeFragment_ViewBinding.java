/*
 * Connects RcmdNativeFragment's TabLayout and ViewPager fields to views found by id in source,
 * failing if either is missing or of the wrong type; unbind clears both fields and drops this
 * binding's target.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class RcmdNativeFragment_ViewBinding implements Unbinder {
  private RcmdNativeFragment target;

  @UiThread
  public RcmdNativeFragment_ViewBinding(RcmdNativeFragment target, View source) {
    this.target = target;

    target.tlRcmdCate = Utils.findRequiredViewAsType(source, R.id.tl_rcmd_cate, "field 'tlRcmdCate'", TabLayout.class);
    target.vpRcmd = Utils.findRequiredViewAsType(source, R.id.vp_rcmd, "field 'vpRcmd'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcmdNativeFragment target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRcmdCate = null;
    target.vpRcmd = null;
  }
}
