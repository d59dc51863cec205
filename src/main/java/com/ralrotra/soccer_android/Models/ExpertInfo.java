/*
 * Describes one expert profile as a Realm-persisted object filled from JSON through Gson's
 * @SerializedName keys: name, avatar, fan, post and following counts, hit and earning figures,
 * tags and a nested ExpertStatInfo. Two more fields, rankNum and order, have no JSON key of their
 * own. The accessors only read and write fields, and nothing is computed here.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ExpertInfo extends RealmObject{

    @SerializedName("nick_name")
    private String nickName;

    /**
     * recentHit is an int read from "recent_hit" and is separate from the float hitRate below.
     */
    @SerializedName("recent_hit")
    private int recentHit;

    @SerializedName("fans")
    private int fans;

    /**
     * A RealmList<String>, so Realm stores the tags as a list of plain strings rather than as
     * linked objects; the list is null when the key is missing.
     */
    @SerializedName("recent_state_tags")
    private RealmList<String> recentStateTags;

    @SerializedName("coin")
    private int coin;

    @SerializedName("recent_state")
    private String recentState;

    /**
     * Defaults to false, so a response without "followed" reads the same as one that sends false.
     */
    @SerializedName("followed")
    private boolean followed;

    /**
     * hitRate and score are floats, while earningRate at "earning_rate" is an int, so only the
     * float fields keep a fractional part.
     */
    @SerializedName("hit_rate")
    private float hitRate;

    @SerializedName("intro")
    private String intro;

    @SerializedName("total_posts")
    private int totalPosts;

    @SerializedName("following")
    private int following;

    @SerializedName("desc")
    private String desc;

    @SerializedName("expert_level")
    private int expertLevel;

    /**
     * uid is a long, so an id above Integer.MAX_VALUE, for example 3000000000, is held without
     * overflow.
     */
    @SerializedName("uid")
    private long uid;

    /**
     * Nested ExpertStatInfo with the red, black and not_settle counts; it is null when "stat" is
     * absent.
     */
    @SerializedName("stat")
    private ExpertStatInfo stat;

    @SerializedName("score")
    private float score;

    @SerializedName("earning_rate")
    private int earningRate;

    @SerializedName("avatar")
    private String avatar;

    private int rankNum;

    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<String> getRecentStateTags() {
        return recentStateTags;
    }

    public void setRecentStateTags(RealmList<String> recentStateTags) {
        this.recentStateTags = recentStateTags;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRecentHit() {
        return recentHit;
    }

    public void setRecentHit(int recentHit) {
        this.recentHit = recentHit;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRecentState() {
        return recentState;
    }

    public void setRecentState(String recentState) {
        this.recentState = recentState;
    }

    public float getHitRate() {
        return hitRate;
    }

    public void setHitRate(float hitRate) {
        this.hitRate = hitRate;
    }

    public int getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(int totalPosts) {
        this.totalPosts = totalPosts;
    }


    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ExpertStatInfo getStat() {
        return stat;
    }

    public void setStat(ExpertStatInfo stat) {
        this.stat = stat;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public int getEarningRate() {
        return earningRate;
    }

    public void setEarningRate(int earningRate) {
        this.earningRate = earningRate;
    }
}
