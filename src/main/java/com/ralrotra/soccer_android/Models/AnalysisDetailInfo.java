/*
 * Realm-persisted goal figures, used three times by AnalysisInfo for home, away and total. Gson
 * maps the snake_case keys to camelCase fields through @SerializedName.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AnalysisDetailInfo extends RealmObject {
    @SerializedName("goal")
    private int goal;
    @SerializedName("goal_rank")
    private int goalRank;
    /**
     * Averages are floats while totals and ranks are ints. A JSON value like 1.5 is accepted here,
     * but the same value fails Gson's parse on an int field such as goal.
     */
    @SerializedName("avg_goal_miss")
    private float avgGoalMiss;
    /**
     * Stored as sent and never computed from goal and goalMiss here, so the three can disagree if
     * the source data does.
     */
    @SerializedName("diff")
    private int diff;
    @SerializedName("avg_goal")
    private float avgGoal;
    @SerializedName("goal_miss_rank")
    private int goalMissRank;
    @SerializedName("goal_miss")
    private int goalMiss;
    /**
     * Text, not a number, kept in whatever format the JSON supplies.
     */
    @SerializedName("rate")
    private String rate;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getGoalRank() {
        return goalRank;
    }

    public void setGoalRank(int goalRank) {
        this.goalRank = goalRank;
    }

    public float getAvgGoalMiss() {
        return avgGoalMiss;
    }

    public void setAvgGoalMiss(float avgGoalMiss) {
        this.avgGoalMiss = avgGoalMiss;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public float getAvgGoal() {
        return avgGoal;
    }

    public void setAvgGoal(float avgGoal) {
        this.avgGoal = avgGoal;
    }

    public int getGoalMissRank() {
        return goalMissRank;
    }

    public void setGoalMissRank(int goalMissRank) {
        this.goalMissRank = goalMissRank;
    }

    public int getGoalMiss() {
        return goalMiss;
    }

    public void setGoalMiss(int goalMiss) {
        this.goalMiss = goalMiss;
    }
}
