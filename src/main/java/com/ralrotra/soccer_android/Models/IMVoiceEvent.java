/*
 * Pairs a TIMSoundElem with a TIMMessage in one mutable holder; the constructor keeps both
 * references unchecked, and setters can replace them.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

public class IMVoiceEvent {

    TIMSoundElem elem;
    TIMMessage message;

    public IMVoiceEvent(TIMSoundElem elem, TIMMessage message) {
        this.elem = elem;
        this.message = message;
    }

    public TIMSoundElem getElem() {
        return elem;
    }

    public void setElem(TIMSoundElem elem) {
        this.elem = elem;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }
}
