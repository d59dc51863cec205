/*
 * Realm-persisted head-to-head data: upcoming fixtures for the home and away sides, their past
 * matches, a separate history list, and a TeamRankInfo statistic for each side. The future lists
 * use FutureNewInfo, while the three past lists reuse HistoryMatchInfo, so every past entry also
 * carries its local fields.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class HistoryMatchListInfo extends RealmObject {

    /**
     * Each list maps to its own JSON key and is null, not empty, when that key is missing, so
     * readers must check before iterating.
     */
    @SerializedName("home_future_matches")
    private RealmList<FutureNewInfo> homeFuture;

    @SerializedName("away_future_matches")
    private RealmList<FutureNewInfo> awayFuture;

    @SerializedName("home_past_matches")
    private RealmList<HistoryMatchInfo> homeMatches;

    @SerializedName("away_past_matches")
    private RealmList<HistoryMatchInfo> awayMatches;

    /**
     * Read from "history_matches" and kept apart from the home and away past lists, although all
     * three share HistoryMatchInfo.
     */
    @SerializedName("history_matches")
    private RealmList<HistoryMatchInfo> historyMatches;

    /**
     * The home and away statistics are two independent TeamRankInfo objects, and either may be
     * null.
     */
    @SerializedName("home_stat")
    private TeamRankInfo homeStat;

    @SerializedName("away_stat")
    private TeamRankInfo awayStat;

    public RealmList<FutureNewInfo> getHomeFuture() {
        return homeFuture;
    }

    public void setHomeFuture(RealmList<FutureNewInfo> homeFuture) {
        this.homeFuture = homeFuture;
    }

    public RealmList<FutureNewInfo> getAwayFuture() {
        return awayFuture;
    }

    public void setAwayFuture(RealmList<FutureNewInfo> awayFuture) {
        this.awayFuture = awayFuture;
    }

    public RealmList<HistoryMatchInfo> getAwayMatches() {
        return awayMatches;
    }

    public void setAwayMatches(RealmList<HistoryMatchInfo> awayMatches) {
        this.awayMatches = awayMatches;
    }

    public RealmList<HistoryMatchInfo> getHomeMatches() {
        return homeMatches;
    }

    public void setHomeMatches(RealmList<HistoryMatchInfo> homeMatches) {
        this.homeMatches = homeMatches;
    }


    public RealmList<HistoryMatchInfo> getHistoryMatches() {
        return historyMatches;
    }

    public void setHistoryMatches(RealmList<HistoryMatchInfo> historyMatches) {
        this.historyMatches = historyMatches;
    }

    public TeamRankInfo getHomeStat() {
        return homeStat;
    }

    public void setHomeStat(TeamRankInfo homeStat) {
        this.homeStat = homeStat;
    }

    public TeamRankInfo getAwayStat() {
        return awayStat;
    }

    public void setAwayStat(TeamRankInfo awayStat) {
        this.awayStat = awayStat;
    }

}
