/* Stand-in for the Tencent IM SDK's TIMUserStatusListener (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Account state, set through TIMUserConfig. Kept with the config; nothing in this in-process
 * service forces a user offline or expires a signature.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
