/*
 * Connects BetCommonFragment's four view fields to the views with matching ids in the inflated
 * layout and clears them again on unbind. The constructor stores the target, and unbind uses that
 * field as a guard, so a second unbind throws.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class BetCommonFragment_ViewBinding implements Unbinder {
  private BetCommonFragment target;

  @UiThread
  public BetCommonFragment_ViewBinding(BetCommonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must contain all four.
    target.rvBet = Utils.findRequiredViewAsType(source, R.id.rv_bet, "field 'rvBet'", RecyclerView.class);
    target.tvTitleNow = Utils.findRequiredViewAsType(source, R.id.tv_title_now, "field 'tvTitleNow'", TextView.class);
    target.mBetHomeName = Utils.findRequiredViewAsType(source, R.id.bet_home_name, "field 'mBetHomeName'", TextView.class);
    target.mBetAwayName = Utils.findRequiredViewAsType(source, R.id.bet_away_name, "field 'mBetAwayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBet = null;
    target.tvTitleNow = null;
    target.mBetHomeName = null;
    target.mBetAwayName = null;
  }
}
