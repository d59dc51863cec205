/* Stand-in for the Tencent IM SDK's TIMGroupManagerExt (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.LocalIMService;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Reading groups: members, the logged-in user's groups, group details.
 */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    private TIMGroupManagerExt() {
    }

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    /** Members in joining order, the creator first (10010 if there is no such group). */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        LocalIMService.get().getGroupMembers(groupId, callBack);
    }

    /** Groups the logged-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        LocalIMService.get().getGroupList(callBack);
    }

    /** Details of each listed group, in list order; 10010 if any of them does not exist. */
    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        LocalIMService.get().getGroupDetailInfo(groupIds, callBack);
    }
}
