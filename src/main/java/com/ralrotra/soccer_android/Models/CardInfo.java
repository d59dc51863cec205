/*
 * Realm-stored card record with home and away SubCardInfo parts, both of which Gson can fill from
 * the matching keys.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;

public class CardInfo extends RealmObject implements Serializable {

    @SerializedName("home")
    private SubCardInfo home;

    @SerializedName("away")
    @Ignore
    private SubCardInfo away;

    public SubCardInfo getHome() {
        return home;
    }

    public void setHome(SubCardInfo home) {
        this.home = home;
    }

    public SubCardInfo getAway() {
        return away;
    }

    public void setAway(SubCardInfo away) {
        this.away = away;
    }
}
