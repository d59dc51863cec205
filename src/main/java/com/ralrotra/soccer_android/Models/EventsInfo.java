/*
 * Maps one match event from JSON into a Realm-persisted object: identifiers, timing, team, type,
 * flags, assisting players, a result and two coordinates. Values arrive through Gson's
 * @SerializedName keys and are stored as they are; the class has only getters and setters.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EventsInfo extends RealmObject{

    /**
     * The keys "X" and "Y" are upper case while the fields are x and y; Gson matches keys
     * case-sensitively, so these annotations are what link them.
     */
    @SerializedName("X")
    private int x;

    @SerializedName("result")
    private ResultInfo result;

    /**
     * Null, not an empty list, when the key "assists" is absent.
     */
    @SerializedName("assists")
    private RealmList<PlayerDetailInfo> assists;

    @SerializedName("header")
    private boolean header;

    /**
     * The key "_id" maps to an int here, while FutureNewInfo reads its "_id" as a long.
     */
    @SerializedName("_id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("owngoal")
    private boolean owngoal;

    @SerializedName("matchid")
    private int matchid;

    /**
     * Primitive fields such as seconds, injurytime and time stay 0 when their keys are missing, so
     * a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("seconds")
    private int seconds;

    @SerializedName("penalty")
    private boolean penalty;

    @SerializedName("injurytime")
    private int injurytime;

    @SerializedName("time")
    private int time;

    @SerializedName("team")
    private String team;

    @SerializedName("type")
    private String type;

    @SerializedName("Y")
    private int y;

    private String switchNum;

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public RealmList<PlayerDetailInfo> getAssists() {
        return assists;
    }

    public void setAssists(RealmList<PlayerDetailInfo> assists) {
        this.assists = assists;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOwngoal() {
        return owngoal;
    }

    public void setOwngoal(boolean owngoal) {
        this.owngoal = owngoal;
    }

    public int getMatchid() {
        return matchid;
    }

    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isPenalty() {
        return penalty;
    }

    public void setPenalty(boolean penalty) {
        this.penalty = penalty;
    }

    public int getInjurytime() {
        return injurytime;
    }

    public void setInjurytime(int injurytime) {
        this.injurytime = injurytime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getType() {
        return type;

    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSwitchNum() {
        return switchNum;
    }

    public void setSwitchNum(String switchNum) {
        this.switchNum = switchNum;
    }
}
