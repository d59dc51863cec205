/*
 * Realm-stored substitution event: the ids of the player coming on and the player going off, plus
 * an int time, each copied from the same-named JSON key.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SubstitutionsInfo  extends RealmObject{
    public int getPlayerin() {
        return playerin;
    }

    public void setPlayerin(int playerin) {
        this.playerin = playerin;
    }

    @SerializedName("playerin")
    private int playerin;

    public int getPlayerout() {
        return playerout;
    }

    public void setPlayerout(int playerout) {
        this.playerout = playerout;
    }

    @SerializedName("playerout")
    private int playerout;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The unit of time is not fixed here, and a missing key leaves 0.
     */
    @SerializedName("time")
    private int time;
}
