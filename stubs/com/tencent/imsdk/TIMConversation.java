/* Stand-in for the Tencent IM SDK's TIMConversation (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * A conversation of the logged-in user: a group (peer = group id) or a one-to-one chat
 * (peer = the other user). Obtained from TIMManager.getConversation.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends msg as the logged-in user (or the user set with TIMMessage.setSender). On success the
     * message is in the conversation's history and callBack gets it; other users' messages are
     * also handed to the message listeners when they are addressed to the logged-in user.
     * Group messages need a group that exists (error 10010) and a sender in it (error 10007).
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        LocalIMService.get().send(this, msg, callBack);
    }

    TIMConversationType type() {
        return type;
    }
}
