/*
 * Login screen that starts a SendAuth request through MyApp.getApi(), a QQ login through
 * MyApp.getTencent(), and links to registration and the user agreement. Login results arrive
 * outside this class, through QQCallBackListener and whatever handles the SendAuth reply. Each
 * time the screen resumes it asks UserManager whether a user is logged in; if so, it disables all
 * four controls and finishes after one second through handler. onPause hides the loading dialog
 * that the QQ button shows.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.QQCallBackListener;

import es.dmoral.toasty.Toasty;

/**
 * 登录界面
 */

public class LoginNewActivity extends BasicActivity {
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWXLogin;
    @BindView(R.id.rl_qq_login)
    RelativeLayout rlQQLogin;
    @BindView(R.id.tv_goto_rigister)
    TextView tvGotoRigister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        rlWXLogin.setOnClickListener(v -> {
            wxlogin();
        });
        rlQQLogin.setOnClickListener(v -> {
            DialogUtil.showLoading(LoginNewActivity.this, "正在打开QQ");
            // Login starts only when there is no valid session, and its results go to listener.
            if (!MyApp.getTencent().isSessionValid()) {
                MyApp.getTencent().login(this, "all", listener);
            }
        });
        tvGotoRigister.setOnClickListener(v -> {
            // Finishing here means going back from registration does not return to this screen.
            IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            finish();
        });
        tvAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WeexActivity.class);
            // The agreement page is opened by passing the script name under the key "js".
            intent.putExtra("js", "userAgreement.js");
            startActivity(intent);
        });


    }

    private void wxlogin() {
        // Logs the custom event "wxlogin" through StatService before the auth request is sent.
        StatService.trackCustomKVEvent(this, "wxlogin", null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "soccer";
        MyApp.getApi().sendReq(req);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoginNewActivity.this.finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every return to the foreground, for example after an external login
        // flow.
        if (UserManager.getInstance().isUserLogin()) {
            Toasty.success(this, "您已经登录，马上跳转").show();
            // The one-second delay lets the toast show, and making the controls unclickable stops
            // a new login from starting during the wait.
            handler.sendEmptyMessageDelayed(0, 1000);
            rlWXLogin.setClickable(false);
            rlQQLogin.setClickable(false);
            tvAgreement.setClickable(false);
            tvGotoRigister.setClickable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the dialog shown by the QQ button when the screen loses focus.
        DialogUtil.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending finish message once the activity is destroyed.
        handler.removeMessages(0);
    }
    //--------------------------QQ登陆----------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Created together with the activity and passed to the QQ login call in initView.
     */
    private QQCallBackListener listener = new QQCallBackListener(this);

}
