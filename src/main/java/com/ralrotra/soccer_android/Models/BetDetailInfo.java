/*
 * Gson-mapped record with a numeric id, a betid and an odds map from string keys to
 * SingleBetSiteInfo entries. The map is stored and returned as the same instance, and absent keys
 * leave id and betid at 0 and odds null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BetDetailInfo {

    @SerializedName("id")
    private long id;

    @SerializedName("odds")
    private HashMap<String, SingleBetSiteInfo> odds;

    @SerializedName("betid")
    private int betid;


    public HashMap<String, SingleBetSiteInfo> getOdds() {
        return odds;
    }

    public void setOdds(HashMap<String, SingleBetSiteInfo> odds) {
        this.odds = odds;
    }

    public int getBetid() {
        return betid;
    }

    public void setBetid(int betid) {
        this.betid = betid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
