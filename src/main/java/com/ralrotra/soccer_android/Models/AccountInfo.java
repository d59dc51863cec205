/*
 * Wraps the user object from the "user" key of the response, and its setter lets callers replace
 * the account's user.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the login and register calls: the account that is now signed in.
 */
public class AccountInfo {

    @SerializedName("user")
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
