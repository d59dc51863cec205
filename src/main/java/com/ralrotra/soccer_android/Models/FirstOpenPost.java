/*
 * Write-only body; callers set token once it is built, and it is the only field sent.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Device activation report sent on first start; token is the signed hash built by the splash
 * screen.
 */
public class FirstOpenPost {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
