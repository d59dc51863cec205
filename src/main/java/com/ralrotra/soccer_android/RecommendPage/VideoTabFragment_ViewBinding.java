/*
 * Fills VideoTabFragment's tab bar and pager fields from the given view and clears them again on
 * unbind. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * view passed in must contain both.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * The binding ButterKnife.bind looks up for VideoTabFragment: its category tabs and pager.
 */
public class VideoTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were set; null after unbind, which marks this binding as spent.
   */
  private VideoTabFragment target;

  @UiThread
  public VideoTabFragment_ViewBinding(VideoTabFragment target, View source) {
    this.target = target;

    target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tlHome = null;
    target.vpHome = null;
  }
}
