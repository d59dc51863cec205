/*
 * Shows a settings screen whose header follows the login state held by UserManager, with rows for
 * the account page, logout, an update check, password change, cache clearing and a push-choice
 * dialog. onCreate binds the views through ButterKnife. onResume then runs initView each time the
 * screen returns, which rebuilds the header and sets every click listener. Logout and the
 * logged-out state both go through showLoggedOut, so the header looks the same whether the user
 * arrived logged out or has just logged out.
 */
package com.ralrotra.soccer_android.UserPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.ForgetPwdActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.DataCleanManager;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class SettingActivity extends BasicActivity {

    /**
     * Each field below is filled by ButterKnife.bind in onCreate through
     * SettingActivity_ViewBinding, so none of them may be used before that call.
     */
    @BindView(R.id.img_setting_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_setting_username)
    TextView tvUsername;
    @BindView(R.id.tv_setting_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUser;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.rl_send_setting)
    RelativeLayout rlSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running initView here, not only in onCreate, lets the header pick up a login or profile
        // change made on another screen; the listeners are simply set again each time.
        initView();
    }

    private void initView() {
        // When logged out, the avatar, name and subtitle show the same defaults as after logout().
        if (!UserManager.getInstance().isUserLogin()) {
            showLoggedOut();
        } else {
            // The avatar is circle-cropped, and the default user icon shows while it loads and if
            // the load fails.
            Glide.with(this)
                    .load(UserManager.getInstance().getCurrentLoginUser().getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user))
                    .into(imgAvatar);
            tvUsername.setText(UserManager.getInstance().getCurrentLoginUser().getNickName());
            tvSubTitle.setText(UserManager.getInstance().getCurrentLoginUser().getIntro());
        }
        // Logout runs only from the positive button of this confirmation; the negative button just
        // dismisses it.
        rlLogout.setOnClickListener((v) -> new MaterialDialog.Builder(this)
                .title("确认登出？")
                .positiveText("确定")
                .positiveColor(this.getResources().getColor(R.color.grey_555555))
                .negativeText("取消")
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> logout())
                .show());

        // A logged-in user goes to UserBaseActivity with the user_center extra set to detail,
        // which makes that screen show the personal-info page; anyone else goes to
        // RegisterActivity.
        rlUser.setOnClickListener((v) -> {
            if (UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(this, UserBaseActivity.class, "user_center", "detail");
            } else {
                IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            }
        });

        rlUpdate.setOnClickListener((v) -> {
            // The update dialog appears only when MyApp.version is greater than the fixed 61;
            // otherwise a toast reports the current version. Tapping outside or pressing back
            // can't close the dialog, so only its buttons can.
            if (61 < MyApp.version) {
                new MaterialDialog.Builder(this)
                        .title("检测到新版本，是否更新?")
                        .positiveText("确定")
                        .positiveColor(this.getResources().getColor(R.color.red_e31010))
                        .negativeText("取消")
                        .negativeColor(this.getResources().getColor(R.color.grey_a09d9d))
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .onPositive((dialog, which) -> {
                            // The positive choice hands MyApp.updateurl to whichever app handles a
                            // VIEW intent for that URI.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(MyApp.updateurl);
                            intent.setData(content_url);
                            this.startActivity(intent);
                        })
                        .cancelable(false)
                        .show();
            } else {
                Toasty.success(this, "版本1.61.0,已经是最新版本").show();
            }
        });

        imgAvatar.setOnClickListener((v) -> {
        });
        // Logged-in users reach the password change through ForgetPwdActivity; logged-out users
        // are sent to RegisterActivity instead.
        rlChangePwd.setOnClickListener((v) -> {
            if (UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(this, ForgetPwdActivity.class);
            } else {
                IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            }
        });
        rlCleanCache.setOnClickListener((v) -> {
            try {
                // The cache size is read before clearing, so the toast reports what was freed. Any
                // exception is only printed, and no toast is shown.
                String size = DataCleanManager.getTotalCacheSize(this);
                DataCleanManager.clearAllCache(this);
                Toasty.success(this, "清理成功, 共清理 " + size).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The push dialog opens with no item selected (index -1). Its callback only returns true,
        // which keeps the tapped item selected.
        rlSend.setOnClickListener((v) -> new MaterialDialog.Builder(this)
                .title("是否开启比赛推送")
                .items(new ArrayList<String>() {{
                    add("开启");
                    add("关闭");
                }})
                .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> true)
                .positiveText("选择")
                .show());
    }

    private void logout() {
        // The custom analytics account is removed before the local session is cleared. The header
        // is then reset at once, because closing the dialog does not take the activity through
        // onResume again.
        StatService.removeMultiAccount(this, StatMultiAccount.AccountType.CUSTOM);
        UserManager.getInstance().logout(this);
        showLoggedOut();
    }

    /**
     * The logged-out header: the default avatar and the login prompt.
     */
    private void showLoggedOut() {
        Glide.with(this)
                .load(R.mipmap.icon_default_user)
                .apply(RequestOptions.circleCropTransform())
                .into(imgAvatar);
        tvUsername.setText("还未登录");
        tvSubTitle.setText("快去登录/注册使用更多功能吧");
    }

    private void uploadImage() {
        // Opens a picker for any image type with request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }
}
