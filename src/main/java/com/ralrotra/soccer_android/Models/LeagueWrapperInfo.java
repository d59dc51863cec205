/*
 * Wraps the JSON "uniquetournaments" array as a RealmList of Leagueinfo inside a Realm object, and
 * adds a clone that copies the wrapper.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LeagueWrapperInfo extends RealmObject implements Cloneable{

    @SerializedName("uniquetournaments")
    private RealmList<Leagueinfo> uniquetournaments;

    public RealmList<Leagueinfo> getUniquetournaments() {
        return uniquetournaments;
    }

    public void setUniquetournaments(RealmList<Leagueinfo> uniquetournaments) {
        this.uniquetournaments = uniquetournaments;
    }

    /**
     * Returns null only if CloneNotSupportedException is caught, which the Cloneable declaration
     * is meant to rule out. This method does not copy the list inside.
     */
    @Override
    public LeagueWrapperInfo clone() {
        LeagueWrapperInfo leagueWrapperInfo = null;
        try {
            leagueWrapperInfo = (LeagueWrapperInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return leagueWrapperInfo;
    }




}
