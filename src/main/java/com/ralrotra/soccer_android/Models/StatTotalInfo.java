/*
 * Immutable: the constructor sets all five values and only getters follow.
 */
package com.ralrotra.soccer_android.Models;

/**
 * One technical-statistics row of a match, built on the device: home and away counts, the stat
 * key, its label, and first ("" for a count row, "home"/"away" to show that side's icon instead).
 */
public class StatTotalInfo {

    private int homeCount;
    private int awayCount;
    private String key;
    private String name;
    /**
     * Compare with equals, not ==, when checking for "" or "home".
     */
    private String first;

    /**
     * Arguments go in the order home, away, key, name, first. For example, new StatTotalInfo(3, 1,
     * key, name, "") gives getHomeCount 3 and getAwayCount 1, so swapping the first two mirrors
     * the row.
     */
    public StatTotalInfo(int homeCount, int awayCount, String key, String name, String first) {
        this.homeCount = homeCount;
        this.awayCount = awayCount;
        this.key = key;
        this.name = name;
        this.first = first;
    }

    public int getHomeCount() {
        return homeCount;
    }

    public int getAwayCount() {
        return awayCount;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getFirst() {
        return first;
    }
}
