/*
 * Carries one odds update keyed by a long matchid and an int betid, with odds read from JSON by
 * Gson as a list of rows, each row a list of strings.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class LiveOddsInfo {
    @SerializedName("matchid")
    private long matchid;
    @SerializedName("betid")
    private int betid;
    /**
     * No row length or content is enforced here.
     */
    @SerializedName("odds")
    private RealmList<RealmList<String>> odds;

    public long getMatchid() {
        return matchid;
    }

    public void setMatchid(long matchid) {
        this.matchid = matchid;
    }

    public int getBetid() {
        return betid;
    }

    public void setBetid(int betid) {
        this.betid = betid;
    }

    public RealmList<RealmList<String>> getOdds() {
        return odds;
    }

    public void setOdds(RealmList<RealmList<String>> odds) {
        this.odds = odds;
    }
}
