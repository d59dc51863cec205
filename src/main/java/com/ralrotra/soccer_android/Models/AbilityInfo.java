/*
 * Realm-persisted record of player-level counts and identifiers, filled by Gson from camelCase
 * JSON keys pinned with @SerializedName. The class has only the implicit public no-argument
 * constructor, which Realm requires to create instances. The counters are plain ints with no range
 * checks and rate is a float. Season, name, market value and position stay strings exactly as
 * sent. The accessors only read and write fields, and when an instance is managed by Realm, the
 * writes need an open transaction.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AbilityInfo extends RealmObject {
    @SerializedName("mans")
    private int mans;
    /**
     * The JSON key is playerId, while the field and accessors use playerID. The annotation keeps
     * them linked, so renaming the field leaves the key unchanged.
     */
    @SerializedName("playerId")
    private int playerID;
    /**
     * Kept as text, so seasons compare as strings unless a caller parses them.
     */
    @SerializedName("season")
    private String season;
    @SerializedName("apps")
    private int apps;
    @SerializedName("teamId")
    private int teamId;
    /**
     * A float, unlike the int counters around it, so a fractional JSON value is kept here. The
     * same value in an int field such as goals would fail Gson's parse.
     */
    @SerializedName("rate")
    private float rate;
    @SerializedName("assists")
    private int assists;
    @SerializedName("goals")
    private int goals;
    @SerializedName("statId")
    private int statId;
    @SerializedName("appsSub")
    private int appsSub;
    @SerializedName("redCards")
    private int redCards;
    @SerializedName("mins")
    private int mins;
    @SerializedName("competitionId")
    private int competitionId;
    @SerializedName("yelCards")
    private int yelCards;
    @SerializedName("playerName")
    private String playerName;
    /**
     * Raw string from JSON, so any unit or symbol inside it is left unparsed.
     */
    @SerializedName("currentMarketValue")
    private String currentMarketValue;
    @SerializedName("playerMainPosition")
    private String playerMainPosition;

    public int getMans() {
        return mans;
    }

    public void setMans(int mans) {
        this.mans = mans;
    }

    public int getPlayerID() {
        return playerID;
    }

    public void setPlayerID(int playerID) {
        this.playerID = playerID;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public int getApps() {
        return apps;
    }

    public void setApps(int apps) {
        this.apps = apps;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public int getAppsSub() {
        return appsSub;
    }

    public void setAppsSub(int appsSub) {
        this.appsSub = appsSub;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    public int getMins() {
        return mins;
    }

    public void setMins(int mins) {
        this.mins = mins;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getYelCards() {
        return yelCards;
    }

    public void setYelCards(int yelCards) {
        this.yelCards = yelCards;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCurrentMarketValue() {
        return currentMarketValue;
    }

    public void setCurrentMarketValue(String currentMarketValue) {
        this.currentMarketValue = currentMarketValue;
    }

    /**
     * Returns the stored string as given, which is null when the key was absent.
     */
    public String getPlayerMainPosition() {
        return playerMainPosition;
    }

    public void setPlayerMainPosition(String playerMainPosition) {
        this.playerMainPosition = playerMainPosition;
    }
}
