/* Stand-in for the Tencent IM SDK's TIMMessage (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A message: its elements plus what sending it fixed (sender, conversation, sequence number,
 * time). Sent through TIMConversation.sendMessage.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId = UUID.randomUUID().toString();
    private String sender;
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    // Set when the message is sent.
    private boolean sent;
    private TIMConversationType conversationType;
    private String target;
    private String threadKey;
    private long seq;

    public TIMMessage() {
    }

    /**
     * Appends an element. Returns 0 when it was added, 1 for a null element or a message that
     * has already been sent.
     */
    public int addElement(TIMElem elem) {
        if (elem == null || sent) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** Send time in seconds since the epoch (creation time until sent). */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getMsgId() {
        return msgId;
    }

    /** Identifier of the sender; before sending, the logged-in user unless setSender chose one. */
    public String getSender() {
        return sender != null ? sender : LocalIMService.get().getLoginUser();
    }

    /**
     * Not in the app's calls: lets code in this process (a test or fake back end) send a message
     * as another user, which is how messages reach the logged-in user's message listeners. Only
     * before sending.
     */
    public void setSender(String identifier) {
        if (!sent) {
            sender = identifier;
        }
    }

    public boolean isSelf() {
        return getSender().equals(LocalIMService.get().getLoginUser());
    }

    /** Profile of the sender, or null for a user the service has never seen. */
    public TIMUserProfile getSenderProfile() {
        return LocalIMService.get().findProfile(getSender());
    }

    /**
     * The conversation this message is in, seen from the logged-in user (for C2C the peer is the
     * other user). Null until the message is sent.
     */
    public TIMConversation getConversation() {
        if (!sent) {
            return null;
        }
        return LocalIMService.get().conversationOf(this);
    }

    public Msg getMsg() {
        return new Msg(seq);
    }

    /** Low-level view of a message, here only its sequence number in its conversation. */
    public static class Msg {
        private final long seq;

        Msg(long seq) {
            this.seq = seq;
        }

        public long seq() {
            return seq;
        }
    }

    // ---- set by LocalIMService ----

    boolean isSent() {
        return sent;
    }

    void markSent(String sender, TIMConversationType type, String target, String threadKey, long seq, long timestamp) {
        this.sender = sender;
        this.conversationType = type;
        this.target = target;
        this.threadKey = threadKey;
        this.seq = seq;
        this.timestamp = timestamp;
        this.status = TIMMessageStatus.SendSucc;
        this.sent = true;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    TIMConversationType conversationType() {
        return conversationType;
    }

    /** Group id, or for C2C the identifier of the user the sender wrote to. */
    String target() {
        return target;
    }

    String threadKey() {
        return threadKey;
    }

    long seq() {
        return seq;
    }
}
