/*
 * Persistent model for one AI entry, filled by Gson from JSON and stored through Realm. Each
 * @SerializedName pins a snake_case JSON key to a camelCase field, so the Java names can change
 * without altering the keys read. Nested odds, tags and match details are held as linked Realm
 * objects. When an instance is managed by Realm, its setters must run inside a write transaction.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AIInfo extends RealmObject {
    @SerializedName("accuracy")
    private float accuracy;
    /**
     * Ordered list of AIOddsListInfo rows, stored by Realm as links. It stays null when the JSON
     * lacks odds_list.
     */
    @SerializedName("odds_list")
    private RealmList<AIOddsListInfo> oddsList;
    @SerializedName("ai_rid")
    private int aiRid;
    /**
     * Single linked AIMatchInfo, whose own fields are read under their Java names.
     */
    @SerializedName("match_info")
    private AIMatchInfo matchInfo;
    /**
     * Mapped from match_id and kept apart from the _id inside matchInfo. Nothing here ties the two
     * values together.
     */
    @SerializedName("match_id")
    private int matchID;
    @SerializedName("tags")
    private RealmList<AITagInfo> tags;
    @SerializedName("odds_list_control")
    private boolean oddsListControl;
    @SerializedName("settle")
    private int settle;
    @SerializedName("clickable")
    private boolean clickable;
    @SerializedName("play_type")
    private int playType;

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public RealmList<AIOddsListInfo> getOddsList() {
        return oddsList;
    }

    public void setOddsList(RealmList<AIOddsListInfo> oddsList) {
        this.oddsList = oddsList;
    }

    public int getAiRid() {
        return aiRid;
    }

    public void setAiRid(int aiRid) {
        this.aiRid = aiRid;
    }

    public AIMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(AIMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public int getMatchID() {
        return matchID;
    }

    public void setMatchID(int matchID) {
        this.matchID = matchID;
    }

    public RealmList<AITagInfo> getTags() {
        return tags;
    }

    public void setTags(RealmList<AITagInfo> tags) {
        this.tags = tags;
    }

    public boolean isOddsListControl() {
        return oddsListControl;
    }

    public void setOddsListControl(boolean oddsListControl) {
        this.oddsListControl = oddsListControl;
    }

    public int getSettle() {
        return settle;
    }

    public void setSettle(int settle) {
        this.settle = settle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
