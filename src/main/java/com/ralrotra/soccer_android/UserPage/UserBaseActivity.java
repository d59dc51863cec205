/*
 * Hosts account pages in one fragment container and picks what to show from the user_center string
 * extra. The choices are customer service, personal details, a phone-number page for binding or
 * for a password change, or a login screen with login and register tabs. In login mode a radio
 * group switches between the login and register fragments by hiding and showing them. Fragments
 * can call onJump to replace the container's content on the back stack. After recreation,
 * restoreFragments finds the fragment manager's copies by tag and reattaches the jump listener
 * before initFragment runs.
 */
package com.ralrotra.soccer_android.UserPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.OnFragmentJumpListener;

public class UserBaseActivity extends BasicActivity implements OnFragmentJumpListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_login_tab)
    RadioGroup rgLogin;

    /**
     * The order here fixes the index passed to switchFragment: rb_login maps to 0 and rb_register
     * to 1.
     */
    private int[] tabIDs = new int[]{R.id.rb_login, R.id.rb_register};

    private InputPhoneNumFragment inputPhoneNumFragment;
    private RegisterFragment registerFragment;
    private LoginFragment loginFragment;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_base);
        ButterKnife.bind(this);

        tag = getIntent().getStringExtra("user_center");
        // Restoring first matters, because initFragment's login branch then reuses the recovered
        // login and register fragments instead of adding second copies.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        initFragment();
    }

    private void initFragment() {
        // The tag checks are separate ifs, so a tag that matches none of them, or no extra at all,
        // leaves the container empty. Outside login mode a fragment is committed only when the
        // container is empty, so after recreation the restored fragment stays and the new one is
        // never added.
        if ("customer".equals(tag)) {
            rgLogin.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_user_container, new CustomerServiceFragment());
            if (getSupportFragmentManager().findFragmentById(R.id.fl_user_container) == null) transaction.commit();
        }
        if ("login".equals(tag)) {
            rgLogin.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            setListener();
            switchFragment(0);
        }
        if ("phone".equals(tag)){
            rgLogin.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定手机");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // This instance is kept only by the fragment manager under the input_phone tag, which
            // restoreFragments searches to reattach the listener.
            InputPhoneNumFragment inputPhoneNumFragment = new InputPhoneNumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag","login");
            inputPhoneNumFragment.setArguments(bundle);
            inputPhoneNumFragment.setOnFragmentJumpListener(this);
            transaction.add(R.id.fl_user_container,inputPhoneNumFragment,"input_phone");
            if (getSupportFragmentManager().findFragmentById(R.id.fl_user_container) == null) transaction.commit();
        }
        if ("forget".equals(tag)){
            rgLogin.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("修改密码");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            InputPhoneNumFragment inputPhoneNumFragment = new InputPhoneNumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag","forget");
            inputPhoneNumFragment.setArguments(bundle);
            inputPhoneNumFragment.setOnFragmentJumpListener(this);
            transaction.add(R.id.fl_user_container,inputPhoneNumFragment,"input_phone");
            if (getSupportFragmentManager().findFragmentById(R.id.fl_user_container) == null) transaction.commit();
        }
        if ("detail".equals(tag)){
            rgLogin.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("个人信息");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_user_container,new UserDetailFragment());
            if (getSupportFragmentManager().findFragmentById(R.id.fl_user_container) == null) transaction.commit();
        }
    }

    private void setListener() {
        // When the back stack empties, that is once the last page pushed by onJump is popped, the
        // tabs come back and the title hides again, undoing what onJump did.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                rgLogin.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }
        });
        rgLogin.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    switchFragment(i);
                }
            }
        });
    }

    private void switchFragment(int i) {
        // Worked case: the first tap on register hides loginFragment and adds a new
        // InputPhoneNumFragment under the tag register, with register as its tag argument. Tapping
        // login afterwards hides it and shows the existing loginFragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (i) {
            case 0:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    fragmentTransaction.add(R.id.fl_user_container, loginFragment, "login");
                } else {
                    fragmentTransaction.show(loginFragment);
                }
                break;
            case 1:
                if (inputPhoneNumFragment == null) {
                    inputPhoneNumFragment = new InputPhoneNumFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "register");
                    inputPhoneNumFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fl_user_container, inputPhoneNumFragment, "register");
                } else {
                    fragmentTransaction.show(inputPhoneNumFragment);
                }
                // The listener is set on every switch, which covers both a new instance and one
                // recovered after recreation.
                inputPhoneNumFragment.setOnFragmentJumpListener(this);
                break;
        }
        fragmentTransaction.commit();
    }

    private void restoreFragments() {
        // Recovered fragments come back as new objects, so the jump listener they held before is
        // set again here.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("login");
        inputPhoneNumFragment = (InputPhoneNumFragment) getSupportFragmentManager().findFragmentByTag("register");
        if (inputPhoneNumFragment != null) inputPhoneNumFragment.setOnFragmentJumpListener(this);
        Fragment phoneFragment = getSupportFragmentManager().findFragmentByTag("input_phone");
        if (phoneFragment != null) ((InputPhoneNumFragment) phoneFragment).setOnFragmentJumpListener(this);
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (inputPhoneNumFragment != null) fragmentTransaction.hide(inputPhoneNumFragment);
        if (loginFragment != null) fragmentTransaction.hide(loginFragment);
    }

    @Override
    public void onJump(Fragment fromFragment, Fragment toFragment, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Arguments are set before the commit, while toFragment is not yet added. The replace goes
        // on the back stack, so Back returns to the previous page and fires the back-stack
        // listener, which is registered only in login mode.
        toFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_user_container, toFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The title is always set to the phone-binding text, whichever fragment asked for the
        // jump.
        rgLogin.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定手机");
    }
}
