/*
 * Receives WeChat Pay results and, when the client reports success, confirms the payment with the
 * backend before telling the rest of the app. onCreate and onNewIntent pass the intent to MyApp's
 * API, which calls onResp. Denied and cancelled payments show a toast and finish at once.
 * getPayResult queries by WXPayUtil.tradeNo and, while the backend reports no success, runs again
 * through the handler one second later, counting attempts in retry.
 */
package com.ralrotra.soccer_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Models.MessageEvent;
import com.ralrotra.soccer_android.Models.WXPayResultInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.WXPayUtil;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Counts unsuccessful result queries and is never reset within this instance. With the limit
     * of 5, the query runs at most five times, the first plus four delayed retries, before failure
     * is reported.
     */
    private int retry = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxpay_entry);

        MyApp.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode ;
        PayResp payResp = (PayResp) resp ;
        Log.d("vh", "wxss: "+new Gson().toJson(resp));

        switch (errCode){
            case BaseResp.ErrCode.ERR_OK:{
                // A client-side OK is not taken as final; the backend query decides when to
                // finish, so return skips the finish below.
                getPayResult();
                return ;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED:{
                Toast.makeText(this,"支付出现错误", Toast.LENGTH_LONG).show();
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:{
                Toast.makeText(this,"取消付款", Toast.LENGTH_LONG).show();
                break;
            }
            default:{
                break;
            }
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApp.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Any message re-runs the query; messages are only posted, with a one-second delay, from the
     * retry branch.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            getPayResult();
        }
    };

    // 查询支付结果，未成功时每秒重试，最多5次
    private void getPayResult(){
        DialogUtil.showLoading(this);
        AccountObservable<WXPayResultInfo> observable = new AccountObservable<WXPayResultInfo>(this) {
            @Override
            protected void onResponse(WXPayResultInfo resultInfo) {
                DialogUtil.hideLoading();
                if (resultInfo.isSuccess()){
                    EventBus.getDefault().post(new MessageEvent(true));
                    Toasty.success(WXPayEntryActivity.this,"充值成功！").show();
                    finish();
                }else {
                    retry ++;
                    if (retry>=5){
                        Toasty.success(WXPayEntryActivity.this,"充值失败！").show();
                        finish();
                    }else {
                        handler.sendEmptyMessageDelayed(0,1000);
                    }
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                DialogUtil.hideLoading();
                Toasty.info(WXPayEntryActivity.this,"充值失败！").show();
                finish();
            }
        };
        // The query is keyed on the static WXPayUtil.tradeNo, and the showLoading call above is
        // matched by hideLoading in both callbacks.
        observable.excuteRxJava(observable.getWXPayResult(WXPayUtil.tradeNo));

    }

}
