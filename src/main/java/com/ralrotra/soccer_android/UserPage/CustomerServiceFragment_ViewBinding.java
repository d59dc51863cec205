/*
 * Sets CustomerServiceFragment's web view and its container from the fragment's view and clears
 * both on unbind. Both ids must be present in that view with matching types, otherwise
 * findRequiredViewAsType throws while binding.
 */
package com.ralrotra.soccer_android.UserPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * Binds CustomerServiceFragment's web view and its container; ButterKnife.bind(this, view) finds
 * this class by name.
 */
public class CustomerServiceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, so one binding can be released only once.
   */
  private CustomerServiceFragment target;

  @UiThread
  public CustomerServiceFragment_ViewBinding(CustomerServiceFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_customer, "field 'webView'", WebView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so calling unbind twice throws instead of clearing
    // again.
    this.target = null;

    target.webView = null;
    target.rlContainer = null;
  }
}
