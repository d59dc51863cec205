/*
 * ButterKnife binding for RegisterFragment: the constructor resolves seven views from the inflated
 * layout into the fragment's fields, and unbind nulls all of them along with its own target
 * reference.
 */
package com.ralrotra.soccer_android.UserPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // class, naming the field in the message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'tvTip'", TextView.class);
    target.tvComeDown = Utils.findRequiredViewAsType(source, R.id.tv_comedown, "field 'tvComeDown'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    // viewNickname is declared as a plain View, so this lookup checks only that the id exists and
    // performs no type cast.
    target.viewNickname = Utils.findRequiredView(source, R.id.view_nickname, "field 'viewNickname'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvComeDown = null;
    target.etCode = null;
    target.etPwd = null;
    target.etNickname = null;
    target.btnRegister = null;
    target.viewNickname = null;
  }
}
