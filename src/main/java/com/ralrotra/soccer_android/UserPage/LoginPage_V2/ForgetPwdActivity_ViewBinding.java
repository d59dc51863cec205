/*
 * Implements Unbinder for ForgetPwdActivity by assigning its five view fields from the layout and
 * later setting them back to null. The one-argument constructor uses the window's decor view as
 * the root for the lookups. unbind can run only once, and a second call throws
 * IllegalStateException.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.tvGetConfirm = Utils.findRequiredViewAsType(source, R.id.tv_get_confirm, "field 'tvGetConfirm'", TextView.class);
    target.etConfirmNum = Utils.findRequiredViewAsType(source, R.id.et_confrim_num, "field 'etConfirmNum'", EditText.class);
    target.etpwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etpwd'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'btnConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind call hits the null check above.
    this.target = null;

    target.etPhone = null;
    target.tvGetConfirm = null;
    target.etConfirmNum = null;
    target.etpwd = null;
    target.btnConfirm = null;
  }
}
