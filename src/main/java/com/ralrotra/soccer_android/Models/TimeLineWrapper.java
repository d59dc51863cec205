/*
 * Realm object that holds a match timeline as a list of HappenInfo entries read from the JSON key
 * timeline.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TimeLineWrapper extends RealmObject {
    @SerializedName("timeline")
    private RealmList<HappenInfo> matchTimeLine;


    public RealmList<HappenInfo> getMatchTimeLine() {
        return matchTimeLine;
    }

    public void setMatchTimeLine(RealmList<HappenInfo> matchTimeLine) {
        this.matchTimeLine = matchTimeLine;
    }
}
