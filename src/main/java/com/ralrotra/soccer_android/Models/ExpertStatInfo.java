/*
 * Holds three int counters for an expert, read from "red", "black" and "not_settle" and stored by
 * Realm. Each is 0 when its key is missing, and nothing here checks them against a total.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ExpertStatInfo extends RealmObject{

    @SerializedName("red")
    private int red;

    @SerializedName("not_settle")
    private int notSettle;

    @SerializedName("black")
    private int black;

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public int getNotSettle() {
        return notSettle;
    }

    public void setNotSettle(int notSettle) {
        this.notSettle = notSettle;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }
}
