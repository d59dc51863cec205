/*
 * Request body holding one match id under the key match_id. It is a long, the same type as
 * SingleMatchInfo's _id.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class StorePost {

    public long getMatchID() {
        return matchID;
    }

    public void setMatchID(long matchID) {
        this.matchID = matchID;
    }

    @SerializedName("match_id")
    private long matchID;
}
