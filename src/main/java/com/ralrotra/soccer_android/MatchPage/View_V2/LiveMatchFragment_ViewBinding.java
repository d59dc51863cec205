/*
 * Binds a LiveMatchFragment's view fields to views found by id under a root view, and clears them
 * on unbind. The views fall into four sections: live bet, live events, distribution and
 * statistics. Each section has a container, a title row and a drop image, plus its own lists, pie
 * charts, bar charts and text labels. The constructor looks up each view with a type check and
 * assigns it to the fragment. unbind sets those same thirty-six fields to null and drops the
 * fragment reference. unbind may be called only once per instance.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ralrotra.soccer_android.R;

public class LiveMatchFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind so that a second unbind can be detected.
   */
  private LiveMatchFragment target;

  @UiThread
  public LiveMatchFragment_ViewBinding(LiveMatchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different class. The
    // quoted field name appears in that message, so a layout change that removes or retypes a view
    // fails here at once.
    target.llLiveBet = Utils.findRequiredViewAsType(source, R.id.ll_live_bet, "field 'llLiveBet'", LinearLayout.class);
    target.llLiveBetTitle = Utils.findRequiredViewAsType(source, R.id.ll_live_bet_title, "field 'llLiveBetTitle'", RelativeLayout.class);
    target.llLiveBetContent = Utils.findRequiredViewAsType(source, R.id.ll_live_bet_content, "field 'llLiveBetContent'", LinearLayout.class);
    target.rvLiveBet = Utils.findRequiredViewAsType(source, R.id.rv_live_bet, "field 'rvLiveBet'", RecyclerView.class);
    target.llLiveEvent = Utils.findRequiredViewAsType(source, R.id.ll_live_event, "field 'llLiveEvent'", LinearLayout.class);
    target.llLiveEventTitle = Utils.findRequiredViewAsType(source, R.id.ll_live_event_title, "field 'llLiveEventTitle'", RelativeLayout.class);
    target.llLiveEventContent = Utils.findRequiredViewAsType(source, R.id.ll_live_event_content, "field 'llLiveEventContent'", LinearLayout.class);
    // The home_red and away_blue labels go into the tvHomeRed and tvAwayBlue fields of the event
    // section.
    target.tvHomeRed = Utils.findRequiredViewAsType(source, R.id.home_red, "field 'tvHomeRed'", TextView.class);
    target.tvAwayBlue = Utils.findRequiredViewAsType(source, R.id.away_blue, "field 'tvAwayBlue'", TextView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rvEvent'", RecyclerView.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.llDistributionTitle = Utils.findRequiredViewAsType(source, R.id.ll_distribution_title, "field 'llDistributionTitle'", RelativeLayout.class);
    target.llStatistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    target.llStatisticsTitle = Utils.findRequiredViewAsType(source, R.id.ll_statistics_title, "field 'llStatisticsTitle'", RelativeLayout.class);
    target.llStatisticsContent = Utils.findRequiredViewAsType(source, R.id.ll_statistics_content, "field 'llStatisticsContent'", LinearLayout.class);
    target.tvStatHome = Utils.findRequiredViewAsType(source, R.id.tv_stat_home, "field 'tvStatHome'", TextView.class);
    target.tvStatAway = Utils.findRequiredViewAsType(source, R.id.tv_stat_away, "field 'tvStatAway'", TextView.class);
    target.rvStat = Utils.findRequiredViewAsType(source, R.id.rv_stat, "field 'rvStat'", RecyclerView.class);
    // The four drop images belong to the event, bet, statistics and distribution title rows, in
    // that order; the field names and ids keep their spellings as they stand.
    target.imgLiveEvent = Utils.findRequiredViewAsType(source, R.id.img_live_event_drop, "field 'imgLiveEvent'", ImageView.class);
    target.imgliveBet = Utils.findRequiredViewAsType(source, R.id.img_live_bet_drop, "field 'imgliveBet'", ImageView.class);
    target.imgLiveStat = Utils.findRequiredViewAsType(source, R.id.img_statistics_drop, "field 'imgLiveStat'", ImageView.class);
    target.imgLiveDis = Utils.findRequiredViewAsType(source, R.id.img_distribution_drop, "field 'imgLiveDis'", ImageView.class);
    // Three pie charts, for the controll_ball, attack and dangerass_attack ids, each paired below
    // with a home label, an away label and a title label.
    target.pcControllBall = Utils.findRequiredViewAsType(source, R.id.piechat_controll_ball, "field 'pcControllBall'", PieChart.class);
    target.pcAttack = Utils.findRequiredViewAsType(source, R.id.piechart_attack, "field 'pcAttack'", PieChart.class);
    target.pcDangerassAttack = Utils.findRequiredViewAsType(source, R.id.piechart_dangerass_attack, "field 'pcDangerassAttack'", PieChart.class);
    // The away label is bound before the home label here, unlike the attack and controll_ball
    // pairs that follow; the order of lookups has no effect on the result.
    target.tvAwayDangrassAttack = Utils.findRequiredViewAsType(source, R.id.tv_away_dangerass_attack, "field 'tvAwayDangrassAttack'", TextView.class);
    target.tvhomeDangrassAttack = Utils.findRequiredViewAsType(source, R.id.tv_home_dangerass_attack, "field 'tvhomeDangrassAttack'", TextView.class);
    target.tvHomeAttack = Utils.findRequiredViewAsType(source, R.id.tv_home_attack, "field 'tvHomeAttack'", TextView.class);
    target.tvAwayAttack = Utils.findRequiredViewAsType(source, R.id.tv_away_attack, "field 'tvAwayAttack'", TextView.class);
    target.tvHomeControllBall = Utils.findRequiredViewAsType(source, R.id.tv_home_controll_ball, "field 'tvHomeControllBall'", TextView.class);
    target.tvAwayControllBall = Utils.findRequiredViewAsType(source, R.id.tv_away_controll_ball, "field 'tvAwayControllBall'", TextView.class);
    target.tvTitleAttack = Utils.findRequiredViewAsType(source, R.id.tv_title_attack, "field 'tvTitleAttack'", TextView.class);
    target.tvTitleDangerassAttack = Utils.findRequiredViewAsType(source, R.id.tv_title_dangerass_attack, "field 'tvTitleDangerassAttack'", TextView.class);
    target.tvTitleControllBall = Utils.findRequiredViewAsType(source, R.id.tv_title_controllball, "field 'tvTitleControllBall'", TextView.class);
    // The two bar charts, jinqiubar and shiqiubar, are the last views bound.
    target.jinqiuBar = Utils.findRequiredViewAsType(source, R.id.jinqiubar, "field 'jinqiuBar'", BarChart.class);
    target.shiqiubar = Utils.findRequiredViewAsType(source, R.id.shiqiubar, "field 'shiqiubar'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMatchFragment target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is cleared first, so this binding no longer keeps the fragment alive
    // even while the fields are being nulled.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added to one method has to be
    // added to the other, or the fragment keeps a view from a destroyed hierarchy.
    target.llLiveBet = null;
    target.llLiveBetTitle = null;
    target.llLiveBetContent = null;
    target.rvLiveBet = null;
    target.llLiveEvent = null;
    target.llLiveEventTitle = null;
    target.llLiveEventContent = null;
    target.tvHomeRed = null;
    target.tvAwayBlue = null;
    target.rvEvent = null;
    target.llDistribution = null;
    target.llDistributionTitle = null;
    target.llStatistics = null;
    target.llStatisticsTitle = null;
    target.llStatisticsContent = null;
    target.tvStatHome = null;
    target.tvStatAway = null;
    target.rvStat = null;
    target.imgLiveEvent = null;
    target.imgliveBet = null;
    target.imgLiveStat = null;
    target.imgLiveDis = null;
    target.pcControllBall = null;
    target.pcAttack = null;
    target.pcDangerassAttack = null;
    target.tvAwayDangrassAttack = null;
    target.tvhomeDangrassAttack = null;
    target.tvHomeAttack = null;
    target.tvAwayAttack = null;
    target.tvHomeControllBall = null;
    target.tvAwayControllBall = null;
    target.tvTitleAttack = null;
    target.tvTitleDangerassAttack = null;
    target.tvTitleControllBall = null;
    target.jinqiuBar = null;
    target.shiqiubar = null;
  }
}
