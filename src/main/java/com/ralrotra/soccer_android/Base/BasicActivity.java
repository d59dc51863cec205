/*
 * Gives activities the same showLoading, hideLoading, showError and getHeadView calls as
 * BaseFragment. Here loading is a modal dialog through DialogUtil and an error is a toast, not an
 * overlay page.
 */
package com.ralrotra.soccer_android.Base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.ralrotra.soccer_android.Utils.DialogUtil;

import es.dmoral.toasty.Toasty;

/**
 * Base of the app's activities: a loading dialog, an error message and the pull-to-refresh header.
 */
public class BasicActivity extends AppCompatActivity {

    public Context getContext() {
        // Returns the activity itself, so code written against Fragment.getContext() reads the
        // same here.
        return this;
    }

    public void showLoading() {
        DialogUtil.showLoading(this);
    }

    public void hideLoading() {
        DialogUtil.hideLoading();
    }

    /**
     * Shows the message; an activity has no retry button, so this returns null.
     */
    public Button showError(String msg) {
        // Closes any loading dialog first, so the error does not appear while the spinner is still
        // up.
        hideLoading();
        Toasty.error(this, msg).show();
        return null;
    }

    public View getHeadView() {
        return BaseFragment.createHeadView(this);
    }
}
