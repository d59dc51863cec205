/*
 * Maps one plan's JSON fields to a Realm-persisted object through Gson's @SerializedName keys,
 * with a getter and setter for each field and no logic between them. Values are kept exactly as
 * received, and nothing here converts units or checks ranges.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DetailPlanInfo  extends RealmObject{

    /**
     * Both timestamps are long, so a value past the int range, such as 1500000000000, fits without
     * overflow; the unit is whatever the source sends.
     */
    @SerializedName("start_at")
    private long startAt;

    /**
     * The key "user_plan_days_length" differs from the field name planLength, so searching the
     * code for the key text will not find this field's accessors.
     */
    @SerializedName("user_plan_days_length")
    private int planLength;

    /**
     * Left null when the key is missing, while the int fields fall back to 0.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("member_count")
    private int memberCount;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private int price;

    @SerializedName("pid")
    private int pid;

    @SerializedName("create_at")
    private long createAt;

    /**
     * Read from "red_member_count"; the field and its accessors use the shorter name redMember.
     */
    @SerializedName("red_member_count")
    private int redMember;

    @SerializedName("intro")
    private String intro;

    @SerializedName("play_type")
    private int playType;


    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public int getPlanLength() {
        return planLength;
    }

    public void setPlanLength(int planLength) {
        this.planLength = planLength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getRedMember() {
        return redMember;
    }

    public void setRedMember(int redMember) {
        this.redMember = redMember;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
