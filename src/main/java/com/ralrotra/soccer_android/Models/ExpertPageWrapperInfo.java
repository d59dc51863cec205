/*
 * Wraps an expert page under "expert_page" together with the int at "last_page", which reads as 0
 * when the key is absent. Realm stores neither this object nor the page it wraps.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class ExpertPageWrapperInfo {

    @SerializedName("expert_page")
    private ExpertPageInfo expertPage;

    @SerializedName("last_page")
    private int lastpage;



    public ExpertPageInfo getExpertPage() {
        return expertPage;
    }

    public void setExpertPage(ExpertPageInfo expertPage) {
        this.expertPage = expertPage;
    }

    public int getLastpage() {
        return lastpage;
    }

    public void setLastpage(int lastpage) {
        this.lastpage = lastpage;
    }
}
