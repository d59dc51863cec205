/*
 * Pairs a TIMGroupTipsElem with a TIMMessage in one mutable object; the constructor stores both
 * references as given, and nothing checks them for null.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;

public class IMGroupEvent {
    TIMGroupTipsElem elem;
    TIMMessage message;

    public IMGroupEvent(TIMGroupTipsElem elem, TIMMessage message) {
        this.elem = elem;
        this.message = message;
    }

    public TIMGroupTipsElem getElem() {
        return elem;
    }

    public void setElem(TIMGroupTipsElem elem) {
        this.elem = elem;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }
}
