/*
 * Holds goal figures for one time span: home and away scored and conceded counts, a text label,
 * and four percentages. It is a plain class that Realm does not store, filled through its single
 * constructor and changed only through its setters.
 */
package com.ralrotra.soccer_android.Models;

public class GoalDisplayInfo {
    private int homeGoal;
    private int homeLose;
    private int awayGoal;
    /**
     * The spelling awayLosr carries into getAwayLosr and setAwayLosr, so renaming it means
     * changing both accessors and every caller.
     */
    private int awayLosr;
    private String timeIntro;
    /**
     * The percentages are stored as passed in and are not computed from the counts, so a caller
     * can pass 0.5 beside counts of 3 and 1 and nothing here will object.
     */
    private float homeGoalPrecent;
    private float homeLosePrecent;
    private float awayGoalPrecent;
    private float awayLosePrecent;

    /**
     * The only constructor takes all nine values in field order, so a caller must supply every
     * count, the label and all four percentages at once; there is no no-argument constructor.
     */
    public GoalDisplayInfo(int homeGoal, int homeLose, int awayGoal, int awayLosr, String timeIntro, float homeGoalPrecent, float homeLosePrecent, float awayGoalPrecent, float awayLosePrecent) {
        this.homeGoal = homeGoal;
        this.homeLose = homeLose;
        this.awayGoal = awayGoal;
        this.awayLosr = awayLosr;
        this.timeIntro = timeIntro;
        this.homeGoalPrecent = homeGoalPrecent;
        this.homeLosePrecent = homeLosePrecent;
        this.awayGoalPrecent = awayGoalPrecent;
        this.awayLosePrecent = awayLosePrecent;
    }

    public int getHomeGoal() {
        return homeGoal;
    }

    public void setHomeGoal(int homeGoal) {
        this.homeGoal = homeGoal;
    }

    public int getHomeLose() {
        return homeLose;
    }

    public void setHomeLose(int homeLose) {
        this.homeLose = homeLose;
    }

    public int getAwayGoal() {
        return awayGoal;
    }

    public void setAwayGoal(int awayGoal) {
        this.awayGoal = awayGoal;
    }

    public int getAwayLosr() {
        return awayLosr;
    }

    public void setAwayLosr(int awayLosr) {
        this.awayLosr = awayLosr;
    }

    public String getTimeIntro() {
        return timeIntro;
    }

    public void setTimeIntro(String timeIntro) {
        this.timeIntro = timeIntro;
    }

    public float getHomeGoalPrecent() {
        return homeGoalPrecent;
    }

    public void setHomeGoalPrecent(float homeGoalPrecent) {
        this.homeGoalPrecent = homeGoalPrecent;
    }

    public float getHomeLosePrecent() {
        return homeLosePrecent;
    }

    public void setHomeLosePrecent(float homeLosePrecent) {
        this.homeLosePrecent = homeLosePrecent;
    }

    public float getAwayGoalPrecent() {
        return awayGoalPrecent;
    }

    public void setAwayGoalPrecent(float awayGoalPrecent) {
        this.awayGoalPrecent = awayGoalPrecent;
    }

    public float getAwayLosePrecent() {
        return awayLosePrecent;
    }

    public void setAwayLosePrecent(float awayLosePrecent) {
        this.awayLosePrecent = awayLosePrecent;
    }
}
