/*
 * A Realm-persisted lottery record filled from JSON through the @SerializedName keys. It holds a
 * list of LotteryGroupInfo groups plus bet settings and odds bounds, and each accessor only reads
 * or writes its own field.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LotteryInfo extends RealmObject {
    @SerializedName("lottery_group")
    private RealmList<LotteryGroupInfo> lotteryGroup;
    @SerializedName("bet_type")
    private String betType;
    @SerializedName("settle")
    private int settle;
    /**
     * The odds bounds and the multiple are float, so JSON decimals are rounded: 1.85 is stored as
     * 1.8500000238418579, and comparisons against these bounds should allow for that.
     */
    @SerializedName("odds_max")
    private float oddsMax;
    @SerializedName("bet_multiple")
    private float betMultiple;
    @SerializedName("bet_strategy")
    private String betStrategy;
    /**
     * The class keeps no relation between oddsMin and oddsMax; any ordering between them comes
     * from the data.
     */
    @SerializedName("odds_min")
    private float oddsMin;

    public RealmList<LotteryGroupInfo> getLotteryGroup() {
        return lotteryGroup;
    }

    public void setLotteryGroup(RealmList<LotteryGroupInfo> lotteryGroup) {
        this.lotteryGroup = lotteryGroup;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public int getSettle() {
        return settle;
    }

    public void setSettle(int settle) {
        this.settle = settle;
    }

    public float getOddsMax() {
        return oddsMax;
    }

    public void setOddsMax(float oddsMax) {
        this.oddsMax = oddsMax;
    }

    public float getBetMultiple() {
        return betMultiple;
    }

    public void setBetMultiple(float betMultiple) {
        this.betMultiple = betMultiple;
    }

    public String getBetStrategy() {
        return betStrategy;
    }

    public void setBetStrategy(String betStrategy) {
        this.betStrategy = betStrategy;
    }

    public float getOddsMin() {
        return oddsMin;
    }

    public void setOddsMin(float oddsMin) {
        this.oddsMin = oddsMin;
    }
}
