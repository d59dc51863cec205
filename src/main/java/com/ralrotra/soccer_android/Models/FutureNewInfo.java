/*
 * Maps one match from JSON into a Realm-persisted object: status, result, periods, time, teams,
 * cards, a simple odds entry, tournament data and several ids. Each nested part is its own type
 * and stays null when its key is absent; the class only reads and writes fields.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FutureNewInfo extends RealmObject{

    @SerializedName("result")
    private ResultInfo result;

    @SerializedName("uniquetournament")
    private TournamentInfo uniquetournament;

    @SerializedName("status")
    private String status;

    @SerializedName("periods")
    private PeriodsInfo periods;

    @SerializedName("time")
    private TimeInfo time;

    @SerializedName("teams")
    private TeamsInfo teams;

    /**
     * "_id" is read as a long here, so a value past the int range, such as 3000000000, keeps its
     * value.
     */
    @SerializedName("_id")
    private long id;

    /**
     * The leading underscores in "_utid" and "_seasonid" belong only to the JSON keys; the fields
     * and accessors drop them.
     */
    @SerializedName("_utid")
    private int utid;

    @SerializedName("_seasonid")
    private int seasonid;

    @SerializedName("cards")
    private CardInfo cards;

    /**
     * Odds come from "simpleodd" as a single ScoreListBetInfo, not a list.
     */
    @SerializedName("simpleodd")
    private ScoreListBetInfo simpleodd;

    /**
     * The key is "cnl_num" while the field and its accessors use cnkNum, so searching by the key
     * text will not find them.
     */
    @SerializedName("cnl_num")
    private String cnkNum;

    private int option;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSeasonid() {
        return seasonid;
    }

    public void setSeasonid(int seasonid) {
        this.seasonid = seasonid;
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

    public TournamentInfo getUniquetournament() {
        return uniquetournament;
    }

    public void setUniquetournament(TournamentInfo uniquetournament) {
        this.uniquetournament = uniquetournament;
    }

    public PeriodsInfo getPeriods() {
        return periods;
    }

    public void setPeriods(PeriodsInfo periods) {
        this.periods = periods;
    }

    public int getUtid() {
        return utid;
    }

    public void setUtid(int utid) {
        this.utid = utid;
    }

    public ScoreListBetInfo getSimpleodd() {
        return simpleodd;
    }

    public void setSimpleodd(ScoreListBetInfo simpleodd) {
        this.simpleodd = simpleodd;
    }

    public String getCnkNum() {
        return cnkNum;
    }

    public void setCnkNum(String cnkNum) {
        this.cnkNum = cnkNum;
    }
}
