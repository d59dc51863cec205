/*
 * Wraps the matches list of SingleMatchInfo; getMatches returns that same list, or null until it
 * is set.
 */
package com.ralrotra.soccer_android.Models;

import java.util.ArrayList;

public class MatchListInfo {
    private ArrayList<SingleMatchInfo> matches;

    public ArrayList<SingleMatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<SingleMatchInfo> matches) {
        this.matches = matches;
    }
}
