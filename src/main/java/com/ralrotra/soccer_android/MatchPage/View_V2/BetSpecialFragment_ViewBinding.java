/*
 * Binds a BetSpecialFragment's view fields to views found by id under a given root view, and
 * clears those fields again. The constructor looks up each view, checks its type and assigns it to
 * the matching field on the fragment. unbind sets the same twelve fields to null and drops the
 * fragment reference. The constructor must run before unbind, and unbind works only once per
 * instance.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ralrotra.soccer_android.R;

public class BetSpecialFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It becomes null in unbind, and unbind uses that null to detect a
   * second call.
   */
  private BetSpecialFragment target;

  @UiThread
  public BetSpecialFragment_ViewBinding(BetSpecialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name only labels that error message.
    target.rvHad = Utils.findRequiredViewAsType(source, R.id.rv_had, "field 'rvHad'", RecyclerView.class);
    target.rvHhad = Utils.findRequiredViewAsType(source, R.id.rv_hhad, "field 'rvHhad'", RecyclerView.class);
    target.rvGoal = Utils.findRequiredViewAsType(source, R.id.rv_total_goal, "field 'rvGoal'", RecyclerView.class);
    target.rvHalfHad = Utils.findRequiredViewAsType(source, R.id.rv_half_had, "field 'rvHalfHad'", RecyclerView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.tvHhad = Utils.findRequiredViewAsType(source, R.id.tv_hhad_amount, "field 'tvHhad'", TextView.class);
    target.tvHalfPublish = Utils.findRequiredViewAsType(source, R.id.tv_half_publish_time, "field 'tvHalfPublish'", TextView.class);
    target.tvScorePublish = Utils.findRequiredViewAsType(source, R.id.tv_score_publish_time, "field 'tvScorePublish'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // The half-had bar chart is bound like any other view; chart setup is left to the fragment.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bc_half_had, "field 'barChart'", BarChart.class);
    target.mBetHomeName = Utils.findRequiredViewAsType(source, R.id.bet_home_name, "field 'mBetHomeName'", TextView.class);
    target.mBetAwayName = Utils.findRequiredViewAsType(source, R.id.bet_away_name, "field 'mBetAwayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetSpecialFragment target = this.target;
    // A repeated unbind throws instead of passing silently, so a double teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // old views.
    target.rvHad = null;
    target.rvHhad = null;
    target.rvGoal = null;
    target.rvHalfHad = null;
    target.rvScore = null;
    target.tvHhad = null;
    target.tvHalfPublish = null;
    target.tvScorePublish = null;
    target.rlContainer = null;
    target.barChart = null;
    target.mBetHomeName = null;
    target.mBetAwayName = null;
  }
}
