/*
 * Bundles a TIMTextElem with a TIMMessage into one mutable object. The constructor stores both as
 * passed, without null checks, and setters can replace either one later.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class IMTextEvent {

    TIMTextElem textElem;
    TIMMessage message;

    public IMTextEvent(TIMTextElem textElem, TIMMessage message) {
        this.textElem = textElem;
        this.message = message;
    }

    public TIMTextElem getTextElem() {
        return textElem;
    }

    public void setTextElem(TIMTextElem textElem) {
        this.textElem = textElem;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }
}
