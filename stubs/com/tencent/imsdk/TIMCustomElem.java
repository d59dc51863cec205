/* Stand-in for the Tencent IM SDK's TIMCustomElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * App-defined payload: raw bytes plus a short description.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
