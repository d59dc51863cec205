/*
 * Bundles a TIMImageElem with a TIMMessage so one object carries both. The constructor stores the
 * references unchanged, and setters can replace either one later.
 */
package com.ralrotra.soccer_android.Models;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public class IMImageEvent {

    TIMImageElem imageElem;
    TIMMessage message;

    public IMImageEvent(TIMImageElem imageElem, TIMMessage message) {
        this.imageElem = imageElem;
        this.message = message;
    }

    public TIMImageElem getImageElem() {
        return imageElem;
    }

    public void setImageElem(TIMImageElem imageElem) {
        this.imageElem = imageElem;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }
}
