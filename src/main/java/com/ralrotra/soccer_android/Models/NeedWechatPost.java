/*
 * Write-only body with a single field, filled through setPf before sending.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Asks whether the user should subscribe to the WeChat account; pf is the platform tag.
 */
public class NeedWechatPost {
    private String pf;

    public void setPf(String pf) {
        this.pf = pf;
    }
}
