/*
 * Realm-persisted summary of one past match as Gson reads it: id, status, time, result, teams,
 * season, tournament, periods, cards and a simple-odds object, each bound to its JSON key. Five
 * further fields hold local state and carry @Expose with both directions set to false.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class HistoryMatchInfo extends RealmObject {

    /**
     * Read from the JSON key "_id" and stored as a long.
     */
    @SerializedName("_id")
    private long id;
    @SerializedName("status")
    private String status;
    @SerializedName("time")
    private TimeInfo time;
    @SerializedName("result")
    private ResultInfo result;
    @SerializedName("teams")
    private TeamsInfo teams;
    @SerializedName("season")
    private SeasonInfo season;
    @SerializedName("uniquetournament")
    private TournamentInfo uniquetournament;

    @SerializedName("periods")
    private PeriodsInfo periods;
    @SerializedName("cards")
    private CardInfo cards;
    @SerializedName("simpleodd")
    private ScoreListBetInfo simpleodd;

    @Expose(serialize = false, deserialize = false)
    private boolean visible;
    /**
     * matchType, opinion and kind default to 0, and half defaults to false, until set.
     */
    @Expose(serialize = false, deserialize = false)
    private int matchType;
    @Expose(serialize = false, deserialize = false)
    private int opinion;
    @Expose(serialize = false, deserialize = false)
    private boolean half;
    @Expose(serialize = false, deserialize = false)
    private int kind;

    public ScoreListBetInfo getSimpleodd() {
        return simpleodd;
    }

    public void setSimpleodd(ScoreListBetInfo simpleodd) {
        this.simpleodd = simpleodd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SeasonInfo getSeason() {
        return season;
    }

    public void setSeason(SeasonInfo season) {
        this.season = season;
    }

    public TournamentInfo getUniquetournament() {
        return uniquetournament;
    }

    public void setUniquetournament(TournamentInfo uniquetournament) {
        this.uniquetournament = uniquetournament;
    }

    public TeamsInfo getTeams() {
        return teams;
    }

    public void setTeams(TeamsInfo teams) {
        this.teams = teams;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public TimeInfo getTime() {
        return time;
    }

    public void setTime(TimeInfo time) {
        this.time = time;
    }

    public CardInfo getCards() {
        return cards;
    }

    public void setCards(CardInfo cards) {
        this.cards = cards;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PeriodsInfo getPeriods() {
        return periods;
    }

    public void setPeriods(PeriodsInfo periods) {
        this.periods = periods;
    }


    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getOpinion() {
        return opinion;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public boolean isHalf() {
        return half;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
