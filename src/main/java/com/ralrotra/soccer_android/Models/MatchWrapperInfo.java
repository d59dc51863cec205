/*
 * Outer JSON envelope whose only field, match_squads, carries a MatchSquadsInfo; getMatchSquads
 * returns null when that key is absent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class MatchWrapperInfo {
    @SerializedName("match_squads")
    private MatchSquadsInfo matchSquads;

    public MatchSquadsInfo getMatchSquads() {
        return matchSquads;
    }

    public void setMatchSquads(MatchSquadsInfo matchSquads) {
        this.matchSquads = matchSquads;
    }
}
