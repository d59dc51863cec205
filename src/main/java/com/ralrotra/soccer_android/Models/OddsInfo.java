/*
 * One odds entry as Gson parses it from JSON, storable in Realm: the play option, the chosen
 * option, the odds value, a settle code and a goal line.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class OddsInfo extends RealmObject {
    @SerializedName("play_option")
    private String playOption;
    @SerializedName("option")
    private String option;
    @SerializedName("odds")
    private float odds;
    @SerializedName("settle")
    private int settle;
    @SerializedName("goalline")
    private String goalLine;


    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }

    public int getSettle() {
        return settle;
    }

    public void setSettle(int settle) {
        this.settle = settle;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getPlayOption() {
        return playOption;
    }

    public void setPlayOption(String playOption) {
        this.playOption = playOption;
    }

    public String getGoalLine() {
        return goalLine;
    }

    public void setGoalLine(String goalLine) {
        this.goalLine = goalLine;
    }
}
