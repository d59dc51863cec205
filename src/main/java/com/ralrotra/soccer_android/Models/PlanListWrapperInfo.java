/*
 * JSON wrapper whose editor_earning_plan_list array becomes a RealmList of PlanListInfo;
 * getPlanListInfos returns null when the key is absent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 计划的rcmd集合
 */

public class PlanListWrapperInfo extends RealmObject {
    @SerializedName("editor_earning_plan_list")
    private RealmList<PlanListInfo> planListInfos;

    public RealmList<PlanListInfo> getPlanListInfos() {
        return planListInfos;
    }

    public void setPlanListInfos(RealmList<PlanListInfo> planListInfos) {
        this.planListInfos = planListInfos;
    }
}
