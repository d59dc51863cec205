/* Stand-in for the Tencent IM SDK's TIMCallBack (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Result of an IM operation that returns nothing. Called on the main thread.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
