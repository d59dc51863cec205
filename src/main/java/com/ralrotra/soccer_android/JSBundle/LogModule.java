/*
 * Gives Weex JS a debug hook that shows the message as a success toast, logs it under the tag
 * "myweex" and returns a fixed string.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.util.Log;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import es.dmoral.toasty.Toasty;

public class LogModule extends WXModule {
    @JSMethod(uiThread = true)
    public Object log(String msg) {
        Toasty.success(mWXSDKInstance.getContext(), msg).show();
        Log.d("myweex", msg);
        return "hahaha";
    }
}
