/*
 * Finds BetContainerFragment's radio group by id when the view is bound and nulls it on unbind.
 * The target field is cleared first, so a second unbind throws.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class BetContainerFragment_ViewBinding implements Unbinder {
  private BetContainerFragment target;

  @UiThread
  public BetContainerFragment_ViewBinding(BetContainerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rg_bet view of type RadioGroup.
    target.rgBet = Utils.findRequiredViewAsType(source, R.id.rg_bet, "field 'rgBet'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgBet = null;
  }
}
