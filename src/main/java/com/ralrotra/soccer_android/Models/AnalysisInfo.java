/*
 * Groups three AnalysisDetailInfo records under the JSON keys home, away and total, which Gson
 * takes from the unannotated field names. Realm stores each one as a link, and any of them is null
 * when its key is missing.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class AnalysisInfo extends RealmObject{
    private AnalysisDetailInfo home;

    private AnalysisDetailInfo away;

    private AnalysisDetailInfo total;

    public AnalysisDetailInfo getHome() {
        return home;
    }

    public void setHome(AnalysisDetailInfo home) {
        this.home = home;
    }

    public AnalysisDetailInfo getAway() {
        return away;
    }

    public void setAway(AnalysisDetailInfo away) {
        this.away = away;
    }

    public AnalysisDetailInfo getTotal() {
        return total;
    }

    public void setTotal(AnalysisDetailInfo total) {
        this.total = total;
    }
}
