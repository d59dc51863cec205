/*
 * Pairs one expert's profile from "expert_info" with a list of RcmdListInfo entries from
 * "expert_rcmds". The class does not extend RealmObject, so Realm does not store it directly, even
 * though its list uses the RealmList type.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class ExpertPageInfo{

    @SerializedName("expert_info")
    private ExpertInfo expertInfo;

    @SerializedName("expert_rcmds")
    private RealmList<RcmdListInfo> expertRcmds;

    public ExpertInfo getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertInfo expertInfo) {
        this.expertInfo = expertInfo;
    }

    public RealmList<RcmdListInfo> getExpertRcmds() {
        return expertRcmds;
    }

    public void setExpertRcmds(RealmList<RcmdListInfo> expertRcmds) {
        this.expertRcmds = expertRcmds;
    }
}
