/*
 * Carries one chat room id, filled by Gson from the official_chatroom_id key, and stays null when
 * that key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class ChatRoomInfo {

    @SerializedName("official_chatroom_id")
    private String chatRoomID;

    public String getChatRoomID() {
        return chatRoomID;
    }

    public void setChatRoomID(String chatRoomID) {
        this.chatRoomID = chatRoomID;
    }
}
