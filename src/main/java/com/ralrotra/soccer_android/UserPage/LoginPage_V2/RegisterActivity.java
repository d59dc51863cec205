/*
 * Runs one screen that switches between a phone login form and a registration form, and also
 * offers QQ and WeChat sign-in buttons. The click handlers set up in initView call register,
 * sendSMS or login. Each of these checks the input and throws InputException, which the handler
 * turns into a toast. Valid input goes through an AccountObservable: onResponse hides the loading
 * dialog and usually stores the returned user and closes the screen, while onErrors shows the
 * error. The isRegister flag is kept in step with which of the two layouts is visible, and
 * onResume closes the screen shortly after opening if a user is already logged in.
 */
package com.ralrotra.soccer_android.UserPage.LoginPage_V2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.PhoneLoginPost;
import com.ralrotra.soccer_android.Models.RegisterNewPost;
import com.ralrotra.soccer_android.Models.SMSPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.PBKDF2;
import com.ralrotra.soccer_android.Utils.QQCallBackListener;
import com.ralrotra.soccer_android.Utils.ScreenUtils;

import es.dmoral.toasty.Toasty;

public class RegisterActivity extends BasicActivity {

  @BindView(R.id.ll_login) LinearLayout llLogin;
  //login
  @BindView(R.id.et_phone_num_login)
  EditText etPhoneLogin;
  @BindView(R.id.et_pwd_login)
  EditText etPwdLogin;
  @BindView(R.id.rl_login)
  TextView btnLogin;
  @BindView(R.id.tv_forget_pwd)
  TextView tvForgetPwd;
  @BindView(R.id.img_qq)
  ImageView imgQQ;
  @BindView(R.id.img_wechat)
  ImageView imgWechat;

  /**
   * Shown in place of llLogin while isRegister is true; the newRegister click and onBackPressed
   * swap the two layouts.
   */
  @BindView(R.id.ll_register)
  LinearLayout llRegister;
  //register
  @BindView(R.id.et_phone_num)
  EditText etPhoneRegister;
  @BindView(R.id.tv_get_confirm)
  TextView tvGetConfirm;
  @BindView(R.id.et_confrim_num)
  EditText etConfirm;
  @BindView(R.id.et_pwd)
  EditText etPwdRegister;
  @BindView(R.id.et_nickname)
  EditText etNickname;
  @BindView(R.id.tv_agreement)
  TextView tvAgreement;
  @BindView(R.id.rl_register)
  TextView btnRegister;
  @BindView(R.id.newRegister) TextView newRegister;

  /**
   * Receives the outcome of the QQ login started from the imgQQ click, and is bound to this
   * activity when the activity is built.
   */
  private QQCallBackListener listener = new QQCallBackListener(this);
  /**
   * Carries one of the four string codes below. The click handlers compare the code with equals
   * through a string switch to pick a toast, so each constant must stay distinct.
   */
  private class InputException extends Exception {

    public InputException(String errorcode) {
      this.errorcode = errorcode;
    }

    public static final String NICKNAME_TOO_LONG = "nickname too long";
    public static final String NICKNAME_TOO_SHORT = "nickname too short";
    public static final String PWD_TOO_SHORT = "pwd too short";
    public static final String PHONE_NUM_ERROR = "phone num error";
    private String errorcode;
  }

  /**
   * Any message posted here closes the activity; onResume posts one with a 500 ms delay when a
   * user is already logged in.
   */
  private Handler handler =new Handler(){
    @Override public void handleMessage(Message msg) {
      finish();
    }
  };

