/*
 * Read-only holder filled from JSON with no setters or constructor, so callers only read the odds
 * rows and the goal line.
 */
package com.ralrotra.soccer_android.Models;

import java.util.HashMap;
import java.util.List;

/**
 * Lottery odds of one play type: a list of odds maps (keys such as h/d/a, hh/hd/.., date, time,
 * trend; all values as text) and, for handicap plays, the goal line.
 */
public class CnItemInfo {

    private List<HashMap<String, String>> odds;
    /**
     * Null when the JSON carries no goal line.
     */
    private String goalline;

    public List<HashMap<String, String>> getOdds() {
        return odds;
    }

    public String getGoalline() {
        return goalline;
    }
}
