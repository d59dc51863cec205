/*
 * Write-only body; the Java field nickname is sent under the key nick_name because of its
 * SerializedName.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update carrying the new nickname.
 */
public class NamePost {

    @SerializedName("nick_name")
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
