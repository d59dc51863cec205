/* Stand-in for the Tencent IM SDK's TIMFaceElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Emoji element.
 */
public class TIMFaceElem extends TIMElem {
    public TIMFaceElem() {
        super(TIMElemType.Face);
    }
}
