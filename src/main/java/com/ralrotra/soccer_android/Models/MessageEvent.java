/*
 * Immutable EventBus payload; the constructor fixes the result, so every subscriber reads the same
 * outcome.
 */
package com.ralrotra.soccer_android.Models;

/**
 * EventBus event posted when a WeChat or Alipay payment has been checked: success is true once
 * paid.
 */
public class MessageEvent {
    private boolean success;

    public MessageEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
