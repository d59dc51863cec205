/*
 * Realm-stored season record filled by Gson and flagged with the Deprecated annotation. Each field
 * pairs with a JSON key, and the underscore-prefixed keys _id, _utid and _doc map to plain Java
 * names. start and end become nested TimeInfo objects and roundname a nested StatusInfo, so nested
 * JSON objects are stored as linked Realm objects. The int and boolean fields fall back to 0 and
 * false when their key is absent, which looks the same as an explicit zero or false.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 废弃
 */
@Deprecated
public class SeasonInfo extends RealmObject {

    /**
     * _id : 45884
     * name : Premier League
     * roundname : {"en-sg":"round","en-us":"round","zh-hans":"轮","en":"round"}
     * end : {"date":"2018-05-11T16:00:00.000Z","timezone":local,"timestamp":1526054400}
     * _utid : 17
     * _doc : season
     * neutralground : false
     * current : true
     * start : {"date":"2017-07-08T16:00:00.000Z","timezone":local,"timestamp":1499529600}
     * stats_season_fixtures2 : true
     * abbr : PL
     * year : 2017/2018
     * friendly : false
     */

    @SerializedName("_id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * In the sample, roundname is an object of labels keyed by locale. It is read into StatusInfo,
     * and any key without a matching StatusInfo field is dropped by Gson.
     */
    @SerializedName("roundname")
    private StatusInfo roundname;
    /**
     * In the sample, start and end each carry a date string and a timestamp. End's 1526054400 is
     * later than start's 1499529600, but nothing here checks that order.
     */
    @SerializedName("end")
    private TimeInfo end;
    /**
     * _utid lands in utid. In the sample it is 17, while _id, the season's own number, is 45884.
     */
    @SerializedName("_utid")
    private int utid;
    @SerializedName("_doc")
    private String doc;
    @SerializedName("neutralground")
    private boolean neutralground;
    /**
     * current and friendly default to false, so a payload that omits them reads as a season that
     * is not current and not friendly.
     */
    @SerializedName("current")
    private boolean current;
    @SerializedName("start")
    private TimeInfo start;
    /**
     * The trailing 2 is part of the JSON key stats_season_fixtures2 and is carried into the
     * camel-case field name.
     */
    @SerializedName("stats_season_fixtures2")
    private boolean statsSeasonFixtures2;
    @SerializedName("abbr")
    private String abbr;
    /**
     * Kept as text because the sample value 2017/2018 spans two years and would not parse as a
     * number.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("friendly")
    private boolean friendly;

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

    public StatusInfo getRoundname() {
        return roundname;
    }

    public void setRoundname(StatusInfo roundname) {
        this.roundname = roundname;
    }

    public TimeInfo getEnd() {
        return end;
    }

    public void setEnd(TimeInfo end) {
        this.end = end;
    }

    public int getUtid() {
        return utid;
    }

    public void setUtid(int utid) {
        this.utid = utid;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public boolean isNeutralground() {
        return neutralground;
    }

    public void setNeutralground(boolean neutralground) {
        this.neutralground = neutralground;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public TimeInfo getStart() {
        return start;
    }

    public void setStart(TimeInfo start) {
        this.start = start;
    }

    public boolean isStatsSeasonFixtures2() {
        return statsSeasonFixtures2;
    }

    public void setStatsSeasonFixtures2(boolean statsSeasonFixtures2) {
        this.statsSeasonFixtures2 = statsSeasonFixtures2;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isFriendly() {
        return friendly;
    }

    public void setFriendly(boolean friendly) {
        this.friendly = friendly;
    }


}
