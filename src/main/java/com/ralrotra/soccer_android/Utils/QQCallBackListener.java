/*
 * Handles the result of a QQ SDK call by turning the response into a TencentWrapperInfo through
 * Gson. Without an access token it counts as a finished share: it shows a toast and posts a
 * ShareEvent on EventBus. With a token it stores the openid and token on the shared Tencent
 * instance and sends the token to the account backend. The reply either opens the phone-code
 * screen or creates a local login user, and both paths finish the Activity. Errors and cancels
 * only show toasts. Because of the Activity casts, the context must be an Activity.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ChatPage.IMAuthenticationCodeActivity;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.QQPost;
import com.ralrotra.soccer_android.Models.TencentWrapperInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class QQCallBackListener implements IUiListener {
    private Context context;
    public QQCallBackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        // The round trip through Gson converts the SDK's response object into a
        // TencentWrapperInfo, read through its nameValuePairs.
        String s = new Gson().toJson(response);
        TencentWrapperInfo tencentWrapperInfo = new Gson().fromJson(s, new TypeToken<TencentWrapperInfo>() {
        }.getType());
        // A missing access token is taken to mean the callback came from a share rather than a
        // login.
        if(tencentWrapperInfo.getNameValuePairs().getAccess_token()==null){
            Toasty.success(context,"分享成功").show();
            EventBus.getDefault().post(new ShareEvent(true,"qq"));
        }else {
            Toasty.success(context, "您已经登录，马上跳转").show();
            MyApp.getTencent().setOpenId(tencentWrapperInfo.getNameValuePairs().getOpenid());
            // The expiry is passed as a string, so an expires_in of 3600 becomes "3600".
            MyApp.getTencent().setAccessToken(tencentWrapperInfo.getNameValuePairs().getAccess_token(), String.valueOf(tencentWrapperInfo.getNameValuePairs().getExpires_in()));
            AccountObservable<AccountInfo> accountObservable = new AccountObservable<AccountInfo>(context) {
                @Override
                protected void onResponse(AccountInfo accountInfo) {
                    // Only users whose isBindPhone is true go to the code screen with their uid
                    // and token; all others are logged in locally at once.
                    if (accountInfo.getUser().isBindPhone()) {
                        Intent intent = new Intent(context, IMAuthenticationCodeActivity.class);
                        intent.putExtra("uid", accountInfo.getUser().getUid());
                        intent.putExtra("token", accountInfo.getUser().getToken());
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        UserManager.getInstance().createLocalLoginUser(accountInfo.getUser(), context);
                        Log.d("vh", "login user created: " + accountInfo.getUser().getUid());
                        ((Activity) context).finish();
                    }
                }

                @Override
                protected void onErrors(Throwable e) {
                    Toasty.error(context, handleError(e)).show();
                }
            };
            QQPost qqPost = new QQPost();
            qqPost.setPf("mobile");
            qqPost.setAccess_token(tencentWrapperInfo.getNameValuePairs().getAccess_token());
            // The request carries pf "mobile" and the QQ access token; onResponse or onErrors
            // above runs with its result.
            accountObservable.excuteRxJava(accountObservable.getQQLoginInfo(qqPost));
        }
    }

    @Override
    public void onError(UiError e) {
        Toasty.error(context, "登录失败").show();
    }

    @Override
    public void onCancel() {
        Toasty.error(context, "取消登录").show();
    }
}
