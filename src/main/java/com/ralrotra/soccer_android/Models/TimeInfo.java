/*
 * Stores one time value as a Realm object that is also Java Serializable, with each field bound to
 * a Gson key. It keeps uts as a long alongside text tz, time and date fields and an int tzoffset,
 * and it does not parse or reconcile any of them.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class TimeInfo extends RealmObject implements Serializable {
    @SerializedName("tz")
    private String tz;
    /**
     * The JSON key starts with an underscore but the field name does not. Changing the annotation,
     * not the field name, changes which key is read.
     */
    @SerializedName("_doc")
    private String doc;
    @SerializedName("uts")
    private long uts;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;

    @SerializedName("tzoffset")
    private int tzoffset;


    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public long getUts() {
        return uts;
    }

    public void setUts(long uts) {
        this.uts = uts;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTzoffset() {
        return tzoffset;
    }

    public void setTzoffset(int tzoffset) {
        this.tzoffset = tzoffset;
    }
}
