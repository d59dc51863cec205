/*
 * Pairs one recommendation, from rcmd_info, with its expert, from expert_info; RecommandationInfo
 * and RecommandationsInfo hold these pairs.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RcmdWrapperInfo extends RealmObject {
    @SerializedName("expert_info")
    private ExpertInfo user;
    @SerializedName("rcmd_info")
    private RcmdListInfo rcmdInfos;

    public ExpertInfo getUser() {
        return user;
    }

    public void setUser(ExpertInfo user) {
        this.user = user;
    }

    public RcmdListInfo getRcmdInfos() {
        return rcmdInfos;
    }

    public void setRcmdInfos(RcmdListInfo rcmdInfos) {
        this.rcmdInfos = rcmdInfos;
    }
}
