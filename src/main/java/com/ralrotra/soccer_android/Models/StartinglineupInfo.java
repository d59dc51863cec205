/*
 * Realm-stored object read from match JSON by Gson. The list is a RealmList, so the players are
 * persisted together with the line-up.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A team's starting line-up. players is null when the key is missing.
 */
public class StartinglineupInfo extends RealmObject {

    @SerializedName("players")
    private RealmList<Playerinfo> players;

    public RealmList<Playerinfo> getPlayers() {
        return players;
    }
}
