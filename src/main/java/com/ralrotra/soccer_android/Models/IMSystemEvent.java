/*
 * Couples a TIMGroupSystemElem with a TIMMessage in one mutable holder. The constructor keeps both
 * references as passed, and setters can swap either one afterwards.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMMessage;

public class IMSystemEvent {

    TIMGroupSystemElem elem;
    TIMMessage message;

    public IMSystemEvent(TIMGroupSystemElem elem, TIMMessage message) {
        this.elem = elem;
        this.message = message;
    }

    public TIMGroupSystemElem getElem() {
        return elem;
    }

    public void setElem(TIMGroupSystemElem elem) {
        this.elem = elem;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }
}
