/*
 * Immutable body: the group id is fixed at construction and serialized under the group_id key, and
 * its getter lets callers reuse it.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the join-chat-group call: the group to join.
 */
public class GroupPost {

    @SerializedName("group_id")
    private String groupId;

    public GroupPost(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
