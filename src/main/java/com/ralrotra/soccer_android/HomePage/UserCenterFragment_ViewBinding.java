/*
 * Binds and unbinds UserCenterFragment's view fields for ButterKnife, which creates this class
 * when ButterKnife.bind is called with the fragment and its inflated root. The constructor finds
 * each field's view by layout id under that root and casts it; Utils.findRequiredViewAsType throws
 * if a view is missing or has the wrong type. unbind clears the stored target and sets each of the
 * 22 bound fields to null, so the fragment no longer refers to those views. Click handling is not
 * set up here; the fragment's initView does that.
 */
package com.ralrotra.soccer_android.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind and serves as the guard
     * against a second unbind.
     */
    private UserCenterFragment target;

    @UiThread
    public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message, so a missing id points at
        // the fragment field involved.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_mine_setting, "field 'imgSetting'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.llUserRcmd = Utils.findRequiredViewAsType(source, R.id.ll_user_rcmd, "field 'llUserRcmd'", LinearLayout.class);
        target.llUserfans = Utils.findRequiredViewAsType(source, R.id.ll_user_fans, "field 'llUserfans'", LinearLayout.class);
        target.tvUserRcmd = Utils.findRequiredViewAsType(source, R.id.tv_user_rcmd, "field 'tvUserRcmd'", TextView.class);
        target.tvUsrFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'tvUsrFans'", TextView.class);
        target.tvUserCoins = Utils.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
        target.tvUserWatch = Utils.findRequiredViewAsType(source, R.id.tv_user_watch, "field 'tvUserWatch'", TextView.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.rlMyWatch = Utils.findRequiredViewAsType(source, R.id.rl_my_watch, "field 'rlMyWatch'", RelativeLayout.class);
        target.rlMyMsg = Utils.findRequiredViewAsType(source, R.id.rl_my_msg, "field 'rlMyMsg'", RelativeLayout.class);
        target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        target.rlCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer_center, "field 'rlCustomer'", RelativeLayout.class);
        target.imgExpert = Utils.findRequiredViewAsType(source, R.id.img_expert, "field 'imgExpert'", ImageView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.rlRcmdRecord = Utils.findRequiredViewAsType(source, R.id.rl_rcmd_pay_record, "field 'rlRcmdRecord'", RelativeLayout.class);
        target.rlMyRedPackage = Utils.findRequiredViewAsType(source, R.id.rl_my_red_package, "field 'rlMyRedPackage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard trips even if unbind is called again
        // later.
        this.target = null;

        // Sets every field assigned in the constructor back to null, so the fragment no longer
        // holds references to those views.
        target.imgAvatar = null;
        target.imgSetting = null;
        target.tvUsername = null;
        target.tvSubTitle = null;
        target.llUserRcmd = null;
        target.llUserfans = null;
        target.tvUserRcmd = null;
        target.tvUsrFans = null;
        target.tvUserCoins = null;
        target.tvUserWatch = null;
        target.llRecharge = null;
        target.llWithdraw = null;
        target.rlMyWatch = null;
        target.rlMyMsg = null;
        target.rlBindPhone = null;
        target.rlAboutUs = null;
        target.rlHelp = null;
        target.rlCustomer = null;
        target.imgExpert = null;
        target.tvManager = null;
        target.rlRcmdRecord = null;
        target.rlMyRedPackage = null;
    }
}
