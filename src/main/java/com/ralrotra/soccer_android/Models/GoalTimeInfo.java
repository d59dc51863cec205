package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm-persisted goal-time buckets. Deprecated; prefer GoalDistributionInfo's scored/conceded
 * maps for new code.
 */
@Deprecated
public class GoalTimeInfo extends RealmObject {

    @SerializedName("0-15")
    private int zeroToFifteen;
    @SerializedName("0-15")
    private int thirtyToFourtyfive;
    @SerializedName("0-15")
    private int fourtyfiveToSixty;
    @SerializedName("0-15")
    private int sixtyToSeventyfive;
    @SerializedName("0-15")
    private int seventyfiveToNinety;
    @SerializedName("16-30")
    private int fifteenToThirty;
}
