/*
 * Write-only body; uid is its only field and is set before sending.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Bans the chat user with this id from logging in.
 */
public class ForbidInfo {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
