/*
 * Links a HomeContainerFragment to its tab layout and view pager by looking each up by id in the
 * given view, and clears both on unbind. The fragment's layout must contain both views with those
 * types, or the constructor throws.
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

public class HomeContainerFragment_ViewBinding implements Unbinder {
  private HomeContainerFragment target;

  @UiThread
  public HomeContainerFragment_ViewBinding(HomeContainerFragment target, View source) {
    this.target = target;

    target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContainerFragment target = this.target;
    // Clearing target first means a second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlHome = null;
    target.vpHome = null;
  }
}
