/*
 * Immutable sender data passed to the chat UI through IUser. The avatar string is returned as the
 * avatar path, and the extra expertLevel goes along for the app's own views.
 */
package com.ralrotra.soccer_android.Models;

import cn.jiguang.imui.commons.models.IUser;

/**
 * The sender of a chat message. expertLevel is the sender's expert info as JSON (a ChatExpertInfo),
 * or "" for an ordinary member.
 */
public class DefaultUser implements IUser {

    private String id;
    private String displayName;
    private String avatar;
    private String expertLevel;

    public DefaultUser(String id, String displayName, String avatar) {
        // Delegates with "", so expertLevel is null only if a caller passes null to the
        // four-argument form.
        this(id, displayName, avatar, "");
    }

    public DefaultUser(String id, String displayName, String avatar, String expertLevel) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
        this.expertLevel = expertLevel;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatar;
    }

    public String getExpertLevel() {
        return expertLevel;
    }
}
