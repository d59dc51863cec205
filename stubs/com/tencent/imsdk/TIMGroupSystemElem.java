/* Stand-in for the Tencent IM SDK's TIMGroupSystemElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Group system element (group dismissed, user kicked). The app only tells it apart by type.
 */
public class TIMGroupSystemElem extends TIMElem {
    public TIMGroupSystemElem() {
        super(TIMElemType.GroupSystem);
    }
}
