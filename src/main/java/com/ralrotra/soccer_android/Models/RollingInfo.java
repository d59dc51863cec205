/*
 * Gson target for a live match payload. It holds a timeline of events, a technical statistics map,
 * a table of odds rows and one goal distribution object for each side. Getters return the stored
 * list and map instances themselves, so a caller's changes show up in this object, and each setter
 * replaces the reference outright. The class does not extend RealmObject, even though its list
 * fields are RealmList instances.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.HashMap;

public class RollingInfo {

    /**
     * Each HappenInfo entry is one event from the timeline key, kept in the order the JSON array
     * gives.
     */
    @SerializedName("timeline")
    private RealmList<HappenInfo> timeLine;
    /**
     * Keyed by the names inside tech_stat. Each value is a boxed Integer array, so both the array
     * and any single element can be null.
     */
    @SerializedName("tech_stat")
    private HashMap<String,Integer[]> techStat;
    /**
     * Two levels of lists: each inner list of strings is one row, so the outer list forms a table
     * of string rows.
     */
    @SerializedName("odd_list")
    private RealmList<RealmList<String>> oddList;
    /**
     * Home and away distributions are separate objects, and either one stays null if its key is
     * missing.
     */
    @SerializedName("home_goal_distribution")
    private GoalDistributionInfo homeGoalDistribution;
    @SerializedName("away_goal_distribution")
    private GoalDistributionInfo awayGoalDistribution;


    public RealmList<HappenInfo> getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(RealmList<HappenInfo> timeLine) {
        this.timeLine = timeLine;
    }

    public HashMap<String, Integer[]> getTechStat() {
        return techStat;
    }

    public void setTechStat(HashMap<String, Integer[]> techStat) {
        this.techStat = techStat;
    }

    public RealmList<RealmList<String>> getOddList() {
        return oddList;
    }

    public void setOddList(RealmList<RealmList<String>> oddList) {
        this.oddList = oddList;
    }

    public GoalDistributionInfo getHomeGoalDistribution() {
        return homeGoalDistribution;
    }

    public void setHomeGoalDistribution(GoalDistributionInfo homeGoalDistribution) {
        this.homeGoalDistribution = homeGoalDistribution;
    }

    public GoalDistributionInfo getAwayGoalDistribution() {
        return awayGoalDistribution;
    }

    public void setAwayGoalDistribution(GoalDistributionInfo awayGoalDistribution) {
        this.awayGoalDistribution = awayGoalDistribution;
    }
}
