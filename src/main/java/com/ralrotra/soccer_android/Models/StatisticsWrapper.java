/*
 * Realm-storable envelope with one field that takes the statistics_league object of a response, so
 * Gson unwraps it into a StatisticsInfo.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class StatisticsWrapper extends RealmObject {
    public StatisticsInfo getStatisticsLeague() {
        return statisticsLeague;
    }

    public void setStatisticsLeague(StatisticsInfo statisticsLeague) {
        this.statisticsLeague = statisticsLeague;
    }

    @SerializedName("statistics_league")
    private StatisticsInfo statisticsLeague;

}
