/*
 * Runs an Alipay payment in two steps: aliPay posts the trade details to the server through
 * AccountObservable, and the order string it returns is passed to callAli for the SDK. A
 * successful payment ends with a success toast and a MessageEvent(true) on the default EventBus;
 * everything else ends with a failure toast, or only a log line if the server request itself
 * failed.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ralrotra.soccer_android.Models.AliPayInfo;
import com.ralrotra.soccer_android.Models.AliPayPost;
import com.ralrotra.soccer_android.Models.MessageEvent;
import com.ralrotra.soccer_android.Network.AccountObservable;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * Alipay counterpart of WXPayUtil: the order is created on the server, then its order string is
 * handed to the Alipay SDK.
 */
public class AliPayUtil {

    /**
     * Shows a loading dialog and asks the server for an Alipay order; the dialog is hidden on
     * success and on error. Arguments come from the Weex page unchanged: the trade type, the
     * order type id and the goods id.
     */
    public static void aliPay(Context context, String tradeType, int orderTypeId, int gid) {
        DialogUtil.showLoading(context);
        // Request failures are only logged; the user gets no toast on this path.
        AccountObservable<AliPayInfo> accountObservable = new AccountObservable<AliPayInfo>(context) {
            @Override
            protected void onResponse(AliPayInfo aliPayInfo) {
                DialogUtil.hideLoading();
                // The context given to aliPay must be an Activity, because callAli casts it for
                // PayTask.
                callAli(context, aliPayInfo.getOrderInfo());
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

    /**
     * The SDK's pay call waits for the payer, so it runs on its own thread; the result ("9000" is
     * paid) is reported on the main thread, as WXPayEntryActivity reports WeChat's.
     */
    private static void callAli(Context context, String orderInfo) {
        new Thread(() -> {
            // A context that is not an Activity throws ClassCastException here, on the worker
            // thread.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            UiThreadUtil.runOnUiThread(() -> {
                // Any status other than "9000", or a missing one, shows the failure toast and
                // posts no event.
                if ("9000".equals(result.get("resultStatus"))) {
                    EventBus.getDefault().post(new MessageEvent(true));
                    Toasty.success(context, "充值成功！").show();
                } else {
                    Toasty.info(context, "充值失败！").show();
                }
            });
        }).start();
    }
}
