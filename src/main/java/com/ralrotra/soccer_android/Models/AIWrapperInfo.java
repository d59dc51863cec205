/*
 * Holds one Gson-parsed page of AI-picked matches together with its page number and the server's
 * last page number, which callers compare to decide whether to load more.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

/**
 * One page of AI-picked matches; the last page is reached when page equals lastPage.
 */
public class AIWrapperInfo {

    /**
     * Kept in a RealmList, so the AIInfo entries can be stored in Realm as they are.
     */
    @SerializedName("matches")
    private RealmList<AIInfo> mathes;

    @SerializedName("page")
    private int page;

    @SerializedName("last_page")
    private int lastPage;

    public RealmList<AIInfo> getMathes() {
        return mathes;
    }

    public int getPage() {
        return page;
    }

    public int getLastPage() {
        return lastPage;
    }
}
