/*
 * Realm-stored pair of TeamInfo links, read from JSON and also settable so code can fill it by
 * hand. Because it is Serializable, it can be written with Java serialization inside a larger
 * object.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * The two teams of a match. Either side may be null when the key is missing.
 */
public class TeamsInfo extends RealmObject implements Serializable {

    @SerializedName("home")
    private TeamInfo home;

    @SerializedName("away")
    private TeamInfo away;

    public TeamInfo getHome() {
        return home;
    }

    public void setHome(TeamInfo home) {
        this.home = home;
    }

    public TeamInfo getAway() {
        return away;
    }

    public void setAway(TeamInfo away) {
        this.away = away;
    }
}
