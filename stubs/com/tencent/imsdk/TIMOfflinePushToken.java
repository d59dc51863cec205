/* Stand-in for the Tencent IM SDK's TIMOfflinePushToken (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * A vendor push token with the business id it was registered under, for TIMManager.setOfflinePushToken.
 */
public class TIMOfflinePushToken {
    private final long busiId;
    private final String token;

    public TIMOfflinePushToken(long busiId, String token) {
        this.busiId = busiId;
        this.token = token;
    }

    long getBusiId() {
        return busiId;
    }

    String getToken() {
        return token;
    }
}
