/*
 * Shows a phone-and-password login form, plus a WeChat sign-in shortcut, and closes the host
 * activity once a user is logged in. Two text watchers set the phoneCorrect and pwdCorrect flags,
 * and allowLogin turns the login button on only when both flags hold. A click sends a phone-login
 * request through AccountObservable. On success the returned user is stored through UserManager
 * and the activity finishes; on failure an error toast appears and the button becomes clickable
 * again. If a user is already logged in, onResume asks the handler to finish the activity after
 * 500 ms, and onDestroy cancels that pending message.
 */
package com.ralrotra.soccer_android.UserPage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.PhoneLoginPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PBKDF2;

import es.dmoral.toasty.Toasty;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.et_phone_number)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechat;

    @BindView(R.id.tv_location_num)
    TextView tvLocation;

    /**
     * Set by the phone watcher and true only when the text is exactly 11 characters long; nothing
     * else about the number is checked.
     */
    private boolean phoneCorrect = false;

    private boolean pwdCorrect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before initView, because initView dereferences every bound field and
        // those fields are null until this call.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        llWechat.setOnClickListener(v -> wxlogin());

        tvLocation.setOnClickListener(v->{
            Toasty.info(getContext(),"目前仅支持大陆手机号注册").show();
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: an 11-character entry sets the flag to true, while 10 or 12 characters
                // set it to false.
                if (s.toString().length() == 11) {
                    phoneCorrect = true;
                } else {
                    phoneCorrect = false;
                }
                allowLogin();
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
                // Six or more characters pass, with no upper limit; for example, 5 characters give
                // false and 20 give true.
                if (s.toString().length() >= 6) {
                    pwdCorrect = true;
                } else {
                    pwdCorrect = false;
                }
                allowLogin();
            }
        });

        // The hint is hidden while the field has focus and restored when focus leaves.
        etPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etPwd.setHint("");
            } else {
                etPwd.setHint("密码");
            }
        });

        btnLogin.setOnClickListener(v -> {
            // The button is disabled at once so repeated taps cannot send duplicate requests while
            // one is pending; only onErrors turns it back on.
            btnLogin.setClickable(false);
            StatService.trackCustomKVEvent(getContext(), "login", null);
            DialogUtil.showLoading(getContext(), "正在登录");
            AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(getContext()) {
                @Override
                protected void onResponse(AccountInfo result) {
                    DialogUtil.hideLoading();
                    // The server's user becomes the local login, then the host activity closes, so
                    // the button is never re-enabled on this path.
                    UserManager.getInstance().createLocalLoginUser(result.getUser(), getContext());
                    getActivity().finish();
                }

                @Override
                protected void onErrors(Throwable t) {
                    DialogUtil.hideLoading();
                    Toasty.error(getContext(), handleError(t)).show();
                    // Turning the button back on lets the user retry. allowLogin is not called
                    // here, so the background stays whatever it was before the tap.
                    btnLogin.setClickable(true);
                }
            };
            PhoneLoginPost login = new PhoneLoginPost();
            login.setCountryCode("CN");
            // The encrypted flag is sent together with a password passed through PBKDF2.encrypt
            // rather than the raw text.
            login.setEncrypted(true);
            login.setPhoneNumber(etPhone.getText().toString());
            login.setPassword(PBKDF2.encrypt(etPwd.getText().toString()));
            // Hands the request built by phoneLogin to excuteRxJava. Its outcome arrives in the
            // onResponse or onErrors overrides above.
            observable.excuteRxJava(observable.phoneLogin(login));
        });

        // The button starts unclickable until both watchers report valid input. The background is
        // not set here, so the layout's drawable shows until the first edit.
        btnLogin.setClickable(false);

        tvForgetPwd.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getContext(), UserBaseActivity.class, "user_center", "forget"));
    }

    /**
     * Runs after every edit of either field, setting both clickability and the background drawable
     * from the two flags.
     */
    private void allowLogin() {
        if (phoneCorrect && pwdCorrect) {
            btnLogin.setClickable(true);
            btnLogin.setBackground(getContext().getResources().getDrawable(R.drawable.rect_calendar));
        } else {
            btnLogin.setClickable(false);
            btnLogin.setBackground(getContext().getResources().getDrawable(R.drawable.rect_next_step_not_ok));
        }
    }

    /**
     * Only sends the authorization request, with scope snsapi_userinfo and state "soccer"; nothing
     * in this class receives the reply.
     */
    private void wxlogin() {
        StatService.trackCustomKVEvent(getContext(), "wxlogin", null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "soccer";
        MyApp.getApi().sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For an already logged-in user, finishing is delayed 500 ms so the toast is visible. All
        // three controls are disabled meanwhile so no second login can start.
        if (UserManager.getInstance().isUserLogin()) {
            Toasty.success(getContext(), "您已经登录，马上跳转").show();
            handler.sendEmptyMessageDelayed(0, 500);
            llWechat.setClickable(false);
            btnLogin.setClickable(false);
            tvForgetPwd.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending message 0 so the handler cannot call finish after this fragment is
        // destroyed.
        handler.removeMessages(0);
    }

    // Closes the page shortly after an already logged-in user arrives here
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message finishes the host activity; only message 0, posted from onResume, is
            // ever sent.
            getActivity().finish();
        }
    };
}
