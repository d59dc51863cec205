/*
 * Pairs the home and away goal distributions. With no annotations, Gson fills them from the keys
 * "home" and "away" and leaves either null when it is absent.
 */
package com.ralrotra.soccer_android.Models;

public class GoalWrapperInfo {

    private GoalDistributionInfo home;

    private GoalDistributionInfo away;

    public GoalDistributionInfo getHome() {
        return home;
    }

    public void setHome(GoalDistributionInfo home) {
        this.home = home;
    }

    public GoalDistributionInfo getAway() {
        return away;
    }

    public void setAway(GoalDistributionInfo away) {
        this.away = away;
    }
}
