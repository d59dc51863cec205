/*
 * Gson-filled; a missing "success" key reads as false, the same as an unpaid order.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Result of polling a WeChat pay order: success is true once the order is paid.
 */
public class WXPayResultInfo {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
