/*
 * Filled by Gson from the login result; no setters exist.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Result of the QQ SDK login. access_token is null when the login did not go through.
 */
public class TencentLoginInfo {

    private String access_token;
    private String openid;
    /**
     * A long, so a large value does not overflow an int.
     */
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
