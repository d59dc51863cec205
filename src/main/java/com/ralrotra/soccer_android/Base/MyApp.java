/*
 * Sets up process-wide handles when the application starts, and keeps static fields that screens
 * read and write. onCreate stores the instance and creates and registers the WeChat API. It then
 * creates the QQ Tencent handle and restores the saved login through UserManager. Next it
 * registers the IM listener that turns incoming messages into EventBus events. Last it starts Weex
 * and registers the script modules under the names scripts call. The static getters return null
 * until onCreate has run.
 */
package com.ralrotra.soccer_android.Base;

import android.app.Application;

import com.ralrotra.soccer_android.JSBundle.AliPayModule;
import com.ralrotra.soccer_android.JSBundle.BackModule;
import com.ralrotra.soccer_android.JSBundle.DataHelperModule;
import com.ralrotra.soccer_android.JSBundle.LogModule;
import com.ralrotra.soccer_android.JSBundle.NewsJumpModule;
import com.ralrotra.soccer_android.JSBundle.RouterModule;
import com.ralrotra.soccer_android.JSBundle.WeChatModule;
import com.ralrotra.soccer_android.Models.IMCustomEvent;
import com.ralrotra.soccer_android.Models.IMImageEvent;
import com.ralrotra.soccer_android.Models.IMTextEvent;
import com.ralrotra.soccer_android.Models.IMVoiceEvent;
import com.ralrotra.soccer_android.TIM.MyTIMManager;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The application: WeChat and QQ handles, the Weex engine with the app's script modules, and the
 * values that screens hand to each other (splash ad, version flags, share state).
 */
public class MyApp extends Application {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Set in onCreate; UserManager.loadUser checks it for null before it reads preferences.
     */
    private static MyApp instance;
    private static IWXAPI api;
    private static Tencent tencent;

    // Channel name, sent with every request and in the device-activation token.
    public static String qudao = "official";
    // Splash ad that was tapped, opened by HomeContainerFragment.
    public static String advUrl, advName;
    public static int showtype;
    public static HashMap<String, String> advParam;
    // From the version check.
    public static boolean activityShow, showShare;
    public static int version;
    public static String updateurl;
    public static boolean shareSuccess;

    /**
     * Hands each new IM message to the open chat screen (IMChatActivity subscribes to these
     * events; an open match page takes the custom ones of its live-events group). Group tips and
     * system messages are not shown there.
     */
    private static final TIMMessageListener IM_EVENTS = new MyTIMManager.MyTIMCustomMsgListener() {
        @Override
        protected void onNewTextMsg(TIMTextElem elem, TIMMessage msg) {
            // EventBus hands the event to every registered IMTextEvent subscriber; if none is
            // registered, nothing receives it.
            EventBus.getDefault().post(new IMTextEvent(elem, msg));
        }

        @Override
        protected void onNewImageMsg(TIMImageElem elem, TIMMessage msg) {
            EventBus.getDefault().post(new IMImageEvent(elem, msg));
        }

        @Override
        protected void onNewVoiceMsg(TIMSoundElem elem, TIMMessage msg) {
            EventBus.getDefault().post(new IMVoiceEvent(elem, msg));
        }

        @Override
        protected void onNewCustomMsg(TIMCustomElem elem, TIMMessage msg) {
            EventBus.getDefault().post(new IMCustomEvent(elem, msg));
        }

        // Left empty, so group tips and system messages never reach the event bus.
        @Override
        protected void onNewGroupMsg(TIMGroupTipsElem elem, TIMMessage msg) {
        }

        @Override
        protected void onNewSystemMsg(TIMGroupSystemElem elem, TIMMessage msg) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The true argument asks the WeChat SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        // Restores the saved login, so requests carry its token from the start.
        UserManager.getInstance().isUserLogin();
        // Registered here, not by a screen, so the listener lives as long as the process.
        TIMManager.getInstance().addMessageListener(IM_EVENTS);
        // The engine is initialized before any module is registered.
        WXSDKEngine.initialize(this, new InitConfig.Builder().build());
        // All registrations share one try, so a WXException on one skips the rest, and the app
        // continues with the modules registered up to that point.
        try {
            WXSDKEngine.registerModule("log", LogModule.class);
            WXSDKEngine.registerModule("back", BackModule.class);
            WXSDKEngine.registerModule("router", RouterModule.class);
            WXSDKEngine.registerModule("dataHelper", DataHelperModule.class);
            WXSDKEngine.registerModule("newsJump", NewsJumpModule.class);
            WXSDKEngine.registerModule("wechat", WeChatModule.class);
            WXSDKEngine.registerModule("alipay", AliPayModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null before onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static Tencent getTencent() {
        return tencent;
    }
}
