/*
 * Pairs a TIMCustomElem with a TIMMessage in one mutable object so both can be handed on together;
 * the constructor takes them in that order.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class IMCustomEvent {
    TIMCustomElem elem;
    TIMMessage msg;

    public IMCustomEvent(TIMCustomElem elem,TIMMessage msg) {
        this.elem = elem;
        this.msg = msg;
    }

    public TIMCustomElem getElem() {
        return elem;
    }

    public void setElem(TIMCustomElem elem) {
        this.elem = elem;
    }

    public TIMMessage getMsg() {
        return msg;
    }

    public void setMsg(TIMMessage msg) {
        this.msg = msg;
    }
}
