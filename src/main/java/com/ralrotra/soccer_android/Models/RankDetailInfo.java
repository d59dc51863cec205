/*
 * Immutable row built on the device through its seven-argument constructor, with no setters. The
 * numbers are stored as given, and nothing checks that win, ping and lose add up to count (for
 * example, 10 played as 6, 2 and 2).
 */
package com.ralrotra.soccer_android.Models;

/**
 * One standings row of a team, built on the device: whole is the label (总/主/客), then league
 * rank, matches played, wins, draws (ping), losses and points.
 */
public class RankDetailInfo {

    private String whole;
    private int rank;
    private int count;
    private int win;
    private int ping;
    private int lose;
    private int score;

    /**
     * The arguments follow the field order; swapping two int arguments still compiles but fills
     * the wrong column.
     */
    public RankDetailInfo(String whole, int rank, int count, int win, int ping, int lose, int score) {
        this.whole = whole;
        this.rank = rank;
        this.count = count;
        this.win = win;
        this.ping = ping;
        this.lose = lose;
        this.score = score;
    }

    public String getWhole() {
        return whole;
    }

    public int getRank() {
        return rank;
    }

    public int getCount() {
        return count;
    }

    public int getWin() {
        return win;
    }

    public int getPing() {
        return ping;
    }

    public int getLose() {
        return lose;
    }

    public int getScore() {
        return score;
    }
}
