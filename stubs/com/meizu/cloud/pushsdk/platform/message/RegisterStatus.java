/* Stand-in for Meizu push's RegisterStatus (not served by Maven here): only the members this app calls. */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;
    private int expireTime;

    public String getPushId() {
        return pushId;
    }

    public int getExpireTime() {
        return expireTime;
    }

    @Override
    public String toString() {
        return "RegisterStatus{pushId=" + pushId + ", expireTime=" + expireTime + "}";
    }
}
