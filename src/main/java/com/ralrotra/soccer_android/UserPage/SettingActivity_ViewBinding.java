/*
 * Wires SettingActivity's fields to views in its layout and clears them again. The constructor
 * looks up each view by its ID and casts it to the field's type. unbind sets every field back to
 * null and drops the reference to the activity, so a second unbind is rejected.
 */
package com.ralrotra.soccer_android.UserPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source view given, lookups run in the activity's decor view, which holds the content
    // set by setContentView, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type; the quoted field name
    // is used only in that error message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_setting_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_setting_username, "field 'tvUsername'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_subtitle, "field 'tvSubTitle'", TextView.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUser'", RelativeLayout.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'rlUpdate'", RelativeLayout.class);
    target.rlChangePwd = Utils.findRequiredViewAsType(source, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    target.rlCleanCache = Utils.findRequiredViewAsType(source, R.id.rl_clean_cache, "field 'rlCleanCache'", RelativeLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send_setting, "field 'rlSend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Target is set to null before the fields are cleared, so a repeated call fails here instead
    // of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUsername = null;
    target.tvSubTitle = null;
    target.rlLogout = null;
    target.rlUser = null;
    target.rlUpdate = null;
    target.rlChangePwd = null;
    target.rlCleanCache = null;
    target.rlSend = null;
  }
}
