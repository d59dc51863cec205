/*
 * Shows the user-center screen: a profile header, balance and counter rows, and menu rows that
 * open other screens. onCreateView inflates the layout, binds the view fields through ButterKnife
 * and then lets initView attach the click listeners. Most listeners check UserManager's login
 * state first, then either open WeexActivity with a "js" script extra or send the user to
 * RegisterActivity. onResume redraws the header each time the fragment returns. Logged-out users
 * get placeholder text and zero counters; logged-in users get the cached avatar and nickname, a
 * one-time phone prompt, and an asynchronous getUserInfo refresh that fills counters and badges
 * and updates money for the withdraw row.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Models.WXPayInfo;
import com.ralrotra.soccer_android.Models.WXPayPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.UserPage.SettingActivity;
import com.ralrotra.soccer_android.UserPage.UserBaseActivity;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import es.dmoral.toasty.Toasty;

public class UserCenterFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_mine_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_user_rcmd)
    LinearLayout llUserRcmd;
    @BindView(R.id.ll_user_fans)
    LinearLayout llUserfans;
    @BindView(R.id.tv_user_rcmd)
    TextView tvUserRcmd;
    @BindView(R.id.tv_user_fans)
    TextView tvUsrFans;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.tv_user_watch)
    TextView tvUserWatch;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;//充值
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;//提现
    @BindView(R.id.rl_my_watch)
    RelativeLayout rlMyWatch;//我的关注
    @BindView(R.id.rl_my_msg)
    RelativeLayout rlMyMsg;//我的消息
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;//绑定手机
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;//帮助
    @BindView(R.id.rl_customer_center)
    RelativeLayout rlCustomer;//客服中心
    @BindView(R.id.img_expert)
    ImageView imgExpert;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.rl_rcmd_pay_record)
    RelativeLayout rlRcmdRecord;
    @BindView(R.id.rl_my_red_package)
    RelativeLayout rlMyRedPackage;

    /**
     * Set once the bind-phone prompt has been shown and never reset, so repeated onResume calls
     * show that prompt at most once per fragment instance.
     */
    private boolean dailogShow = false;
    /**
     * Balance passed to the withdraw screen; it stays 0 until a getUserInfo response arrives and
     * then holds the last fetched value.
     */
    private float money = 0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited view field and does not attach it to
        // container, so the fragment framework adds it itself.
        view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must come before initView, because every listener below is set on a bound field
        // that is null until this call.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        // About and help open without a login check; only the about page also gets the "version"
        // extra.
        rlAboutUs.setOnClickListener(view -> {
            Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
            intent.putExtra("js", "aboutus.js");
            intent.putExtra("version", "61");
            UserCenterFragment.this.startActivity(intent);
        });
        rlHelp.setOnClickListener(view -> {
            Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
            intent.putExtra("js", "help.js");
            UserCenterFragment.this.startActivity(intent);
        });
        // Logged-in users get the managerpage.js script; everyone else is sent to registration
        // with a toast.
        rlMyWatch.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
                intent.putExtra("js", "managerpage.js");
                UserCenterFragment.this.startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录，再操作提现").show();
            }
        });
        // No navigation here; the toast says the feature is under construction.
        rlMyMsg.setOnClickListener(view -> {
            Toasty.success(UserCenterFragment.this.getContext(),"正在建设中").show();
        });
        // Recharge and the red-package row further down open the same recharge.js with type "3";
        // they differ only in fromweex, "2" here and "0" there.
        llRecharge.setOnClickListener(view -> {
            if (!UserManager.getInstance().isUserLogin()){
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录，再进行充值").show();
            } else {
                Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                intent.putExtra("type","3");
                intent.putExtra("fromweex","2");
                UserCenterFragment.this.startActivity(intent);
            }
        });
        llWithdraw.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
                intent.putExtra("js", "withdraw.js");
                // Put as a float extra holding whatever money held at click time, e.g. 0.0 if the
                // user-info request has not answered yet.
                intent.putExtra("money", money);
                UserCenterFragment.this.startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录，再操作提现").show();
            }
        });
        // The name, subtitle and avatar only react when logged out, sending the user to
        // registration; when logged in, tapping them does nothing.
        tvUsername.setOnClickListener(view -> {
            if (!UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
            }
        });
        tvSubTitle.setOnClickListener(view -> {
            if (!UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
            }
        });
        imgAvatar.setOnClickListener(view -> {
            if (!UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
            }
        });
        // Customer center and settings open without a login check; customer center reuses
        // UserBaseActivity with the "user_center" key, as phone binding does with "phone".
        rlCustomer.setOnClickListener(view -> IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), UserBaseActivity.class
                , "user_center", "customer"));
        imgSetting.setOnClickListener(view -> IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), SettingActivity.class));
        rlBindPhone.setOnClickListener(view -> {
            if (!UserManager.getInstance().isUserLogin()){
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录，再绑定手机").show();
            }else {
                // Only a null phone number counts as unbound; any non-null value, even an empty
                // string, gets the already-bound toast.
                if (UserManager.getInstance().getCurrentLoginUser().getPhoneNumber() == null) {
                    IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), UserBaseActivity.class
                            , "user_center", "phone");
                } else {
                    Toasty.info(UserCenterFragment.this.getContext(), "您已经绑定了手机").show();
                }
            }
        });
        rlRcmdRecord.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
                intent.putExtra("js", "purchaseHistory.js");
                UserCenterFragment.this.startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录").show();
            }
        });
        rlMyRedPackage.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(UserCenterFragment.this.getContext(), WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                intent.putExtra("type", "3");
                intent.putExtra("fromweex", "0");
                UserCenterFragment.this.startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext(), RegisterActivity.class);
                Toasty.info(UserCenterFragment.this.getContext(), "请先注册/登录").show();
            }
        });
        // Both header texts are marked selected; a TextView runs marquee scrolling only while
        // selected or focused.
        tvUsername.setSelected(true);
        tvSubTitle.setSelected(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("vh","user manager: "+UserManager.getInstance().isUserLogin());
        // Login state is checked again on every resume, so the header follows logins and logouts
        // done on other screens.
        if (UserManager.getInstance().isUserLogin()) {
            UserInfo userInfo = UserManager.getInstance().getCurrentLoginUser();
            // Circle-cropped avatar with the default icon as placeholder and error image, so a
            // missing or failing avatar URL still shows the default.
            Glide.with(getContext()).load(userInfo.getAvatar()).apply(RequestOptions.circleCropTransform()).apply(
                    new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user)
            ).into(imgAvatar);
            tvUsername.setText(userInfo.getNickName());
            // The prompt needs both a null phone number and a prompt not yet shown; its positive
            // button opens the same phone-binding screen as rlBindPhone, and its negative button
            // only dismisses.
            if (userInfo.getPhoneNumber() == null && !dailogShow){
                new MaterialDialog.Builder(getContext()).title("登录成功").
                        content("现在就去绑定手机").positiveText("确定")
                        .positiveColor(getContext().getResources().getColor(R.color.red_e31010))
                        .negativeText("取消")
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .onPositive((dialog, which) -> IntentUtil.redirectToNextActivity(UserCenterFragment.this.getContext()
                                , UserBaseActivity.class, "user_center", "phone")).show();
                // Set right after show, so coming back from the binding screen does not open the
                // dialog again.
                dailogShow = true;
            }
            // Runs after the cached values are drawn; its response then overwrites the subtitle,
            // counters and badges with server data.
            getUserInfo();
        } else {
            // Logged-out reset: the fans row becomes INVISIBLE and keeps its space, while the
            // recommendations row becomes GONE and collapses.
            Glide.with(getContext()).load(R.mipmap.icon_default_user).apply(RequestOptions.circleCropTransform()).into(imgAvatar);
            tvSubTitle.setText("快去登录/注册使用更多功能吧");
            tvUsername.setText("还未登录");// TODO: 是显示“点击头像” 还是显示 “还未登录”
            llUserfans.setVisibility(View.INVISIBLE);
            llUserRcmd.setVisibility(View.GONE);
            tvUserCoins.setText("0");
            tvUserWatch.setText("0");
            imgExpert.setVisibility(View.GONE);
            tvManager.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog, asks the server for payment parameters with pf set to "mobile", and
     * hands a successful result to callWX; the dialog is hidden on both success and error.
     */
    private void wxPay(){
        DialogUtil.showLoading(getContext());
        AccountObservable<WXPayInfo> wxPayObservable = new AccountObservable<WXPayInfo>(getContext()) {
            @Override
            protected void onResponse(WXPayInfo wxPayInfo) {

                callWX(wxPayInfo);
                DialogUtil.hideLoading();
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d("vh",handleError(e));
                DialogUtil.hideLoading();
            }
        };
        WXPayPost wxPayPost = new WXPayPost();
        wxPayPost.setPf("mobile");
        wxPayObservable.excuteRxJava(wxPayObservable.getWXPayInfo(wxPayPost));
    }

    /**
     * Sends a WeChat PayReq built from the server's partner id, prepay id, nonce, timestamp and
     * sign only when the returned appid equals the id compared here; any other appid sends
     * nothing.
     */
    private void callWX(WXPayInfo wxPayInfo){
        Log.d("vh","wxxx: "+new Gson().toJson(wxPayInfo));
        if ("YOUR_WECHAT_APP_ID".equals(wxPayInfo.getAppid())) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = wxPayInfo.getPartnerid();
            request.prepayId = wxPayInfo.getPrepayid();
            // packageValue is the fixed "Sign=WXPay" string, not a value taken from the response.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxPayInfo.getNoncestr();
            request.timeStamp = wxPayInfo.getTimestamp();
            request.sign = wxPayInfo.getSign();
            MyApp.getApi().sendReq(request);
        }
    }

    /**
     * Fetches the logged-in user's details and applies them to the header on response.
     */
    private void getUserInfo() {
        AccountObservable<UserInfo> userInfoAccountObservable = new AccountObservable<UserInfo>(getContext()) {
            @Override
            protected void onResponse(UserInfo userInfo) {

                tvSubTitle.setText(userInfo.getIntro());
                // Experts get the fans and recommendation rows made visible with their post and
                // fan counts; others get the same hidden states as the logged-out view.
                if (userInfo.isExpert()) {
                    llUserfans.setVisibility(View.VISIBLE);
                    llUserRcmd.setVisibility(View.VISIBLE);
                    tvUserRcmd.setText(String.valueOf(userInfo.getTotalPosts()));
                    tvUsrFans.setText(String.valueOf(userInfo.getFans()));
                } else {
                    llUserfans.setVisibility(View.INVISIBLE);
                    llUserRcmd.setVisibility(View.GONE);
                }
                tvUserCoins.setText(String.valueOf(userInfo.getCoin()));
                tvUserWatch.setText(String.valueOf(userInfo.getFollowing()));
                // Copied into the field read by the withdraw listener, so the withdraw screen gets
                // the fetched balance.
                money = userInfo.getMoney();
                if (userInfo.isExpert()) {
                    imgExpert.setVisibility(View.VISIBLE);
                } else {
                    imgExpert.setVisibility(View.GONE);
                }
                // A null VIP level hides the tag; any non-null level shows the tag with getVipName
                // as its text.
                if (userInfo.getVipLevel() == null) {
                    tvManager.setVisibility(View.GONE);
                } else {
                    tvManager.setVisibility(View.VISIBLE);
                    tvManager.setText(userInfo.getVipName());
                }
            }

            // Failures are ignored, so the header keeps what onResume drew from the cached user.
            @Override
            protected void onErrors(Throwable e) {
            }
        };
        userInfoAccountObservable.excuteRxJava(userInfoAccountObservable.getUserDetail());
    }
}
