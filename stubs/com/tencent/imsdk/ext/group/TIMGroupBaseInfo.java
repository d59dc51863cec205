/* Stand-in for the Tencent IM SDK's TIMGroupBaseInfo (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk.ext.group;

/**
 * Short description of a group the logged-in user is in (TIMGroupManagerExt.getGroupList). A
 * snapshot: later changes to the group do not show here.
 */
public class TIMGroupBaseInfo {
    private final String groupId;
    private final String groupName;
    private final String groupType;
    private final String faceUrl;

    public TIMGroupBaseInfo(String groupId, String groupName, String groupType, String faceUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.faceUrl = faceUrl;
    }
}
