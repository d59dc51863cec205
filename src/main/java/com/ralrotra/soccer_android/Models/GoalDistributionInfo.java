/*
 * Holds one team's goal distribution as Gson reads it from JSON: a team reference, a match count,
 * first- and last-goal values, and two keyed maps of scored and conceded figures, each with an
 * integer sum beside it. It is not a RealmObject, so it can use plain HashMap fields. Each field
 * is bound to the JSON key of the same name, and a key missing from the payload leaves its field
 * at 0 or null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GoalDistributionInfo {

    @SerializedName("lastgoal")
    private int lastgoal;
    @SerializedName("team")
    private TeamInfo team;
    @SerializedName("matches")
    private int matches;
    @SerializedName("scored")
    private HashMap<String,Float> scored;
    @SerializedName("scoredsum")
    private int scoredsum;
    @SerializedName("conceded")
    private HashMap<String,Float> conceded;
    @SerializedName("concededsum")
    private int concededsum;
    @SerializedName("firstgoal")
    private int firstgoal;

    public HashMap<String, Float> getScored() {
        return scored;
    }

    public void setScored(HashMap<String, Float> scored) {
        this.scored = scored;
    }

    public int getScoredsum() {
        return scoredsum;
    }

    public void setScoredsum(int scoredsum) {
        this.scoredsum = scoredsum;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getLastgoal() {
        return lastgoal;
    }

    public void setLastgoal(int lastgoal) {
        this.lastgoal = lastgoal;
    }

    public TeamInfo getTeam() {
        return team;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }

    public int getFirstgoal() {
        return firstgoal;
    }

    public void setFirstgoal(int firstgoal) {
        this.firstgoal = firstgoal;
    }

    public HashMap<String, Float> getConceded() {
        return conceded;
    }

    public void setConceded(HashMap<String, Float> conceded) {
        this.conceded = conceded;
    }

    public int getConcededsum() {
        return concededsum;
    }

    public void setConcededsum(int concededsum) {
        this.concededsum = concededsum;
    }
}
