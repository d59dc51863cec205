/*
 * Describes one side of a match and is used by MatchSquadsInfo for both home and away: the
 * manager, the starting lineup, the bench players, the substitutions made and per-player data.
 * Gson fills it from JSON, and as a RealmObject it can be stored in Realm together with its linked
 * objects and lists.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MemberInfo extends RealmObject {
    @SerializedName("manager")
    private ManagerInfo manager;

    @SerializedName("substitutions")
    private RealmList<SubstitutionsInfo> substitutions;

    @SerializedName("startinglineup")
    private StartinglineupInfo startinglineup;

    @SerializedName("substitutes")
    private RealmList<Playerinfo> substitutes;

    @SerializedName("player_data")
    private RealmList<AbilityInfo> playerData;

    public ManagerInfo getManager() {
        return manager;
    }

    public void setManager(ManagerInfo manager) {
        this.manager = manager;
    }

    public StartinglineupInfo getStartinglineup() {
        return startinglineup;
    }

    public void setStartinglineup(StartinglineupInfo startinglineup) {
        this.startinglineup = startinglineup;
    }

    public RealmList<Playerinfo> getSubstitutes() {
        return substitutes;
    }

    public void setSubstitutes(RealmList<Playerinfo> substitutes) {
        this.substitutes = substitutes;
    }

    public RealmList<SubstitutionsInfo> getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(RealmList<SubstitutionsInfo> substitutions) {
        this.substitutions = substitutions;
    }

    public RealmList<AbilityInfo> getPlayerData() {
        return playerData;
    }

    public void setPlayerData(RealmList<AbilityInfo> playerData) {
        this.playerData = playerData;
    }
}
