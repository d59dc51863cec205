/*
 * Stand-in for the QQ SDK's Tencent (not served by Maven here): only the members this app calls.
 * QQ sign-in and sharing are not rebuilt: there is never a session (isSessionValid() is false), and
 * login, shareToQQ, shareToQzone and publishToQzone each report onError right away (errorCode -1)
 * to the listener. The open id and token the app sets are only kept.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private String openId;
    private String accessToken;
    private String expiresIn;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Returns -1: no sign-in was started. */
    public int login(Activity activity, String scope, IUiListener listener) {
        unavailable(listener, "QQ sign-in is not available");
        return -1;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener, "QQ share is not available");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener, "Qzone share is not available");
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener, "Qzone publish is not available");
    }

    private static void unavailable(IUiListener listener, String message) {
        if (listener != null) {
            listener.onError(new UiError(-1, message, null));
        }
    }
}
