/*
 * Bridges Weex JS to WeChat features. Payment and plain sharing are forwarded to WXPayUtil and
 * WXShareUtil, and red-packet sharing chooses an image share or a link share from a HongBaoInfo.
 * subscribeWechat asks the server through AccountObservable whether a subscription prompt is
 * needed. On a positive reply it shows a WechatPopup whose follow button sends a one-time
 * subscribe message request through the app's WeChat API object.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Models.HongBaoInfo;
import com.ralrotra.soccer_android.Models.NeedWechatInfo;
import com.ralrotra.soccer_android.Models.NeedWechatPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.WXPayUtil;
import com.ralrotra.soccer_android.Utils.WXShareUtil;
import com.ralrotra.soccer_android.weexFix.WechatPopup;

import es.dmoral.toasty.Toasty;

public class WeChatModule extends WXModule {
    private WindowManager.LayoutParams mLp;

    @JSMethod
    public void wxpay(String orderInfo, int type, int flag) {
        WXPayUtil.wxPay(mWXSDKInstance.getContext(), orderInfo, type, flag);
    }

    @JSMethod
    public void wxShare(String icon, String desc, String title, String link) {
        WXShareUtil.wxShare(mWXSDKInstance.getContext(), icon, desc, title, link);
    }

    @JSMethod
    public void shareHongbao(String type, HongBaoInfo info) {
        Gson gson = new Gson();
        Log.d("vh", "hongbao: " + gson.toJson(info));
        // Only "image" and "link" are handled; any other type logs the info and shares nothing.
        if ("image".equals(type)) {
            WXShareUtil.wxPicShare(mWXSDKInstance.getContext(), info.getImg_url());
        } else if ("link".equals(type)) {
            WXShareUtil.wxShare(mWXSDKInstance.getContext(), info.getIcon(), info.getDesc(), info.getTitle(), info.getLink());
        }
    }

    @JSMethod
    public void commonShare(String type, String title, String desc, String iconUrl, String pictureUrl, String wxPath) {
        // Forwards every argument unchanged and always passes true as the final flag.
        WXShareUtil.commonShare(mWXSDKInstance.getContext(), type, title, desc, iconUrl, pictureUrl, wxPath, true);
        Log.d("wxj", wxPath);
    }

    /**
     * Held as a field so the popup's click listener can dismiss the popup it belongs to.
     */
    WechatPopup mWechatPopup;

    @JSMethod
    public void subscribeWechat(int type) {
        // The response and error handlers are defined first; the request itself is issued at the
        // end of the method.
        AccountObservable<NeedWechatInfo> wechatInfoAccountObservable = new AccountObservable<NeedWechatInfo>(mWXSDKInstance.getContext()) {
            @Override
            protected void onResponse(NeedWechatInfo object) {
                // When the server reports that no prompt is needed, nothing is shown and JS gets
                // no signal.
                if (object.isNeed()) {
                    mWechatPopup = new WechatPopup(mWXSDKInstance.getContext(), v -> {
                        switch (v.getId()) {
                            case R.id.wechat_gz:
                                SubscribeMessage.Req req = new SubscribeMessage.Req();
                                // The scene comes straight from the JS type argument; the template
                                // ID and the reserved string are fixed.
                                req.scene = type;
                                req.templateID = "sVZoHJCowOyOtO0nqlDmFFqXoX-zWJG4LDo1H-TJQlU";
                                req.reserved = "zqty";
                                MyApp.getApi().sendReq(req);
                                mWechatPopup.dismiss();
                                break;
                            case R.id.wechat_shut:
                                mWechatPopup.dismiss();
                                break;
                            default:
                                break;
                        }
                    });
                    mWechatPopup.setFocusable(false);
                    mWechatPopup.setOutsideTouchable(false);
                    // Uses the context held by AccountObservable, which must be an Activity for
                    // the content-view lookup.
                    mWechatPopup.showAtLocation((android.view.View) ((Activity) context)
                                    .findViewById(android.R.id.content),
                            Gravity.CENTER, 0,
                            0);
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failure only produces an error toast carrying handleError's message; no popup
                // appears.
                Toasty.error(mWXSDKInstance.getContext(), handleError(e)).show();
            }
        };
        NeedWechatPost needWechatPost = new NeedWechatPost();
        // The request body carries only pf, set to "public".
        needWechatPost.setPf("public");
        wechatInfoAccountObservable.excuteRxJava(wechatInfoAccountObservable.getNeedWechat(needWechatPost));
    }
}
