/*
 * Pairs one earning plan, as DetailPlanInfo, with the ExpertInfo of the expert behind it;
 * instances are the entries of PlanListWrapperInfo's list.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PlanListInfo extends RealmObject {
    /**
     * Both fields are package-private rather than private, so classes in the Models package can
     * reach them without the getters.
     */
    @SerializedName("earning_plan_info")
    DetailPlanInfo earningPlan;
    @SerializedName("expert_info")
    ExpertInfo expertInfo;

    public DetailPlanInfo getEarningPlan() {
        return earningPlan;
    }

    public void setEarningPlan(DetailPlanInfo earningPlan) {
        this.earningPlan = earningPlan;
    }

    public ExpertInfo getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(ExpertInfo expertInfo) {
        this.expertInfo = expertInfo;
    }
}
