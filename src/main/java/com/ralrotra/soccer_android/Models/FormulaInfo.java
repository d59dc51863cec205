/*
 * Wraps the list of LotteryGroupInfo entries found under "lottery_group"; the class itself does
 * not extend RealmObject, and the list is null when the key is absent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class FormulaInfo {

    @SerializedName("lottery_group")
    private RealmList<LotteryGroupInfo> lotteryGroup;

    public RealmList<LotteryGroupInfo> getLotteryGroup() {
        return lotteryGroup;
    }

    public void setLotteryGroup(RealmList<LotteryGroupInfo> lotteryGroup) {
        this.lotteryGroup = lotteryGroup;
    }
}
