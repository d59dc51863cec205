/*
 * Connects the phone-input fragment to its views. The constructor looks up the three required
 * views by ID and assigns them to the fragment's fields. `unbind` clears those fields and drops
 * its reference to the fragment, so a second `unbind` call throws `IllegalStateException`.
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

public class InputPhoneNumFragment_ViewBinding implements Unbinder {
  private InputPhoneNumFragment target;

  @UiThread
  public InputPhoneNumFragment_ViewBinding(InputPhoneNumFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has the wrong
    // type.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location_num, "field 'tvLocation'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.etPhone = null;
    target.btnNextStep = null;
  }
}
