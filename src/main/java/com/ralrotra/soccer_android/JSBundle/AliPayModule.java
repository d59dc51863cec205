/*
 * Exposes one Weex JS method that forwards the order string, type and flag unchanged to
 * AliPayUtil.aliPay with the page's context.
 */
package com.ralrotra.soccer_android.JSBundle;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.ralrotra.soccer_android.Utils.AliPayUtil;

public class AliPayModule extends WXModule {
    @JSMethod
    public void alipay(String orderInfo,int type,int flag){
        AliPayUtil.aliPay(mWXSDKInstance.getContext(), orderInfo, type, flag);
    }

}
