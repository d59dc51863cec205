/*
 * Finds the filter screen's radio group and confirm text view in the window's decor view and hands
 * them to MatchFilterNewActivity; unbind nulls them again. Binding needs the content view already
 * set, and unbind may run only once.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * Binds the filter screen's tab group and confirm button from its decor view (the binding
 * ButterKnife.bind(this) looks up; without it both fields stay null).
 */
public class MatchFilterNewActivity_ViewBinding implements Unbinder {
  private MatchFilterNewActivity target;

  @UiThread
  public MatchFilterNewActivity_ViewBinding(MatchFilterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchFilterNewActivity_ViewBinding(MatchFilterNewActivity target, View source) {
    this.target = target;

    // Throws if rg_filter is missing or is not a RadioGroup, naming the field in the message.
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFilter = null;
    target.tvConfirm = null;
  }
}
