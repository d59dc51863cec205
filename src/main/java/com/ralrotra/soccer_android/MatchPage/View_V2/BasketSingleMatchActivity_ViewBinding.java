/*
 * Binds the view fields of BasketSingleMatchActivity. The constructor looks up each id under a
 * root view and assigns the result to the matching field, and unbind sets every one of those
 * fields back to null. Binding must happen after the content view is set, as onCreate does with
 * setContentView, and unbind may run only once per binder.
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

public class BasketSingleMatchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it becomes null after unbind, which marks the binder as spent.
   */
  private BasketSingleMatchActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found; the content view must already be set.
   */
  @UiThread
  public BasketSingleMatchActivity_ViewBinding(BasketSingleMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketSingleMatchActivity_ViewBinding(BasketSingleMatchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the description string, if
    // the id is missing or the view has another type. A layout lacking any of these ids therefore
    // fails at bind time rather than later.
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
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasketSingleMatchActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer holds a reference to the activity.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on; any
    // use of them after this throws NullPointerException.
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
