/*
 * Gson-mapped bet record like BetDetailInfo but with four odds maps, each from a string key to a
 * SingleBetSiteInfo. Any map may be null when its key is missing, and every getter returns the
 * stored map itself, so changes through it are shared.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BetInfo {


    @SerializedName("id")
    private long id;

    @SerializedName("asodds")
    private HashMap<String, SingleBetSiteInfo> asOdds;

    @SerializedName("ouodds")
    private HashMap<String, SingleBetSiteInfo> ouOdds;

    @SerializedName("euodds")
    private HashMap<String, SingleBetSiteInfo> euOdds;

    @SerializedName("odds")
    private HashMap<String, SingleBetSiteInfo> odds;

    /**
     * int while id is long; a betid too large for int will not fit here.
     */
    @SerializedName("betid")
    private int betid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HashMap<String, SingleBetSiteInfo> getAsOdds() {
        return asOdds;
    }

    public void setAsOdds(HashMap<String, SingleBetSiteInfo> asOdds) {
        this.asOdds = asOdds;
    }

    public HashMap<String, SingleBetSiteInfo> getOuOdds() {
        return ouOdds;
    }

    public void setOuOdds(HashMap<String, SingleBetSiteInfo> ouOdds) {
        this.ouOdds = ouOdds;
    }

    public HashMap<String, SingleBetSiteInfo> getEuOdds() {
        return euOdds;
    }

    public void setEuOdds(HashMap<String, SingleBetSiteInfo> euOdds) {
        this.euOdds = euOdds;
    }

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
}
