/*
 * Realm-persisted set of goal and ranking figures that can be created empty or filled in one
 * constructor call. No field is annotated, so Gson matches keys to the field names as they stand,
 * including avaGoal, avaLose and winPrecent.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class AttackInfo extends RealmObject {
    private String whole;
    private float avaGoal;
    private int goal;
    private int rankGoal;
    private int lose;
    private float avaLose;
    private int rankLose;
    private int diff;
    /**
     * Kept as a string, so any percent sign or formatting from the source stays in the value.
     */
    private String winPrecent;

    /**
     * Public no-argument constructor that Realm needs to create instances. Once the full
     * constructor exists, the compiler no longer supplies a default one, so this one has to be
     * written out.
     */
    public AttackInfo() {
    }

    /**
     * Assigns all nine fields in parameter order. Several neighbouring parameters share a type, so
     * swapping goal and rankGoal, or avaGoal and avaLose, still compiles but stores the wrong
     * values.
     */
    public AttackInfo(String whole, float avaGoal, int goal, int rankGoal, int lose, float avaLose, int rankLose, int diff, String winPrecent) {
        this.whole = whole;
        this.avaGoal = avaGoal;
        this.goal = goal;
        this.rankGoal = rankGoal;
        this.lose = lose;
        this.avaLose = avaLose;
        this.rankLose = rankLose;
        this.diff = diff;
        this.winPrecent = winPrecent;
    }

    public String getWhole() {
        return whole;
    }

    public void setWhole(String whole) {
        this.whole = whole;
    }

    public float getAvaGoal() {
        return avaGoal;
    }

    public void setAvaGoal(float avaGoal) {
        this.avaGoal = avaGoal;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getRankGoal() {
        return rankGoal;
    }

    public void setRankGoal(int rankGoal) {
        this.rankGoal = rankGoal;
    }

    public int getLose() {
        return lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public float getAvaLose() {
        return avaLose;
    }

    public void setAvaLose(float avaLose) {
        this.avaLose = avaLose;
    }

    public int getRankLose() {
        return rankLose;
    }

    public void setRankLose(int rankLose) {
        this.rankLose = rankLose;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public String getWinPrecent() {
        return winPrecent;
    }

    public void setWinPrecent(String winPrecent) {
        this.winPrecent = winPrecent;
    }
}
