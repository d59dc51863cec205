/* Stand-in for the Tencent IM SDK's TIMConnListener (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Connection state, set through TIMUserConfig. onConnected is called after each login.
 */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
