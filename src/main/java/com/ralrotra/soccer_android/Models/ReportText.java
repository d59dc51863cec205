/*
 * Holds a single chat text string that Gson reads from, and writes to, the JSON key chat_text.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class ReportText {

    @SerializedName("chat_text")
    private String chatText;

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }
}
