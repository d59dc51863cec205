/*
 * Filled from JSON. recommandations is parsed straight into a RealmList, and lastPage, which reads
 * 0 if absent, tells how far paging can go.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

/**
 * One page of the recommendation list of a sport.
 */
public class RcmdPageInfo {

    @SerializedName("recommandations")
    private RealmList<RcmdWrapperInfo> recommandations;

    @SerializedName("last_page")
    private int lastPage;

    public RealmList<RcmdWrapperInfo> getRecommandations() {
        return recommandations;
    }

    public int getLastPage() {
        return lastPage;
    }
}
