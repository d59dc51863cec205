/*
 * Implements Unbinder for LoginNewActivity by assigning its four view fields from the layout and
 * clearing them in unbind. With no root given, the window's decor view is searched. A second
 * unbind call throws IllegalStateException, because target is set to null on the first call.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected type.
    target.rlWXLogin = Utils.findRequiredViewAsType(source, R.id.rl_wx_login, "field 'rlWXLogin'", RelativeLayout.class);
    target.rlQQLogin = Utils.findRequiredViewAsType(source, R.id.rl_qq_login, "field 'rlQQLogin'", RelativeLayout.class);
    target.tvGotoRigister = Utils.findRequiredViewAsType(source, R.id.tv_goto_rigister, "field 'tvGotoRigister'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWXLogin = null;
    target.rlQQLogin = null;
    target.tvGotoRigister = null;
    target.tvAgreement = null;
  }
}
