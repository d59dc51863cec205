/*
 * One page of a Realm-persisted group listing. It carries the current and last page numbers along
 * with two separate GroupInfo lists read from "group_list" and "chatgroup_list".
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupListInfo extends RealmObject {

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("group_list")
    private RealmList<GroupInfo> groupList;

    /**
     * Kept apart from groupList although both hold GroupInfo, so each JSON array lands in its own
     * list. Either list is null when its key is missing.
     */
    @SerializedName("chatgroup_list")
    private RealmList<GroupInfo> chatgroupList;

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public RealmList<GroupInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(RealmList<GroupInfo> groupList) {
        this.groupList = groupList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public RealmList<GroupInfo> getChatgroupList() {
        return chatgroupList;
    }

    public void setChatgroupList(RealmList<GroupInfo> chatgroupList) {
        this.chatgroupList = chatgroupList;
    }
}
