/*
 * Records one match entry for Realm: its time as a long, the tournament name, the two sides as a
 * FutureTwoSideInfo, and a local option value.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FutureMatchInfo extends RealmObject{

    @SerializedName("time")
    private long time;

    @SerializedName("future_match")
    private FutureTwoSideInfo futureMatch;

    @SerializedName("tournament")
    private String tournament;

    private int option;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getTournament() {
        return tournament;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public FutureTwoSideInfo getFutureMatch() {
        return futureMatch;
    }

    public void setFutureMatch(FutureTwoSideInfo futureMatch) {
        this.futureMatch = futureMatch;
    }
}
