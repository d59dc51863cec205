/* Stand-in for the Tencent IM SDK's TIMManager (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

import android.content.Context;

/**
 * Entry point of the IM service: login, conversations, message listeners, push token. Backed by
 * the in-process LocalIMService; callbacks run later on the main thread.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Context is ignored and the result is always true in this stub, unlike the Tencent IM SDK,
     * whose init returns false when initialisation fails.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        LocalIMService.get().init(config);
        return true;
    }

    /** Listeners of this config apply from the next login on. */
    public void setUserConfig(TIMUserConfig config) {
        LocalIMService.get().setUserConfig(config);
    }

    /** Logs identifier in (any non-empty identifier; the signature is not checked). */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        LocalIMService.get().login(identifier, callBack);
    }

    public void logout(TIMCallBack callBack) {
        LocalIMService.get().logout(callBack);
    }

    /** The logged-in user's identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return LocalIMService.get().getLoginUser();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return LocalIMService.get().conversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        LocalIMService.get().addMessageListener(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        LocalIMService.get().removeMessageListener(listener);
    }

    /** Keeps the token for offline pushes. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        LocalIMService.get().setOfflinePushToken(token, callBack);
    }
}
