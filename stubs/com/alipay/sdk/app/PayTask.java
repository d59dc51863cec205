/*
 * Stand-in for the Alipay SDK's PayTask (not served by Maven here): only payV2, the call this app
 * makes. No Alipay app is here to take the money, so the payer cancels (resultStatus "6001") unless
 * a test's own call to setUserPays(true) makes the payer pay ("9000"). An empty order string fails
 * ("4000"). The SDK's call blocks until the payer answers, so callers run it off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean userPays = false;

    public PayTask(Activity activity) {
    }

    /** Set by a test: whether the payer pays the next orders (true) or cancels them (false). */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    /**
     * Both arguments are ignored here; the real SDK's PayTask opens Alipay or a web page for the
     * payer, and its isShowPayLoading shows a loading dialog meanwhile.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else if (userPays) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
