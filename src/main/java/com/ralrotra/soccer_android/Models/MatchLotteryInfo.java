/*
 * A Realm-persisted match entry that LotteryGroupInfo links to, holding team, league and time
 * fields as plain values. It has no annotations, so Realm columns and any name-based JSON mapping
 * both follow the field names exactly. The accessors only read and write fields.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class MatchLotteryInfo extends RealmObject{
    private String date_cn;
    private String h_cn;
    private String l_cn_abbr;
    /**
     * uts is a long here, unlike the int uts in MatchInfo's TimeBean, so values above 2147483647
     * still fit.
     */
    private long uts;
    private String time_cn;
    /**
     * s_num is text, so any numbers it holds sort as strings: "10" comes before "9".
     */
    private String s_num;
    private String a_cn;
    /**
     * The _dc identifiers are Strings while _id is an int, so compare the _dc values with equals
     * rather than ==.
     */
    private String h_id_dc;
    private int _id;
    private String a_id_dc;
    private String l_id_dc;
    private String h_pic;
    private String a_pic;

    public String getH_pic() {
        return h_pic;
    }

    public void setH_pic(String h_pic) {
        this.h_pic = h_pic;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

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

    public String getH_cn() {
        return h_cn;
    }

    public void setH_cn(String h_cn) {
        this.h_cn = h_cn;
    }
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getS_num() {
        return s_num;
    }

    public void setS_num(String s_num) {
        this.s_num = s_num;
    }

    public String getDate_cn() {
        return date_cn;
    }

    public void setDate_cn(String date_cn) {
        this.date_cn = date_cn;
    }

    public long getUts() {
        return uts;
    }

    public void setUts(long uts) {
        this.uts = uts;
    }

    public String getTime_cn() {
        return time_cn;
    }

    public void setTime_cn(String time_cn) {
        this.time_cn = time_cn;
    }

    public String getL_id_dc() {
        return l_id_dc;
    }

    public void setL_id_dc(String l_id_dc) {
        this.l_id_dc = l_id_dc;
    }

    public String getA_cn() {
        return a_cn;
    }

    public void setA_cn(String a_cn) {
        this.a_cn = a_cn;
    }

    public String getH_id_dc() {
        return h_id_dc;
    }

    public void setH_id_dc(String h_id_dc) {
        this.h_id_dc = h_id_dc;
    }
}
