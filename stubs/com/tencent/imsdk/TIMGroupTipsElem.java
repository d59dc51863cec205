/* Stand-in for the Tencent IM SDK's TIMGroupTipsElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Group notice element (member joined, left, group changed). The app only tells it apart by type.
 */
public class TIMGroupTipsElem extends TIMElem {
    public TIMGroupTipsElem() {
        super(TIMElemType.GroupTips);
    }
}
