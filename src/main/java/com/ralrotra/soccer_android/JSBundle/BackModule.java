/*
 * Lets Weex JS close its screen: back() casts the page instance's context to an Activity and
 * finishes it.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.app.Activity;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class BackModule extends WXModule {
    @JSMethod
    public void back() {
        ((Activity) mWXSDKInstance.getContext()).finish();
    }
}
