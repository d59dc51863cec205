/* Stand-in for the Tencent IM SDK's TIMGroupDetailInfo (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk.ext.group;

/**
 * Details of one group (TIMGroupManagerExt.getGroupDetailInfo). A snapshot: later changes to the
 * group do not show here.
 */
public class TIMGroupDetailInfo {
    private final String groupId;
    private final String groupType;
    private final String groupName;
    private final String groupIntroduction;
    private final String groupNotification;
    private final String faceUrl;
    private final long memberNum;

    public TIMGroupDetailInfo(String groupId, String groupType, String groupName, String groupIntroduction,
                              String groupNotification, String faceUrl, long memberNum) {
        this.groupId = groupId;
        this.groupType = groupType;
        this.groupName = groupName;
        this.groupIntroduction = groupIntroduction;
        this.groupNotification = groupNotification;
        this.faceUrl = faceUrl;
        this.memberNum = memberNum;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
