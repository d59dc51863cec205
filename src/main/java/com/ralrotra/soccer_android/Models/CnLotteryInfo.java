/*
 * Gson-mapped set of five CnItemInfo entries (crs, hhad, had, ttg and hafu) plus home and away
 * strings. The five use annotations with keys equal to their field names, while home and away bind
 * by field name alone, and any entry missing from input stays null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class CnLotteryInfo {
    /**
     * With no annotation, this field and away depend on the field name itself, so renaming them
     * changes the input key they read.
     */
    private String home;

    private String away;

    @SerializedName("crs")
    private CnItemInfo crs;

    @SerializedName("hhad")
    private CnItemInfo hhad;

    @SerializedName("had")
    private CnItemInfo had;

    @SerializedName("ttg")
    private CnItemInfo ttg;

    @SerializedName("hafu")
    private CnItemInfo hafu;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public CnItemInfo getCrs() {
        return crs;
    }

    public void setCrs(CnItemInfo crs) {
        this.crs = crs;
    }

    public CnItemInfo getHhad() {
        return hhad;
    }

    public void setHhad(CnItemInfo hhad) {
        this.hhad = hhad;
    }

    public CnItemInfo getHad() {
        return had;
    }

    public void setHad(CnItemInfo had) {
        this.had = had;
    }

    public CnItemInfo getTtg() {
        return ttg;
    }

    public void setTtg(CnItemInfo ttg) {
        this.ttg = ttg;
    }

    public CnItemInfo getHafu() {
        return hafu;
    }

    public void setHafu(CnItemInfo hafu) {
        this.hafu = hafu;
    }
}
