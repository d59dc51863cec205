/* Stand-in for the Tencent IM SDK's TIMConversationExt (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.LocalIMService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * History, read state and revoking for one conversation of the logged-in user.
 */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Messages from other users newer than the last one marked read. */
    public long getUnreadMessageNum() {
        return LocalIMService.get().getUnreadMessageNum(conversation);
    }

    /**
     * Up to count messages older than last (from the newest when last is null), newest first.
     * Removed messages are left out; revoked ones are included with status HasRevoked.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        LocalIMService.get().getMessages(conversation, count, last, callBack);
    }

    /**
     * Marks msg and everything before it read (all messages when msg is null). Fails with 10007
     * for a group the logged-in user is not in.
     */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        LocalIMService.get().setReadMessage(conversation, msg, callBack);
    }

    /** Marks a sent message of this conversation HasRevoked; it stays in the history. */
    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        LocalIMService.get().revokeMessage(conversation, msg, callBack);
    }
}
