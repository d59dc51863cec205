/*
 * Realm-persisted birthdate holding both a text date and a numeric uts; the two are set
 * independently and nothing keeps them in step.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class BirthdateInfo extends RealmObject {

    private String date;
    private long uts;

    public long getUts() {
        return uts;
    }

    public void setUts(long uts) {
        this.uts = uts;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
