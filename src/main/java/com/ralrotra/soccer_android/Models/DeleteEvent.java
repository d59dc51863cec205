/*
 * Immutable: the constructor fixes the group id, so every subscriber sees the same value.
 */
package com.ralrotra.soccer_android.Models;

/**
 * EventBus event posted after the user quits a chat group: the id of that group.
 */
public class DeleteEvent {
    private String groupId;

    public DeleteEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
