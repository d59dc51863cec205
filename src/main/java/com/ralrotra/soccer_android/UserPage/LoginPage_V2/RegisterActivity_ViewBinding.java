/*
 * Connects each RegisterActivity view field to its view in the layout and disconnects them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. Each lookup uses ButterKnife's findRequiredViewAsType, which fails
 * with the quoted field description when an id is absent or its view is of the wrong class. unbind
 * nulls every field and clears target, so calling it twice throws IllegalStateException.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards, which is how a repeated unbind
   * is detected.
   */
  private RegisterActivity target;

  @UiThread public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the window's root, so the lookups cover the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the listed class; the quoted text names the field in the
    // failure message.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.etPhoneLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_num_login, "field 'etPhoneLogin'", EditText.class);
    target.etPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_login, "field 'etPwdLogin'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'btnLogin'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.etPhoneRegister = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneRegister'", EditText.class);
    target.tvGetConfirm = Utils.findRequiredViewAsType(source, R.id.tv_get_confirm, "field 'tvGetConfirm'", TextView.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confrim_num, "field 'etConfirm'", EditText.class);
    target.etPwdRegister = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwdRegister'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'btnRegister'", TextView.class);
    target.imgQQ = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQQ'", ImageView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.newRegister = Utils.findRequiredViewAsType(source, R.id.newRegister, "field 'newRegister'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so this binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so it keeps none after
    // unbinding.
    target.llLogin = null;
    target.etPhoneLogin = null;
    target.etPwdLogin = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.llRegister = null;
    target.etPhoneRegister = null;
    target.tvGetConfirm = null;
    target.etConfirm = null;
    target.etPwdRegister = null;
    target.etNickname = null;
    target.tvAgreement = null;
    target.btnRegister = null;
    target.imgQQ = null;
    target.imgWechat = null;
    target.newRegister = null;
  }
}
