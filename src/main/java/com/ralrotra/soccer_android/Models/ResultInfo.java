/*
 * Score pair stored by Realm and read from JSON by Gson. Because it is Serializable, it can also
 * be written with Java serialization as part of a larger object.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A home/away score pair (full result or one period). Missing values read as 0.
 */
public class ResultInfo extends RealmObject implements Serializable {

    /**
     * Both scores are ints, so a missing or null key leaves 0, which looks the same as a real nil
     * score.
     */
    @SerializedName("home")
    private int home;

    @SerializedName("away")
    private int away;

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }
}
