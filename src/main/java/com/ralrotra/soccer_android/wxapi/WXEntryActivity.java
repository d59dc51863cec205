/*
 * Receives the WeChat SDK's callbacks after a login, share or one-time subscription message
 * request, turns each into an app action, then closes itself. onCreate and onNewIntent both pass
 * the launching intent to the shared API object from MyApp, which reports the result back through
 * onReq or onResp. onResp branches on the response type. Login codes go to loginWithWX. Share
 * results become a toast plus a ShareEvent on EventBus. Subscription results that carry an openId
 * go to sendOneMsg. The login and subscription paths post to the backend through AccountObservable
 * and finish the activity in both their success and error callbacks.
 */
package com.ralrotra.soccer_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ChatPage.IMAuthenticationCodeActivity;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.OnceWxPost;
import com.ralrotra.soccer_android.Models.WXLoginPost;
import com.ralrotra.soccer_android.Models.WxOnceBean;
import com.ralrotra.soccer_android.Models.WxOnceUrlBean;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.Utils.ShareEvent;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

/*
*   *    *********** 进入页面有几种状态 ***************
*   （1） 如果是分享，需要弹Toast，然后通过eventbus的方式返回到请求提出的Fragment中
*   （2） wx登录，需要拿到授权后的code,通过post发给后台，然后处理返回的结果
*   （3） 关注公众号
*
*
* */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Response type values compared against getType() in onResp to pick the login, share or
     * subscription branch.
     */
    private static final int WX_LOGIN = 1 ;
    private static final int WX_SHARE = 2 ;
    private static final int WX_OneMsg = 18 ;
    /**
     * Copy of the latest response, made by serializing it to JSON and reading it back as
     * WxOnceBean, so that the scene field is available to the subscription branch.
     */
    private WxOnceBean mWxOnceBean;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // 把触摸屏的事件分发给 Activity，
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent() matches the one being handled when this activity
        // instance is reused for a later callback.
        setIntent(intent);
        MyApp.getApi().handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // The API parses the WeChat result from the intent and dispatches it to onReq or onResp of
        // this handler.
        MyApp.getApi().handleIntent(getIntent(), this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        final int type = baseResp.getType();
        int errCode = baseResp.errCode;
        Log.d("vh", "wx: "+ new Gson().toJson(baseResp));
        // The Gson round trip copies every field whose name matches into WxOnceBean, giving typed
        // access to values such as scene that sendOneMsg needs.
        mWxOnceBean = new Gson().fromJson(new Gson().toJson(baseResp),WxOnceBean.class);
        switch (type){
            case WX_LOGIN:{ // Login

                // The cast is only reached for the login type, where the response is a
                // SendAuth.Resp carrying the authorization code.
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) baseResp;

                switch (errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String code = sendAuthResp.code;

                        // On success the activity stays open until the backend login call answers,
                        // and loginWithWX finishes it from its callbacks.
                        loginWithWX(code);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toasty.info(this,"你取消了登录",1).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Toasty.info(this,"你拒绝了登录",1).show();
                        finish();
                        break;
                }
                break;
            }
            case WX_SHARE://share
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        Toasty.info(this, "你已分享成功",1).show();
                        MyApp.shareSuccess = true ;
                        // Share outcomes are broadcast on EventBus so the screen that started the
                        // share can react, while MyApp.shareSuccess is only set on success.
                        EventBus.getDefault().post(new ShareEvent(true,"wechat"));
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toasty.info(this,"你取消了分享",1).show();
                        EventBus.getDefault().post(new ShareEvent(false,"wechat"));
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Toasty.info(this,"你拒绝了分享",1).show();
                        EventBus.getDefault().post(new ShareEvent(false,"wechat"));
                        finish();
                        break;
                }
                break;

            case WX_OneMsg:{
                // Without an openId there is nothing to send to the backend, so the activity just
                // closes.
                if (baseResp.openId != null){
                    sendOneMsg(baseResp.openId , mWxOnceBean.getScene());
                }else {
                    finish();
                }
            }
            default:
                break;
        }
    }


    /**
     * Sends the authorization code with pf "mobile" to the wxLogin endpoint. If the returned user
     * reports isBindPhone true, its uid and token are passed to IMAuthenticationCodeActivity.
     * Otherwise a local login user is created from the response. The activity finishes on each of
     * these paths and on any error.
     */
    private void loginWithWX(String code) {

        AccountObservable<AccountInfo> mAccountObservable = new AccountObservable<AccountInfo>(this) {
            @Override
            protected void onResponse(AccountInfo accountInfo) {
                if (accountInfo.getUser().isBindPhone()){
                    Intent intent = new Intent(WXEntryActivity.this , IMAuthenticationCodeActivity.class);
                    intent.putExtra("uid",accountInfo.getUser().getUid());
                    intent.putExtra("token",accountInfo.getUser().getToken());
                    startActivity(intent);
                    finish();
                }else {
                    UserManager.getInstance().createLocalLoginUser(accountInfo.getUser(),WXEntryActivity.this);
                    Log.d("vh",new Gson().toJson(accountInfo) );
                    finish();
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                // handleError turns the throwable into the message shown to the user before the
                // activity closes.
                Toasty.error(WXEntryActivity.this,handleError(e)).show();
                finish();
            }
        };

        WXLoginPost wxLoginPost = new WXLoginPost();
        wxLoginPost.setCode(code);
        wxLoginPost.setPf("mobile");
        Log.d("vh", new Gson().toJson(wxLoginPost));
        mAccountObservable.excuteRxJava(mAccountObservable.wxLogin(wxLoginPost));

    }

    /**
     * Asks the backend for the guide page of the subscription message, sending the openId and
     * scene from the response together with pf "mobile" and a template id. The returned guide_url
     * opens in BannerDisplayActivity under the follow-account title, and errors show a toast. The
     * activity finishes in both cases.
     */
    private void sendOneMsg(String openId , int scene){
        AccountObservable<WxOnceUrlBean> observable = new AccountObservable<WxOnceUrlBean>(this) {
            @Override
            protected void onResponse(WxOnceUrlBean wxOnceUrlBean) {
                // 打开关注公众号的引导页
                Intent intent = new Intent(WXEntryActivity.this , BannerDisplayActivity.class);
                intent.putExtra("url",wxOnceUrlBean.getGuide_url());
                intent.putExtra("bannername","关注公众号");
                startActivity(intent);
                finish();
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.error(WXEntryActivity.this,handleError(e)).show();
                finish();
            }
        };
        OnceWxPost wxOnceBean = new OnceWxPost() ;
        wxOnceBean.setOpenid(openId);
        wxOnceBean.setPf("mobile");
        wxOnceBean.setScene(scene);
        wxOnceBean.setTemplate_id("YOUR_WX_TEMPLATE_ID");

        observable.excuteRxJava(observable.getOnceMsgInfo(wxOnceBean));

    }

}
