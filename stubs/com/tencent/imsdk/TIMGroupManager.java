/* Stand-in for the Tencent IM SDK's TIMGroupManager (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Group membership of the logged-in user: create, join, quit.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    protected TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Creates a group owned by the logged-in user; callBack gets the new group id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        LocalIMService.get().createGroup(param.type, param.name, param.introduction, param.notification, callBack);
    }

    /** Adds the logged-in user to the group (10010 if there is no such group). */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        LocalIMService.get().joinGroup(groupId, callBack);
    }

    /** Removes the logged-in user from the group (10010 no such group, 10007 not a member). */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        LocalIMService.get().quitGroup(groupId, callBack);
    }

    public static class CreateGroupParam {
        final String type;
        final String name;
        String introduction = "";
        String notification = "";

        /** type: e.g. "Public", "Private", "ChatRoom", "AVChatRoom". */
        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }
    }
}
