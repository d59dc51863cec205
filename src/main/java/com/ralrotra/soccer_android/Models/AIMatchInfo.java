/*
 * Realm-stored match record referenced by AIInfo.matchInfo. No field carries @SerializedName, so
 * Gson reads each JSON key under exactly the field's name, underscores included, and renaming a
 * field changes the key it expects. Every value except uts and _id is kept as a string, so nothing
 * is parsed or checked on load.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class AIMatchInfo extends RealmObject {
    private String l_cn_abbr;
    private String a_id_dc;
    /**
     * The only long field, so a JSON number too large for an int still fits here. A non-numeric
     * value makes Gson fail the whole parse.
     */
    private long uts;
    private String h_cn;
    private String a_pic;
    private String s_num;
    private String a_cn;
    private String source;
    private String l_id_dc;
    /**
     * Held as text exactly as received, so any splitting into separate numbers is up to the
     * caller.
     */
    private String score;
    private String h_pic;
    private String date_cn;
    private String time_cn;
    private String h_id_dc;
    /**
     * Plain int, not marked as a Realm primary key, so Realm does not enforce uniqueness and
     * duplicate values can be stored.
     */
    private int _id;

    /**
     * Accessor names keep the fields' underscores, so callers use getL_cn_abbr and not a
     * camel-case form.
     */
    public String getL_cn_abbr() {
        return l_cn_abbr;
    }

    public void setL_cn_abbr(String l_cn_abbr) {
        this.l_cn_abbr = l_cn_abbr;
    }

    public String getA_id_dc() {
        return a_id_dc;
    }

    public void setA_id_dc(String a_id_dc) {
        this.a_id_dc = a_id_dc;
    }

    public long getUts() {
        return uts;
    }

    public void setUts(long uts) {
        this.uts = uts;
    }

    public String getH_cn() {
        return h_cn;
    }

    public void setH_cn(String h_cn) {
        this.h_cn = h_cn;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getS_num() {
        return s_num;
    }

    public void setS_num(String s_num) {
        this.s_num = s_num;
    }

    public String getA_cn() {
        return a_cn;
    }

    public void setA_cn(String a_cn) {
        this.a_cn = a_cn;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getL_id_dc() {
        return l_id_dc;
    }

    public void setL_id_dc(String l_id_dc) {
        this.l_id_dc = l_id_dc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getH_pic() {
        return h_pic;
    }

    public void setH_pic(String h_pic) {
        this.h_pic = h_pic;
    }

    public String getDate_cn() {
        return date_cn;
    }

    public void setDate_cn(String date_cn) {
        this.date_cn = date_cn;
    }

    public String getTime_cn() {
        return time_cn;
    }

    public void setTime_cn(String time_cn) {
        this.time_cn = time_cn;
    }

    public String getH_id_dc() {
        return h_id_dc;
    }

    public void setH_id_dc(String h_id_dc) {
        this.h_id_dc = h_id_dc;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