  /**
   * Country code sent with registration and SMS requests; nothing in this class reassigns it.
   */
  private String registerCode = "CN";
  /**
   * Country code sent with phone login, likewise never reassigned here.
   */
  private String loginCode = "CN";
  /**
   * True while the registration form is showing; onBackPressed reads it to return to login instead
   * of closing.
   */
  private boolean isRegister = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenUtils.adaptScreen4VerticalSlide(this, 375);
    setContentView(R.layout.activity_register);
    // Fills the @BindView fields by looking them up in the window, so it must come after
    // setContentView has inflated the layout.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    newRegister.setOnClickListener(view -> {
      isRegister = true;
      llLogin.setVisibility(View.GONE);
      llRegister.setVisibility(View.VISIBLE);
    });
    imgWechat.setOnClickListener(view -> {
      StatService.trackCustomKVEvent(this, "wxlogin", null);
      // The state value is sent with the auth request and returned by WeChat with the response, so
      // the response can be matched to this request.
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "soccer";
      MyApp.getApi().sendReq(req);
    });
    imgQQ.setOnClickListener(view -> {
      // Starts QQ login only when no valid session exists; with a valid session the tap does
      // nothing.
      if (!MyApp.getTencent().isSessionValid()) {
        MyApp.getTencent().login(this, "all", listener);
      }
    });
    tvAgreement.setOnClickListener(view -> {
      Intent intent = new Intent(this, WeexActivity.class);
      intent.putExtra("js", "userAgreement.js");
      startActivity(intent);
    });
    btnLogin.setOnClickListener(view -> {
      try {
        login();
      } catch (InputException e) {
        // login throws only these two codes, so no other case is needed.
        switch (e.errorcode){
          case InputException.PHONE_NUM_ERROR:
            Toasty.info(RegisterActivity.this, "手机号码输入错误！").show();
            break;
          case InputException.PWD_TOO_SHORT:
            Toasty.info(RegisterActivity.this, "密码过短！").show();
            break;
        }
      }
    });
    tvGetConfirm.setOnClickListener(view -> {
      try {
        sendSMS();
      } catch (InputException e) {
        // sendSMS throws only PHONE_NUM_ERROR, so the code is not inspected.
        Toasty.info(RegisterActivity.this, "手机号码输入错误！").show();
      }
    });
    btnRegister.setOnClickListener(view -> {
      try {
        register();
      } catch (InputException e) {
        switch (e.errorcode){
          case InputException.PHONE_NUM_ERROR:
            Toasty.info(RegisterActivity.this, "手机号码输入错误！").show();
            break;
          case InputException.PWD_TOO_SHORT:
            Toasty.info(RegisterActivity.this, "密码过短！").show();
            break;
          case InputException.NICKNAME_TOO_LONG:
            Toasty.info(RegisterActivity.this, "昵称太长！").show();
            break;
          case InputException.NICKNAME_TOO_SHORT:
            Toasty.info(RegisterActivity.this, "昵称太短！").show();
            break;
        }
      }
    });
    tvForgetPwd.setOnClickListener(view -> {
      // Request code 1 is what onActivityResult matches to prefill the login fields.
      startActivityForResult(new Intent(this, ForgetPwdActivity.class), 1);
    });
  }

  /**
   * Checks run in order: password at least 6, then nickname length at least 1, then at most 14
   * (UTF-16 units). The first failure wins; for example, a 5-character password with an empty
   * nickname yields PWD_TOO_SHORT.
   */
  private void register() throws InputException {
    if (etPwdRegister.getText().toString().length() < 6) {
      throw new InputException(InputException.PWD_TOO_SHORT);
    }
    if (etNickname.getText().toString().length() < 1) {
      throw new InputException(InputException.NICKNAME_TOO_SHORT);
    }
    if (etNickname.getText().toString().length() > 14) {
      throw new InputException(InputException.NICKNAME_TOO_LONG);
    }
    DialogUtil.showLoading(this, "正在注册");
    AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(this) {
      @Override protected void onResponse(AccountInfo ordinaryResponse) {
        DialogUtil.hideLoading();
        // Logs out any current user before storing the user returned by registration, so the new
        // account becomes the local login.
        UserManager.getInstance().logout(getApplicationContext());
        UserManager.getInstance().createLocalLoginUser(ordinaryResponse.getUser(), getApplicationContext());
        llLogin.setVisibility(View.VISIBLE);
        finish();
      }

      @Override protected void onErrors(Throwable e) {
        DialogUtil.hideLoading();
        Toasty.error(RegisterActivity.this, handleError(e)).show();
      }
    };
    RegisterNewPost registerNewPost = new RegisterNewPost();
    registerNewPost.setCountryCode(registerCode);
    registerNewPost.setPhoneNumber(etPhoneRegister.getText().toString());
    registerNewPost.setNickName(etNickname.getText().toString());
    registerNewPost.setVerification(etConfirm.getText().toString());
    // Login also passes the password through PBKDF2.encrypt, so both requests send it in the same
    // form.
    registerNewPost.setPassword(PBKDF2.encrypt(etPwdRegister.getText().toString()));
    // Starts the request; the outcome arrives in onResponse or onErrors above.
    observable.excuteRxJava(observable.registerBySMS(registerNewPost));
  }

  /**
   * Needs exactly 11 characters. The button is disabled until the request fails or the countdown
   * ends, which blocks repeated sends.
   */
  private void sendSMS() throws InputException {
    if (etPhoneRegister.getText().toString().length() != 11) {
      throw new InputException(InputException.PHONE_NUM_ERROR);
    }
    tvGetConfirm.setClickable(false);

    DialogUtil.showLoading(this, "正在发送验证码");
    AccountObservable<Object> observable = new AccountObservable<Object>(this) {
      @Override protected void onErrors(Throwable e) {
        Toasty.error(RegisterActivity.this, handleError(e)).show();
        DialogUtil.hideLoading();
        tvGetConfirm.setClickable(true);
      }

      @Override protected void onResponse(Object ordinaryResponse) {
        DialogUtil.hideLoading();
        Toasty.info(RegisterActivity.this, "验证码已发送至你的手机").show();
        //倒计时
        new CountDownTimer(60000, 1000) {
          @Override public void onTick(long l) {
            int second = (int) (l / 1000);
            tvGetConfirm.setText("剩余" + second + "秒");
          }

          // Restores the label and re-enables the button, allowing a new code to be requested.
          @Override public void onFinish() {
            tvGetConfirm.setText("获取验证码");
            tvGetConfirm.setClickable(true);
          }
        }.start();
      }
    };
    SMSPost smsPost = new SMSPost();
    smsPost.setCountryCode(registerCode);
    smsPost.setPhoneNumber(etPhoneRegister.getText().toString());
    observable.excuteRxJava(observable.sendSMS(smsPost));
  }

  /**
   * Phone length must be exactly 11, then password length at least 6; the first failing check
   * picks the toast.
   */
  private void login() throws InputException {
    if (etPhoneLogin.getText().toString().length() != 11) {
      throw new InputException(InputException.PHONE_NUM_ERROR);
    }
    if (etPwdLogin.getText().toString().length() < 6) {
      throw new InputException(InputException.PWD_TOO_SHORT);
    }
    // Stays disabled on success because the activity finishes; onErrors re-enables it.
    btnLogin.setClickable(false);
    StatService.trackCustomKVEvent(RegisterActivity.this, "login", null);
    DialogUtil.showLoading(this, "正在登录");
    AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(this) {
      @Override protected void onResponse(AccountInfo ordinaryResponse) {
        DialogUtil.hideLoading();

        UserManager.getInstance().createLocalLoginUser(ordinaryResponse.getUser(), getApplicationContext());
        finish();
      }

      @Override protected void onErrors(Throwable e) {
        DialogUtil.hideLoading();
        Toasty.error(RegisterActivity.this, handleError(e)).show();
        btnLogin.setClickable(true);
      }
    };
    PhoneLoginPost phoneLoginPost = new PhoneLoginPost();
    phoneLoginPost.setCountryCode(loginCode);
    // Flags the request as carrying a password already encoded by PBKDF2.encrypt below.
    phoneLoginPost.setEncrypted(true);
    phoneLoginPost.setPhoneNumber(etPhoneLogin.getText().toString());
    phoneLoginPost.setPassword(PBKDF2.encrypt(etPwdLogin.getText().toString()));
    observable.excuteRxJava(observable.phoneLogin(phoneLoginPost));
  }

  /**
   * Runs every time the screen returns to the foreground. With a logged-in user it shows a toast,
   * schedules finish after 500 ms through the handler, and disables the other entry points
   * meanwhile.
   */
  @Override public void onResume() {
    super.onResume();
    if (UserManager.getInstance().isUserLogin()) {
      Toasty.success(this, "您已经登录，马上跳转").show();
      handler.sendEmptyMessageDelayed(0, 500);
      btnRegister.setClickable(false);
      tvForgetPwd.setClickable(false);
      tvGetConfirm.setClickable(false);
      imgQQ.setClickable(false);
      imgWechat.setClickable(false);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with result code 100 is handled; its phone and pwd extras are copied
    // into the login fields.
    if (requestCode == 1 && resultCode == 100) {
      String phone = data.getStringExtra("phone");
      String pwd = data.getStringExtra("pwd");
      etPhoneLogin.setText(phone);
      etPwdLogin.setText(pwd);
    }
  }

  /**
   * Back from the registration form returns to login and clears isRegister; back from login closes
   * the screen.
   */
  @Override public void onBackPressed() {
      if(isRegister){
        llLogin.setVisibility(View.VISIBLE);
        llRegister.setVisibility(View.GONE);
        isRegister=false;
      }else{
        finish();
      }
  }
}
