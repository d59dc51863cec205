/*
 * Unwraps the home-page object from the JSON key "rcmd_head_page". The field is null when that key
 * is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class HeadPageWrapperInfo {

    @SerializedName("rcmd_head_page")
    private HeadPageInfo rcmdHeadPage;

    public HeadPageInfo getRcmdHeadPage() {
        return rcmdHeadPage;
    }

    public void setRcmdHeadPage(HeadPageInfo rcmdHeadPage) {
        this.rcmdHeadPage = rcmdHeadPage;
    }
}
