/*
 * First step of phone-number sign-up. The fragment takes a mainland number, enables the next
 * button only at exactly 11 characters, and sends an SMS code request. On success it hands the
 * number and the caller's `tag` to a new `RegisterFragment` through the jump listener. The
 * fragment must be created with an arguments Bundle, because `onCreateView` reads `tag` from it.
 */
package com.ralrotra.soccer_android.UserPage;

import android.os.Bundle;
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

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.SMSPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.OnFragmentJumpListener;

import es.dmoral.toasty.Toasty;

public class InputPhoneNumFragment extends BaseFragment {

    @BindView(R.id.tv_location_num)
    TextView tvLocation;
    @BindView(R.id.et_phone_number)
    EditText etPhone;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private OnFragmentJumpListener onFragmentJumpListener;
    /**
     * Read from the arguments and forwarded unchanged to the next fragment.
     */
    private String tag;

    public void setOnFragmentJumpListener(OnFragmentJumpListener onFragmentJumpListener) {
        this.onFragmentJumpListener = onFragmentJumpListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_input_phone_num, container, false);
        ButterKnife.bind(this, view);
        // `getArguments` must be non-null here, or this line throws.
        tag = getArguments().getString("tag");
        initView();
        return view;
    }

    private void initView(){
        InputPhoneNumFragment fragment = this;
        tvLocation.setOnClickListener((v)-> Toasty.info(fragment.getContext(),"目前仅支持大陆手机号注册").show());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the characters: 11 enables the button, while 10
                // or 12 disables it and switches to the not-ready background.
                if (s.toString().length() == 11){
                    btnNextStep.setClickable(true);
                    btnNextStep.setBackground(getContext().getResources().getDrawable(R.drawable.rect_calendar));
                }else{
                    btnNextStep.setClickable(false);
                    btnNextStep.setBackground(getContext().getResources().getDrawable(R.drawable.rect_next_step_not_ok));
                }
            }
        });
        // Setting a click listener makes a view clickable, so the `setClickable(false)` below must
        // come after this call to start the button disabled.
        btnNextStep.setOnClickListener((v)->{
            if (!btnNextStep.isClickable()){return;}
            //发送短信
            sendSMS();
        });
        btnNextStep.setClickable(false);
    }

    private void sendSMS(){
        DialogUtil.showLoading(getContext(),"正在发送验证码");
        AccountObservable<Object> observable = new AccountObservable<Object>(getContext()) {
            @Override
            protected void onErrors(Throwable e) {
                Toasty.error(InputPhoneNumFragment.this.getContext(),handleError(e)).show();
                DialogUtil.hideLoading();
            }

            @Override
            protected void onResponse(Object response) {
                DialogUtil.hideLoading();
                Toasty.info(InputPhoneNumFragment.this.getContext(),"验证码已发送至你的手机").show();
                if (onFragmentJumpListener != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", etPhone.getText().toString());
                    bundle.putString("tag",InputPhoneNumFragment.this.tag);
                    onFragmentJumpListener.onJump(InputPhoneNumFragment.this,new RegisterFragment(),bundle);
                }
            }
        };
        SMSPost post = new SMSPost();
        // The country code is fixed to CN, matching the mainland-only notice shown when the
        // location label is tapped.
        post.setCountryCode("CN");
        post.setPhoneNumber(etPhone.getText().toString());
        observable.excuteRxJava(observable.sendSMS(post));
    }
}
