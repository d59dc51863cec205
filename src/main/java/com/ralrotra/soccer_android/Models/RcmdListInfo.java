/*
 * One recommendation as Gson parses it, storable in Realm: text fields (reason, title, mark),
 * media links, post time, a formula list of LotteryInfo, tags, status and settle codes, pricing,
 * counters, and per-user flags such as liked, bought, collected and refund. RcmdWrapperInfo pairs
 * it with the posting expert. Primitive fields take Java defaults when their keys are absent, so a
 * missing price reads 0 and a missing liked reads false, and callers cannot tell these from values
 * the server sent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RcmdListInfo extends RealmObject {
    @SerializedName("reason")
    private String reason;
    @SerializedName("id")
    private int id;
    @SerializedName("img_url")
    private String headImgUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("post_time")
    private long postTime;
    @SerializedName("formula")
    private RealmList<LotteryInfo> formula;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("single")
    private int single;
    @SerializedName("tags")
    private RealmList<String> tags;
    @SerializedName("settle")
    private int settle;
    @SerializedName("rcmd_status")
    private String rcmdStatus;
    @SerializedName("liked")
    private boolean liked;
    @SerializedName("price")
    private int price;
    @SerializedName("like_count")
    private int likeAccount;
    @SerializedName("viewed")
    private int viewed;
    @SerializedName("play_type")
    private int playType;
    /**
     * price and truePrice come from separate keys, price and true_price, and neither is derived
     * from the other here.
     */
    @SerializedName("true_price")
    private int truePrice;
    /**
     * Gson reads the field itself, so the accessor names isBought and setBought do not affect
     * parsing; the same holds for isVip.
     */
    @SerializedName("is_bought")
    private boolean isBought;
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("mark")
    private String mark;
    @SerializedName("sport_id")
    private int sportId;
    @SerializedName("collected")
    private boolean collected;
    @SerializedName("refund")
    private boolean refund;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public RealmList<LotteryInfo> getFormula() {
        return formula;
    }

    public void setFormula(RealmList<LotteryInfo> formula) {
        this.formula = formula;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public int getSettle() {
        return settle;
    }

    public void setSettle(int settle) {
        this.settle = settle;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getRcmdStatus() {
        return rcmdStatus;
    }

    public void setRcmdStatus(String rcmdStatus) {
        this.rcmdStatus = rcmdStatus;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getLikeAccount() {
        return likeAccount;
    }

    public void setLikeAccount(int likeAccount) {
        this.likeAccount = likeAccount;
    }

    public int getViewed() {
        return viewed;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getTruePrice() {
        return truePrice;
    }

    public void setTruePrice(int truePrice) {
        this.truePrice = truePrice;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }
}
