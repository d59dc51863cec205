/*
 * One element of AIInfo.oddsList, stored by Realm and read by Gson under its literal field names
 * because none is annotated. Values stay as received: odds is a float, result, option and goalline
 * remain strings, and no accessor checks or converts anything.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class AIOddsListInfo extends RealmObject {
    private String play_option;
    private String result;
    private int settle;
    private String option;
    /**
     * Stored as a 32-bit float, so a decimal from JSON may be rounded slightly.
     */
    private float odds;
    private String goalline;
    /**
     * Uses the same underscore form as the JSON key, and its accessors keep it.
     */
    private int lottery_id;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }

    public String getGoalline() {
        return goalline;
    }

    public void setGoalline(String goalline) {
        this.goalline = goalline;
    }

    public String getPlay_option() {
        return play_option;
    }

    public void setPlay_option(String play_option) {
        this.play_option = play_option;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
    }
}
