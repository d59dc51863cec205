/*
 * Drives one screen for three flows chosen by the "tag" argument: "login" binds the phone number
 * passed in to an account, "register" creates an account with a nickname, and "forget" sets a new
 * password. A 60-second countdown shows how long remains for the SMS code. Watchers on the code,
 * password and nickname fields set three flags, and allowRegister makes the submit button
 * clickable only when all three hold. A click routes to changePwd for "forget" and to register
 * otherwise. Each request carries the phone number, the typed code and the password passed through
 * PBKDF2.encrypt.
 */
package com.ralrotra.soccer_android.UserPage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.BindPhonePost;
import com.ralrotra.soccer_android.Models.RegisterNewPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.PBKDF2;

import es.dmoral.toasty.Toasty;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.tv_register_tip)
    TextView tvTip;

    @BindView(R.id.tv_comedown)
    TextView tvComeDown;

    @BindView(R.id.et_identifying_code)
    EditText etCode;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.view_nickname)
    View viewNickname;

    /**
     * Taken from the arguments. For any value other than the three handled ones, nicknameCorrect
     * stays false, so the button never becomes clickable and register() sends nothing.
     */
    private String tag;

    private String phoneNumber;

    /**
     * Mirrors the last decision of allowRegister and is used only to set the button's
     * clickability.
     */
    private boolean canRegister = false;
    private boolean codeCorrect = false;
    private boolean pwdCorrect = false;
    private boolean nicknameCorrect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be created with an arguments bundle; both "tag" and "phone" are read
        // from it before any view is set up.
        tag = getArguments().getString("tag");
        phoneNumber = getArguments().getString("phone");
        initView();
        return view;
    }

    private void initView() {
        tvTip.setText("验证码已发送至" + phoneNumber);
        // Runs for 60000 ms with 1000 ms ticks. For example, 45300 ms left gives 45 by integer
        // division and shows 45 seconds. Expiry only changes the label; the button state is
        // unaffected.
        CountDownTimer time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                tvComeDown.setText(String.valueOf(second) + "秒");
            }

            @Override
            public void onFinish() {
                tvComeDown.setText("输入超时");
            }
        };
        time.start();

        btnRegister.setOnClickListener(v->{
            // The "register" analytics event is recorded only on the non-forget path.
            if("forget".equals(tag)){
                changePwd();
            }else{
                StatService.trackCustomKVEvent(getContext(), "register", null);
                register();
            }
        });

        // canRegister is still false here, so the button starts unclickable.
        btnRegister.setClickable(canRegister);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters count as a complete code; for example, 5 or 7 give false.
                if(s.toString().length() == 6){
                    codeCorrect = true;
                }else{
                    codeCorrect = false;
                }
                allowRegister();
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                // The range is inclusive: 5 characters give false, 6 and 12 give true, and 13 give
                // false. Only the length is tested.
                if(pwd.length() >= 6 && pwd.length()<= 12){
                    pwdCorrect = true;
                }else{
                    pwdCorrect = false;
                }
                allowRegister();
            }
        });

        etPwd.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {
                etPwd.setHint("");
            } else {
                etPwd.setHint("密码(6-12位数字字母组合)");
            }
        });

        // The login and forget flows hide the nickname and preset its flag to true, so only the
        // code and password gate the button there.
        if("login".equals(tag)){
            viewNickname.setVisibility(View.GONE);
            etNickname.setVisibility(View.GONE);
            nicknameCorrect = true;
            btnRegister.setText("确认");
        }else if("register".equals(tag)){
            btnRegister.setText("注册");
            etNickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String nickname = s.toString();
                    // Any non-empty text passes, including a single space.
                    if (nickname.length() > 0) {
                        nicknameCorrect = true;
                    } else {
                        nicknameCorrect = false;
                    }
                    allowRegister();
                }
            });

            etNickname.setOnFocusChangeListener((v,hasFocus)->{
                if (hasFocus) {
                    etNickname.setHint("");
                } else {
                    etNickname.setHint("昵称");
                }
            });
        }else if("forget".equals(tag)){
            viewNickname.setVisibility(View.GONE);
            etNickname.setVisibility(View.GONE);
            nicknameCorrect = true;
            btnRegister.setText("确认修改");
            etPwd.setHint("设置新密码(6-12位数字字母组合)");
        }
    }

    /**
     * Called after every edit of any watched field; it updates canRegister, clickability and the
     * background together.
     */
    private void allowRegister() {
        if(codeCorrect && pwdCorrect && nicknameCorrect){
            canRegister = true;
            btnRegister.setClickable(canRegister);
            btnRegister.setBackground(getContext().getResources().getDrawable(R.drawable.rect_calendar));
        }else{
            canRegister = false;
            btnRegister.setClickable(canRegister);
            btnRegister.setBackground(getContext().getResources().getDrawable(R.drawable.rect_next_step_not_ok));
        }
    }

    private void register(){
        DialogUtil.showLoading(getContext(), "正在注册");
        AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(getContext()) {
            @Override
            protected void onResponse(AccountInfo result) {
                DialogUtil.hideLoading();
                // The current local user is logged out before the returned user is stored, so the
                // stored login reflects only the account in this response.
                UserManager.getInstance().logout(getContext());
                UserManager.getInstance().createLocalLoginUser(result.getUser(),getContext());
                getActivity().finish();
            }

            @Override
            protected void onErrors(Throwable t) {
                DialogUtil.hideLoading();
                // The button is left as it was, so the user can correct the input and submit
                // again.
                Toasty.error(getContext(),handleError(t)).show();
            }
        };
        // "login" sends a BindPhonePost through bindPhone. "register" sends a RegisterNewPost that
        // also carries the nickname, through registerBySMS.
        if("login".equals(tag)) {
            BindPhonePost post = new BindPhonePost();
            post.setCountryCode("CN");
            post.setPhoneNumber(phoneNumber);
            post.setVerification(etCode.getText().toString());
            post.setPassword(PBKDF2.encrypt(etPwd.getText().toString()));
            observable.excuteRxJava(observable.bindPhone(post));
        }else if("register".equals(tag)) {
            RegisterNewPost post = new RegisterNewPost();
            post.setCountryCode("CN");
            post.setPhoneNumber(phoneNumber);
            post.setNickName(etNickname.getText().toString());
            post.setVerification(etCode.getText().toString());
            post.setPassword(PBKDF2.encrypt(etPwd.getText().toString()));
            observable.excuteRxJava(observable.registerBySMS(post));
        }
    }

    /**
     * Sends a BindPhonePost with the same fields as the bind flow, but through changePwd. The
     * response body is ignored, so the result type is Object, and success shows a toast and closes
     * the host activity.
     */
    private void changePwd(){
        DialogUtil.showLoading(getContext(), "正在修改密码");
        AccountObservable<Object> observable = new AccountObservable<Object>(getContext()) {
            @Override
            protected void onResponse(Object result) {
                DialogUtil.hideLoading();
                Toasty.success(getContext(),"修改密码成功！").show();
                getActivity().finish();
            }

            @Override
            protected void onErrors(Throwable t) {
                DialogUtil.hideLoading();
                Toasty.error(getContext(),handleError(t)).show();
            }
        };

        BindPhonePost post = new BindPhonePost();
        post.setCountryCode("CN");
        post.setPhoneNumber(phoneNumber);
        post.setVerification(etCode.getText().toString());
        post.setPassword(PBKDF2.encrypt(etPwd.getText().toString()));
        observable.excuteRxJava(observable.changePwd(post));
    }
}
