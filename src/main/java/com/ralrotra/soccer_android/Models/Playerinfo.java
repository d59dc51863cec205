/*
 * One player row in a lineup or bench list, the element type of MemberInfo's substitutes: shirt
 * number, type, two name fields, player id, position strings, order, a position object and
 * minutes. The title and events fields have no @SerializedName, so with Gson's default naming they
 * are filled only if the JSON uses the keys title and events; otherwise they keep false and null.
 * As a RealmObject it can be stored in Realm with its events list.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Playerinfo extends RealmObject {

    @SerializedName("shirtnumber")
    private String shirtnumber;
    @SerializedName("_type")
    private String type;
    /**
     * name and playername are filled from separate JSON keys, and either can be null when its key
     * is absent.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("playerid")
    private int playerid;
    @SerializedName("playername")
    private String playername;
    @SerializedName("pos")
    private String pos;
    /**
     * The primitive ints order, playerid and minutes read 0 when their keys are absent, which
     * cannot be told apart from a sent 0.
     */
    @SerializedName("order")
    private int order;
    @SerializedName("matchpos")
    private String matchpos;
    @SerializedName("position")
    private PositionInfo position;

    @SerializedName("minutes")
    private int minutes;

    private boolean title;

    private RealmList<EventsInfo> events;



    public String getShirtnumber() {
        return shirtnumber;
    }

    public void setShirtnumber(String shirtnumber) {
        this.shirtnumber = shirtnumber;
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

    public int getPlayerid() {
        return playerid;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getMatchpos() {
        return matchpos;
    }

    public void setMatchpos(String matchpos) {
        this.matchpos = matchpos;
    }

    public PositionInfo getPosition() {
        return position;
    }

    public void setPosition(PositionInfo position) {
        this.position = position;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public RealmList<EventsInfo> getEvents() {
        return events;
    }

    public void setEvents(RealmList<EventsInfo> events) {
        this.events = events;
    }
}
