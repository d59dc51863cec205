/*
 * Looks up the title, web view and share text views for StokeActivity, stores them in its fields,
 * and nulls them again in unbind. The one-argument constructor searches the activity's window
 * decor view. A missing id or wrong view type makes construction fail, and unbinding twice throws
 * IllegalStateException.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralrotra.soccer_android.R;

public class StokeActivity_ViewBinding implements Unbinder {
  private StokeActivity target;

  @UiThread
  public StokeActivity_ViewBinding(StokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StokeActivity_ViewBinding(StokeActivity target, View source) {
    this.target = target;

    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBanner'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_stoke, "field 'webView'", BridgeWebView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share_webview, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner = null;
    target.webView = null;
    target.tvShare = null;
  }
}
