/*
 * Value object: the constructor sets both fields once, and no method changes them afterwards.
 */
package com.ralrotra.soccer_android.Utils;

/**
 * EventBus event posted when a QQ or WeChat share finishes. WeexActivity reads isMessage() as
 * "the share succeeded".
 */
public class ShareEvent {

    /** true when the share succeeded. */
    private boolean message;
    /** The platform the share went to: "qq" or "wechat". */
    private String type;

    public ShareEvent(boolean message, String type) {
        this.message = message;
        this.type = type;
    }

    public boolean isMessage() {
        return message;
    }
}
