/*
 * Resets a forgotten password by phone verification: the user first requests an SMS code, then
 * submits the phone number, that code and a new password. sendSMS and confrim check input and
 * throw InputException, and the click listeners in initView turn each error into a toast. Each
 * request runs through an AccountObservable whose onResponse and onErrors callbacks hide the
 * loading dialog and update the UI. After a successful reset, a delayed message to handler returns
 * the phone and password to the caller with result code 100 and finishes the activity, and
 * onDestroy drops that message if it is still pending.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.ForgetPost;
import com.ralrotra.soccer_android.Models.SMSPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.PBKDF2;

import es.dmoral.toasty.Toasty;

/**
 * 忘记密码界面
 */

public class ForgetPwdActivity extends BasicActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before it
     * runs.
     */
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.tv_get_confirm)
    TextView tvGetConfirm;
    @BindView(R.id.et_confrim_num)
    EditText etConfirmNum;
    @BindView(R.id.et_pwd)
    EditText etpwd;
    @BindView(R.id.rl_confirm)
    RelativeLayout btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set, and initView already relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // sendSMS only throws the phone-number error, so this catch shows the phone message
        // without checking errorcode.
        tvGetConfirm.setOnClickListener((view) -> {
            try {
                sendSMS();
            } catch (InputException exception) {
                Toasty.info(this, "手机号码输入错误！").show();
            }
        });
        btnConfirm.setOnClickListener((view) -> {
            try {
                confrim();
            } catch (InputException exception) {
                // A String switch compares with equals, so errorcode must not be null. The
                // nickname codes are never thrown by confrim, so they and any unknown code end
                // without a toast.
                switch (exception.errorcode) {
                    case InputException.NICKNAME_TOO_LONG:
                        break;
                    case InputException.NICKNAME_TOO_SHORT:
                        break;
                    case InputException.PHONE_NUM_ERROR:
                        Toasty.info(this, "手机号码输入错误！").show();
                        break;
                    case InputException.PWD_TOO_SHORT:
                        Toasty.info(this, "密码过短！").show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void sendSMS() throws InputException {
        // Only the length is checked: exactly 11 characters, with no digit test. For example,
        // "1380013800" (10 characters) is rejected.
        if (etPhone.getText().toString().length() != 11) {
            throw new InputException(InputException.PHONE_NUM_ERROR);
        }
        // The button is disabled before the request so repeated taps cannot send more requests. It
        // is enabled again in onErrors, or in onFinish once the countdown ends.
        tvGetConfirm.setClickable(false);
        DialogUtil.showLoading(this, "正在发送验证码");
        AccountObservable<Object> observable = new AccountObservable<Object>(this) {
            @Override
            protected void onErrors(Throwable e) {
                Toasty.error(ForgetPwdActivity.this, handleError(e)).show();
                DialogUtil.hideLoading();
                tvGetConfirm.setClickable(true);
            }

            @Override
            protected void onResponse(Object o) {
                DialogUtil.hideLoading();
                Toasty.info(ForgetPwdActivity.this, "验证码已发送至你的手机").show();
                // Counts down 60 seconds in 1-second ticks, and the button stays unclickable until
                // onFinish.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 59400 ms left shows as 59 seconds.
                        int time = (int) (millisUntilFinished / 1000);
                        tvGetConfirm.setText("剩余" + time + "秒");
                    }

                    @Override
                    public void onFinish() {
                        tvGetConfirm.setText("获取验证码");
                        tvGetConfirm.setClickable(true);
                    }
                }.start();

            }
        };
        SMSPost post = new SMSPost();
        post.setCountryCode("CN");
        post.setPhoneNumber(etPhone.getText().toString());
        // The request is sent only here, after both callbacks are defined.
        observable.excuteRxJava(observable.sendSMS(post));
    }

    private void confrim() throws InputException {

        // Uses the same phone rule as sendSMS. The password is checked only after the phone
        // passes, so at most one error is reported per tap. The verification code is not checked
        // locally.
        if (etPhone.getText().toString().length() != 11) {
            throw new InputException(InputException.PHONE_NUM_ERROR);
        } else if (etpwd.getText().toString().length() < 6) {
            throw new InputException(InputException.PWD_TOO_SHORT);
        }
        DialogUtil.showLoading(this, "正在修改");
        AccountObservable<Object> observable = new AccountObservable<Object>(this) {
            @Override
            protected void onResponse(Object o) {
                DialogUtil.hideLoading();
                Toasty.success(ForgetPwdActivity.this, "修改成功").show();
                // The 500 ms delay lets the success toast appear before handler finishes the
                // activity.
                handler.sendEmptyMessageDelayed(0, 500);
            }

            @Override
            protected void onErrors(Throwable e) {
                DialogUtil.hideLoading();
                Toasty.error(ForgetPwdActivity.this, handleError(e)).show();
            }
        };
        ForgetPost post = new ForgetPost();
        post.setCountryCode("CN");
        post.setPhoneNumber(etPhone.getText().toString());
        post.setVerification(etConfirmNum.getText().toString());
        // The new password is sent as the output of PBKDF2.encrypt, and setEncrypted(true) marks
        // it as such.
        post.setPassword(PBKDF2.encrypt(etpwd.getText().toString()));
        post.setEncrypted(true);
        observable.excuteRxJava(observable.postResetPwd(post));
    }

    /**
     * Carries one of the string constants below as errorcode, and the listeners in initView choose
     * their toast by it.
     */
    private class InputException extends Exception {
        private String errorcode;
        public static final String NICKNAME_TOO_SHORT = "nickname too short";
        public static final String NICKNAME_TOO_LONG = "nickname too long";
        public static final String PHONE_NUM_ERROR = "phone num error";
        public static final String PWD_TOO_SHORT = "pwd too short";

        public InputException(String code) {
            errorcode = code;
        }
    }

    /**
     * Ignores msg.what. It returns the raw text of the phone and password fields, not the value
     * sent to the server, under "phone" and "pwd" with result code 100.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            intent.putExtra("phone", etPhone.getText().toString());
            intent.putExtra("pwd", etpwd.getText().toString());
            setResult(100, intent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed what-0 message so setResult and finish do not run after the activity
        // is destroyed.
        handler.removeMessages(0);
    }
}
