/*
 * Replaces MyApp's static api field with a dynamic proxy of IWXAPI, keeping the previous value so
 * uninstall can put it back. The proxy records each sendReq request in sent and routes
 * handleIntent to handle. It reports the app as installed and registered. last finds the newest
 * recorded request of a class. answer writes a BaseResp into an Intent's extras, which handle
 * reads back into a PayResp or SubscribeMessage.Resp.
 */
package com.ralrotra.soccer_android;

import android.content.Intent;
import android.os.Bundle;

import com.ralrotra.soccer_android.Base.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat app as the tests see it: put in place of MyApp's IWXAPI, it keeps every request the
 * app sends, and hands the app the answers WeChat would send back (an Intent built with
 * {@link #answer}, read by handleIntent like the SDK reads WeChat's callback Intent).
 */
public final class FakeWeChat {
    public final List<BaseReq> sent = new ArrayList<>();
    private IWXAPI original;

    public static FakeWeChat install() {
        FakeWeChat weChat = new FakeWeChat();
        // Read before the proxy goes in, so uninstall restores whatever api MyApp held before.
        weChat.original = MyApp.getApi();
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            weChat.sent.add((BaseReq) args[0]);
                            return true;
                        case "handleIntent":
                            return weChat.handle((Intent) args[0], (IWXAPIEventHandler) args[1]);
                        case "isWXAppInstalled":
                        case "registerApp":
                            return true;
                        case "getWXAppSupportAPI":
                            return 0;
                        default:
                            // Other boolean methods get false, because a proxy that returns null
                            // for a primitive return type throws; every other method gets null.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // Sets the static field by reflection, so later reads of MyApp's api field get the proxy
        // until uninstall.
        ReflectionHelpers.setStaticField(MyApp.class, "api", api);
        return weChat;
    }

    public void uninstall() {
        ReflectionHelpers.setStaticField(MyApp.class, "api", original);
    }

    /** The Intent WeChat opens the app's callback screen with, carrying this answer. */
    public static Intent answer(Intent intent, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return intent.putExtras(bundle);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseReq> T last(Class<T> type) {
        // Scans from the end so the newest request of that class wins, and returns null when none
        // was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (type.isInstance(sent.get(i))) {
                return (T) sent.get(i);
            }
        }
        return null;
    }

    private boolean handle(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        // The command type that resp.toBundle wrote picks the reply class: 5 becomes a PayResp and
        // 18 a SubscribeMessage.Resp. Any other type, including the 0 getInt gives when the key is
        // missing, returns false without calling the handler.
        switch (extras.getInt("_wxapi_command_type")) {
            case 5:
                handler.onResp(new PayResp(extras));
                return true;
            case 18:
                handler.onResp(new SubscribeMessage.Resp(extras));
                return true;
            default:
                return false;
        }
    }
}
