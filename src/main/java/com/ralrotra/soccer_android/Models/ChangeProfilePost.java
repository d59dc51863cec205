/*
 * Request body for a profile update that sends only the new avatar URL.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Profile update carrying the new avatar URL.
 */
public class ChangeProfilePost {
    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
