/*
 * A Realm-stored tag of an AI pick whose text value comes from the JSON key "value" and is only
 * read, never set.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A tag of an AI pick; value is shown as a percentage.
 */
public class AITagInfo extends RealmObject {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
