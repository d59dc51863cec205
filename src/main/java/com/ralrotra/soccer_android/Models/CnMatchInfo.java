/*
 * Holds three strings: scoreItem, scoreBet and trend. It declares only a three-argument
 * constructor, so there is no no-arg constructor and every new instance must be given all three
 * values; the setters can replace them later.
 */
package com.ralrotra.soccer_android.Models;

public class CnMatchInfo {

    private String scoreItem;
    private String scoreBet;
    private String trend;

    public String getScoreItem() {
        return scoreItem;
    }

    public void setScoreItem(String scoreItem) {
        this.scoreItem = scoreItem;
    }

    public String getScoreBet() {
        return scoreBet;
    }

    public void setScoreBet(String scoreBet) {
        this.scoreBet = scoreBet;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public CnMatchInfo(String scoreItem, String scoreBet, String trend) {
        this.scoreItem = scoreItem;
        this.scoreBet = scoreBet;
        this.trend = trend;
    }
}
