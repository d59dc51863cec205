/*
 * A Realm-persisted group that ties one MatchLotteryInfo to a lottery id and a list of OddsInfo,
 * with JSON keys mapped through @SerializedName; the accessors do no checks.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LotteryGroupInfo extends RealmObject{
    @SerializedName("match_info")
    private MatchLotteryInfo matchInfo;
    @SerializedName("lottery_id")
    private int lotteryId;
    /**
     * The RealmList holds the to-many link. On a managed object, changing this list or calling any
     * setter needs an open write transaction.
     */
    @SerializedName("odds_list")
    private RealmList<OddsInfo> oddsInfo;

    public MatchLotteryInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchLotteryInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public RealmList<OddsInfo> getOddsInfo() {
        return oddsInfo;
    }

    public void setOddsInfo(RealmList<OddsInfo> oddsInfo) {
        this.oddsInfo = oddsInfo;
    }
}
