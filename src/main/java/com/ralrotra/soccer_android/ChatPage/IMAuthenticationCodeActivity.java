/*
 * Binds a phone number in two steps. sendSMS asks the server to text a code to the number and then
 * locks the send button for 60 seconds. bindPhone posts the country, number and code with the
 * account's uid and token headers, taken from the intent. Both steps show a DialogUtil loading
 * dialog and hide it on success and on error. The timer is cancelled in onDestroy so it stops
 * updating the button once the screen is gone.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.BindPhonePost;
import com.ralrotra.soccer_android.Models.SMSPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * Binds a phone number to an account that just logged in with WeChat or QQ and still needs one.
 * Extras "uid" and "token" are that account's; they go as request headers, since the user is not
 * stored locally until the phone is bound. On success the returned user is stored as the login
 * user, as the WeChat/QQ login does for accounts that need no binding.
 */
public class IMAuthenticationCodeActivity extends BasicActivity {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSend;
    /**
     * Null until a code has been sent; cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_authentication_code);
        findViewById(R.id.zixunback).setOnClickListener(view -> finish());
        etPhone = findViewById(R.id.et_auth_phone);
        etCode = findViewById(R.id.et_auth_code);
        tvSend = findViewById(R.id.tv_auth_send);
        tvSend.setOnClickListener(view -> sendSMS());
        findViewById(R.id.btn_auth_bind).setOnClickListener(view -> bindPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void sendSMS() {
        // Trimmed, and only checked for emptiness; the number's format is left to the server.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasty.info(this, "请输入手机号").show();
            return;
        }
        // Disabled before the request so repeated taps send no more texts; it is enabled again
        // only on error or when the countdown ends.
        tvSend.setEnabled(false);
        DialogUtil.showLoading(this, "正在发送验证码");
        AccountObservable<Object> observable = new AccountObservable<Object>(this) {
            @Override
            protected void onResponse(Object response) {
                DialogUtil.hideLoading();
                Toasty.info(IMAuthenticationCodeActivity.this, "验证码已发送至你的手机").show();
                startCountDown();
            }

            @Override
            protected void onErrors(Throwable e) {
                DialogUtil.hideLoading();
                tvSend.setEnabled(true);
                Toasty.error(IMAuthenticationCodeActivity.this, handleError(e)).show();
            }
        };
        SMSPost post = new SMSPost();
        // The country is always "CN"; the number goes as typed.
        post.setCountryCode("CN");
        post.setPhoneNumber(phone);
        observable.excuteRxJava(observable.sendSMS(post));
    }

    /**
     * The send button stays disabled for 60 s and shows the seconds left.
     */
    private void startCountDown() {
        // 60000 ms in all with a tick every 1000 ms; long division drops the fraction, so 59400 ms
        // left shows "59秒".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvSend.setText("重新获取");
                tvSend.setEnabled(true);
            }
        };
        timer.start();
    }

    private void bindPhone() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Both fields are only checked for emptiness; the code's length is not checked here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toasty.info(this, "请输入手机号和验证码").show();
            return;
        }
        DialogUtil.showLoading(this, "正在绑定");
        AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(this) {
            @Override
            protected void onResponse(AccountInfo accountInfo) {
                DialogUtil.hideLoading();
                // Storing the returned user also sets its uid and token headers for later
                // requests.
                UserManager.getInstance().createLocalLoginUser(accountInfo.getUser(), IMAuthenticationCodeActivity.this);
                Toasty.success(IMAuthenticationCodeActivity.this, "绑定成功").show();
                finish();
            }

            @Override
            protected void onErrors(Throwable e) {
                DialogUtil.hideLoading();
                Toasty.error(IMAuthenticationCodeActivity.this, handleError(e)).show();
            }
        };
        // Only extras that are present become headers; a missing extra is left out instead of
        // being sent as null.
        Map<String, String> headers = new HashMap<>();
        for (String key : new String[]{"uid", "token"}) {
            if (getIntent().getStringExtra(key) != null) {
                headers.put(key, getIntent().getStringExtra(key));
            }
        }
        BindPhonePost post = new BindPhonePost();
        post.setCountryCode("CN");
        post.setPhoneNumber(phone);
        post.setVerification(code);
        // The headers are passed with this request, since UserManager holds no user for this
        // account yet.
        observable.excuteRxJava(observable.thirdbindPhone(headers, post));
    }
}
