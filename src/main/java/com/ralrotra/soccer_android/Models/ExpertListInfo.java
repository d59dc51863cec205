/*
 * Groups a named ranking, with a Realm-persisted list of ExpertInfo entries under "rank" and its
 * label under "rank_name"; the list holds entries in the order Gson reads them.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ExpertListInfo extends RealmObject {

    @SerializedName("rank")
    private RealmList<ExpertInfo> rank;

    @SerializedName("rank_name")
    private String rankName;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public RealmList<ExpertInfo> getRank() {
        return rank;
    }

    public void setRank(RealmList<ExpertInfo> rank) {
        this.rank = rank;
    }
}
