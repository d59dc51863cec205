/*
 * Realm-persisted membership details reached through GroupInfo.selfInfo: join time, role and
 * message-receive option, all stored as given. With no annotations, Gson matches the keys
 * "joinTime", "role" and "recvMsgOption".
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class GroupSelfInfo extends RealmObject {

    private long joinTime;
    private String role;
    private String recvMsgOption;

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getRecvMsgOption() {
        return recvMsgOption;
    }

    public void setRecvMsgOption(String recvMsgOption) {
        this.recvMsgOption = recvMsgOption;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
