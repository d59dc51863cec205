/*
 * Wraps two CnLotteryInfo objects: oddsList, filled from the odds_list key, and teams_info, bound
 * by its own field name. Either may be null when its key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class CnWrapperInfo {
    @SerializedName("odds_list")
    private CnLotteryInfo oddsList;

    private CnLotteryInfo teams_info;

    public CnLotteryInfo getTeams_info() {
        return teams_info;
    }

    public void setTeams_info(CnLotteryInfo teams_info) {
        this.teams_info = teams_info;
    }

    public CnLotteryInfo getOddsList() {
        return oddsList;
    }

    public void setOddsList(CnLotteryInfo oddsList) {
        this.oddsList = oddsList;
    }
}
