/*
 * Starts a WeChat payment for an order. wxPay shows a loading dialog and posts the platform, order
 * type and gid to the server through AccountObservable. On the response, callWX builds a PayReq
 * from the returned fields and sends it through MyApp.getApi(). The trade number is then kept in a
 * static field, and the dialog is hidden on both success and error.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Models.WXPayInfo;
import com.ralrotra.soccer_android.Models.WXPayPost;
import com.ralrotra.soccer_android.Network.AccountObservable;

public class WXPayUtil {
    /**
     * Holds the trade number of the latest successful response and is overwritten on each one.
     */
    public static String tradeNo;

    public static void wxPay(Context context, String pf, int orderTypeId, int gid) {
        DialogUtil.showLoading(context);
        AccountObservable<WXPayInfo> accountObservable = new AccountObservable<WXPayInfo>(context) {
            @Override
            protected void onResponse(WXPayInfo wxPayInfo) {
                WXPayUtil.callWX(wxPayInfo);
                WXPayUtil.tradeNo = wxPayInfo.getTradeNo();
                DialogUtil.hideLoading();
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d("vh", handleError(e));
                DialogUtil.hideLoading();
            }
        };

        WXPayPost wxPayPost = new WXPayPost();
        wxPayPost.setPf(pf);
        wxPayPost.setOrderTypeId(orderTypeId);
        wxPayPost.setGid(gid);
        // The callbacks above are defined first, so they are already in place when the request
        // starts here.
        accountObservable.excuteRxJava(accountObservable.getWXPayInfo(wxPayPost));
    }

    private static void callWX(WXPayInfo wxPayInfo) {

        Log.d("vh", "wxxx: " + new Gson().toJson(wxPayInfo));

        // Only send the request when the server returned this app's WeChat app id
        if ("YOUR_WECHAT_APP_ID".equals(wxPayInfo.getAppid())) {
            PayReq req = new PayReq();
            // Every other field is copied from the server response, and the sign is passed through
            // as received.
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.sign = wxPayInfo.getSign();
            MyApp.getApi().sendReq(req);
        }

    }
}
