/*
 * Realm-persisted record of one chat group. It mixes server fields bound by Gson (id, name, face
 * image, member count, introduction, creation time, and the free and joined flags) with list state
 * such as the last message text, unread count, timestamp, a check flag and a nested GroupSelfInfo.
 * Fields without @SerializedName are matched by their own names under Gson's default naming, so a
 * payload using those exact keys also fills them.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GroupInfo extends RealmObject {

    private String lastTxt;

    private String cType;

    private long unReadNum;

    private long timeStamp;

    /**
     * Keep this exact spelling. Renaming a RealmObject field changes the Realm schema and also the
     * JSON key Gson would match.
     */
    private boolean chack;

    @SerializedName("FaceUrl")
    private String faceUrl;

    @SerializedName("GroupId")
    private String groupId;

    @SerializedName("Name")
    private String groupName;

    @SerializedName("CreateTime")
    private long createTime;

    private String groupType;

    @SerializedName("is_free_group")
    private boolean freeGroup;

    @SerializedName("is_joined")
    private boolean joined;

    /**
     * The field keeps its "is" prefix, so Gson matches the key "isSilenceAll", while the accessors
     * isSilenceAll/setSilenceAll drop the prefix on the setter side.
     */
    private boolean isSilenceAll;

    @SerializedName("MemberNum")
    private int memberNum;

    @SerializedName("Introduction")
    private String introduction;

    /**
     * Nested Realm object holding join time, role and receive option for this group. It has no
     * annotation, so Gson fills it from a "selfInfo" key.
     */
    private GroupSelfInfo selfInfo;

    /**
     * Returns "Group" when cType was never set or was set to null, so callers get a non-null type.
     * An empty string is returned unchanged.
     */
    public String getcType() {
        return cType==null?"Group":cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public boolean isChack() {
        return chack;
    }

    public void setChack(boolean chack) {
        this.chack = chack;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastTxt() {
        return lastTxt;
    }

    public void setLastTxt(String lastTxt) {
        this.lastTxt = lastTxt;
    }

    public long getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(long unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }



    public boolean isSilenceAll() {
        return isSilenceAll;
    }

    public void setSilenceAll(boolean silenceAll) {
        isSilenceAll = silenceAll;
    }

    public GroupSelfInfo getSelfInfo() {
        return selfInfo;
    }

    public void setSelfInfo(GroupSelfInfo selfInfo) {
        this.selfInfo = selfInfo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isFreeGroup() {
        return freeGroup;
    }

    public void setFreeGroup(boolean freeGroup) {
        this.freeGroup = freeGroup;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
