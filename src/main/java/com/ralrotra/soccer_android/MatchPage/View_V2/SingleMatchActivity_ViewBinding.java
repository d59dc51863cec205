/*
 * Connects the match screen's activity to its layout by looking up each view id once, storing each
 * result in one of the activity's fields, and clearing those fields again in unbind. Construction
 * has to happen after the activity's content view is set, because every lookup is required and
 * fails for an id that is missing or holds a view of another type. The only state the binding
 * keeps is the target reference. unbind consumes it, so a binding can be cleared once only.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class SingleMatchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The two-argument constructor sets it and unbind nulls it,
   * and unbind uses that null to detect a repeated call.
   */
  private SingleMatchActivity target;

  /**
   * Binds against the window's decor view, so ids are searched through the whole window's view
   * tree.
   */
  @UiThread
  public SingleMatchActivity_ViewBinding(SingleMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups, so source must contain all 27 ids bound below.
   */
  @UiThread
  public SingleMatchActivity_ViewBinding(SingleMatchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here at bind time, not later as a null or cast error.
    target.tlData = Utils.findRequiredViewAsType(source, R.id.tl_match_info, "field 'tlData'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'vpData'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_invisible, "field 'rlTitle'", RelativeLayout.class);
    target.alMatch = Utils.findRequiredViewAsType(source, R.id.al_match_title, "field 'alMatch'", AppBarLayout.class);
    target.invisibaleAway = Utils.findRequiredViewAsType(source, R.id.tv_away_team_invisible_first, "field 'invisibaleAway'", TextView.class);
    target.invisibaleHome = Utils.findRequiredViewAsType(source, R.id.tv_home_team_invisible_first, "field 'invisibaleHome'", TextView.class);
    target.invisibaleScore = Utils.findRequiredViewAsType(source, R.id.tv_score_invisible_first, "field 'invisibaleScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_match_start_time, "field 'tvStartTime'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.imgAway = Utils.findRequiredViewAsType(source, R.id.img_away, "field 'imgAway'", ImageView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.homelevel = Utils.findRequiredViewAsType(source, R.id.homelevel, "field 'homelevel'", TextView.class);
    target.awaylevel = Utils.findRequiredViewAsType(source, R.id.awaylevel, "field 'awaylevel'", TextView.class);
    target.mDebugTv = Utils.findRequiredViewAsType(source, R.id.debugTV, "field 'mDebugTv'", TextView.class);
    target.rlBlur = Utils.findRequiredViewAsType(source, R.id.rl_blur, "field 'rlBlur'", RelativeLayout.class);
    target.imgblur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgblur'", ImageView.class);
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.rlwebview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rlwebview'", RelativeLayout.class);
    target.mDocker = Utils.findRequiredViewAsType(source, R.id.scollerdocker, "field 'mDocker'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebview'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
    target.mBackNew = Utils.findRequiredViewAsType(source, R.id.backNew, "field 'mBackNew'", Button.class);
  }

  /**
   * Clears every bound field, so the activity no longer holds these view references. Any read of
   * them after this yields null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleMatchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding itself no longer refers to the
    // activity either.
    this.target = null;

    target.tlData = null;
    target.vpData = null;
    target.rlTitle = null;
    target.alMatch = null;
    target.invisibaleAway = null;
    target.invisibaleHome = null;
    target.invisibaleScore = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.imgHome = null;
    target.tvHome = null;
    target.tvMatchTime = null;
    target.imgAway = null;
    target.tvAway = null;
    target.tvScore = null;
    target.homelevel = null;
    target.awaylevel = null;
    target.mDebugTv = null;
    target.rlBlur = null;
    target.imgblur = null;
    target.imgAnimation = null;
    target.imgVideo = null;
    target.rlwebview = null;
    target.mDocker = null;
    target.mWebview = null;
    target.mProgress = null;
    target.mBackNew = null;
  }
}
