/*
 * Pairs a home and an away FutureOneSideInfo, read from "home" and "away", into one
 * Realm-persisted object; a side is null when its key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FutureTwoSideInfo extends RealmObject{

    @SerializedName("home")
    private FutureOneSideInfo home;

    @SerializedName("away")
    private FutureOneSideInfo away;

    public FutureOneSideInfo getHome() {
        return home;
    }

    public void setHome(FutureOneSideInfo home) {
        this.home = home;
    }

    public FutureOneSideInfo getAway() {
        return away;
    }

    public void setAway(FutureOneSideInfo away) {
        this.away = away;
    }
}
