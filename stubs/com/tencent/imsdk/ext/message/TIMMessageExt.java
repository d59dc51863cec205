/* Stand-in for the Tencent IM SDK's TIMMessageExt (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.LocalIMService;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    /** Deletes the message from its conversation's history; false if it was not there. */
    public boolean remove() {
        return LocalIMService.get().removeMessage(message);
    }
}
