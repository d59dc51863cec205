/*
 * Realm-persisted record of a single match event as Gson reads it: match id, elapsed time, event
 * type and name, side, header/own-goal/penalty flags, a card value, the players involved and X/Y
 * coordinates. One class covers several event kinds, so which fields are filled depends on the
 * payload. A key absent from the JSON leaves its field at 0, false or null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class HappenInfo extends RealmObject {

    /**
     * A long, while playerid below is an int. Gson rejects a playerid that does not fit in an int,
     * so the two widths are not interchangeable.
     */
    @SerializedName("matchid")
    private long matchid;
    /**
     * seconds and time are separate integers, stored as sent with no conversion between them.
     */
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("time")
    private int time;
    /**
     * status is a plain string, while matchStatus below is a nested StatusInfo bound to its own
     * key.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("matchStatus")
    private StatusInfo matchStatus;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    /**
     * Kept apart from time; nothing here adds the two together.
     */
    @SerializedName("injurytime")
    private int injurytime;
    @SerializedName("positionid")
    private String positionid;
    @SerializedName("header")
    private boolean header;
    @SerializedName("owngoal")
    private boolean owngoal;
    @SerializedName("goaltypeid")
    private String goaltypeid;
    @SerializedName("penalty")
    private boolean penalty;
    /**
     * An int rather than a boolean, so it keeps whatever number the JSON sends.
     */
    @SerializedName("disabled")
    private int disabled;
    @SerializedName("card")
    private String card;
    @SerializedName("side")
    private String side;
    @SerializedName("sideid")
    private String sideid;
    @SerializedName("playerid")
    private int playerid;
    /**
     * player, scorer, playerin and playerout are independent nested objects, so one person can
     * appear in several of them. Absent keys leave them null.
     */
    @SerializedName("player")
    private PlayerDetailInfo player;
    @SerializedName("scorer")
    private PlayerDetailInfo scorer;
    /**
     * Realm needs a RealmList, not a java.util list, for a to-many link in a RealmObject. The list
     * is null when the key is absent.
     */
    @SerializedName("assists")
    private RealmList<PlayerDetailInfo> assists;
    @SerializedName("playerin")
    private PlayerDetailInfo playerin;
    @SerializedName("playerout")
    private PlayerDetailInfo playerout;
    /**
     * Capitalized to match the JSON keys "X" and "Y". setX and setY assign these fields directly.
     */
    @SerializedName("X")
    private int X;
    @SerializedName("Y")
    private int Y;
    /**
     * A plain string, separate from side and sideid; all three are kept exactly as sent.
     */
    @SerializedName("team")
    private String team;

    public long getMatchid() {
        return matchid;
    }

    public void setMatchid(long matchid) {
        this.matchid = matchid;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public StatusInfo getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(StatusInfo matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInjurytime() {
        return injurytime;
    }

    public void setInjurytime(int injurytime) {
        this.injurytime = injurytime;
    }

    public String getPositionid() {
        return positionid;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isOwngoal() {
        return owngoal;
    }

    public void setOwngoal(boolean owngoal) {
        this.owngoal = owngoal;
    }

    public String getGoaltypeid() {
        return goaltypeid;
    }

    public void setGoaltypeid(String goaltypeid) {
        this.goaltypeid = goaltypeid;
    }

    public boolean isPenalty() {
        return penalty;
    }

    public void setPenalty(boolean penalty) {
        this.penalty = penalty;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getSideid() {
        return sideid;
    }

    public void setSideid(String sideid) {
        this.sideid = sideid;
    }

    public int getPlayerid() {
        return playerid;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public PlayerDetailInfo getPlayer() {
        return player;
    }

    public void setPlayer(PlayerDetailInfo player) {
        this.player = player;
    }

    public PlayerDetailInfo getScorer() {
        return scorer;
    }

    public void setScorer(PlayerDetailInfo scorer) {
        this.scorer = scorer;
    }

    public RealmList<PlayerDetailInfo> getAssists() {
        return assists;
    }

    public void setAssists(RealmList<PlayerDetailInfo> assists) {
        this.assists = assists;
    }

    public PlayerDetailInfo getPlayerin() {
        return playerin;
    }

    public void setPlayerin(PlayerDetailInfo playerin) {
        this.playerin = playerin;
    }

    public PlayerDetailInfo getPlayerout() {
        return playerout;
    }

    public void setPlayerout(PlayerDetailInfo playerout) {
        this.playerout = playerout;
    }

    public int getX() {
        return X;
    }

    public void setX(int x) {
        X = x;
    }

    public int getY() {
        return Y;
    }

    public void setY(int y) {
        Y = y;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
