/*
 * Sets UserBaseActivity's title text and login tab group and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it works only once the activity's
 * content view is set; a missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.ralrotra.soccer_android.UserPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * Binds UserBaseActivity's title and login/register tabs; ButterKnife.bind(this) finds this class
 * by name.
 */
public class UserBaseActivity_ViewBinding implements Unbinder {
  private UserBaseActivity target;

  @UiThread
  public UserBaseActivity_ViewBinding(UserBaseActivity target) {
    // Searches the whole window, so both ids can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseActivity_ViewBinding(UserBaseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rg_login_tab, "field 'rgLogin'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, any further unbind throws.
    this.target = null;

    target.tvTitle = null;
    target.rgLogin = null;
  }
}
