/*
 * Holds the squads payload of one match as Gson parses it from JSON: a player map, the home and
 * away sides as MemberInfo, the match itself and a map of event lists. The class is not a
 * RealmObject, so Realm does not store it; its maps and lists only carry the parsed data.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.HashMap;

/**
 * 比赛基本信息
 */

public class MatchSquadsInfo {
    @SerializedName("players")
    private HashMap<String, PlayerDetailInfo> players;
    @SerializedName("home")
    private MemberInfo home;
    @SerializedName("away")
    private MemberInfo away;
    @SerializedName("match")
    private SingleMatchInfo match;

    public HashMap<String, PlayerDetailInfo> getPlayers() {
        return players;
    }

    public void setPlayers(HashMap<String, PlayerDetailInfo> players) {
        this.players = players;
    }

    @SerializedName("events")
    private HashMap<String, RealmList<EventsInfo>> events = new HashMap<>();

    public MemberInfo getHome() {
        return home;
    }

    public void setHome(MemberInfo home) {
        this.home = home;
    }

    public MemberInfo getAway() {
        return away;
    }

    public void setAway(MemberInfo away) {
        this.away = away;
    }

    public SingleMatchInfo getMatch() {
        return match;
    }

    public void setMatch(SingleMatchInfo match) {
        this.match = match;
    }

    public HashMap<String, RealmList<EventsInfo>> getEvents() {
        return events;
    }

    public void setEvents(HashMap<String, RealmList<EventsInfo>> events) {
        this.events = events;
    }
}
