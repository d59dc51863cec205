package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.util.Log;

import com.ralrotra.soccer_android.Models.AliPayInfo;
import com.ralrotra.soccer_android.Models.AliPayPost;
import com.ralrotra.soccer_android.Network.AccountObservable;

import es.dmoral.toasty.Toasty;

/**
 * Alipay counterpart of WXPayUtil. The order is created on the server as usual, but this build
 * has no Alipay SDK to hand the order to, so the user is told Alipay is unavailable.
 */
public class AliPayUtil {

    /**
     * Shows a loading dialog and asks the server for an Alipay order; the dialog is hidden on
     * success and on error. Arguments come from the Weex page unchanged: the trade type, the
     * order type id and the goods id.
     */
    public static void aliPay(Context context, String tradeType, int orderTypeId, int gid) {
        DialogUtil.showLoading(context);
        AccountObservable<AliPayInfo> accountObservable = new AccountObservable<AliPayInfo>(context) {
            @Override
            protected void onResponse(AliPayInfo aliPayInfo) {
                DialogUtil.hideLoading();
                Toasty.info(context, "暂不支持支付宝支付，请使用微信支付").show();
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d("vh", handleError(e));
                DialogUtil.hideLoading();
            }
        };

        AliPayPost aliPayPost = new AliPayPost();
        aliPayPost.setTradeType(tradeType);
        aliPayPost.setOrderTypeid(orderTypeId);
        aliPayPost.setGid(gid);
        accountObservable.excuteRxJava(accountObservable.getAliPayInfo(aliPayPost));
    }
}
