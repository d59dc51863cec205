/*
 * Filled from JSON; need reads false when the field is absent.
 */
package com.ralrotra.soccer_android.Models;

/**
 * need is true when the user should be asked to subscribe to the WeChat account.
 */
public class NeedWechatInfo {
    private boolean need;

    public boolean isNeed() {
        return need;
    }
}
