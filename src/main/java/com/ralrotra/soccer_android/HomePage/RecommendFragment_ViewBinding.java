/*
 * Binds a RecommendFragment's radio group and filter button from its inflated layout, failing with
 * an exception that names the field if either ID is missing or has another view type. Both fields
 * are cleared on unbind.
 */
package com.ralrotra.soccer_android.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.rgRcmd = Utils.findRequiredViewAsType(source, R.id.rg_rcmd, "field 'rgRcmd'", RadioGroup.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rgRcmd = null;
    target.btnFilter = null;
  }
}
