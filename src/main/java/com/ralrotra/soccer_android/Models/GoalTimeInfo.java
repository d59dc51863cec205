/*
 * Realm-persisted integer counts for six minute-range JSON keys such as "0-15". The JSON key, not
 * the field name, decides which range each field receives, and the class declares no accessors.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

@Deprecated
public class GoalTimeInfo extends RealmObject {

    @SerializedName("0-15")
    private int zeroToFifteen;
    @SerializedName("31-45")
    private int thirtyToFourtyfive;
    @SerializedName("46-60")
    private int fourtyfiveToSixty;
    @SerializedName("61-75")
    private int sixtyToSeventyfive;
    @SerializedName("76-90")
    private int seventyfiveToNinety;
    @SerializedName("16-30")
    private int fifteenToThirty;
}
