/*
 * Keeps at most one ProgressDialog in a static field. Every showLoading variant ends in the
 * three-argument one, which first closes any dialog still up; hideLoading dismisses and forgets
 * it. Each showLoading therefore needs a hideLoading on every path, success and error, or the
 * spinner stays until the next show.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide loading dialog. A new showLoading replaces the dialog still on screen; hideLoading
 * closes whatever is showing and is safe to call when nothing is.
 */
public class DialogUtil {

    /**
     * The dialog on screen, or null; set only by showLoading and cleared by hideLoading or a
     * failed show.
     */
    private static ProgressDialog loadingDialog;

    public static void showLoading(Context context) {
        showLoading(context, "加载中...", true);
    }

    public static void showLoading(Context context, String msg) {
        showLoading(context, msg, true);
    }

    /**
     * Shows a spinner with msg. cancelable lets the back key close it (callers pass false while
     * an upload must finish). Nothing is shown for a finishing Activity.
     */
    public static void showLoading(Context context, String msg, boolean cancelable) {
        // Runs before the checks below, so even a call with a null or finishing context closes the
        // previous dialog.
        hideLoading();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        // Touches outside never close it, whatever cancelable is.
        loadingDialog.setCanceledOnTouchOutside(false);
        try {
            loadingDialog.show();
        } catch (RuntimeException e) {
            // The window may already be gone (e.g. a non-Activity context).
            loadingDialog = null;
        }
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (RuntimeException e) {
                // The host window was destroyed before the dialog was closed.
            }
            // Cleared even when dismiss threw, so the next call starts from nothing.
            loadingDialog = null;
        }
    }
}
