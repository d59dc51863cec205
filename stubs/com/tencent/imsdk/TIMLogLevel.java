/* Stand-in for the Tencent IM SDK's TIMLogLevel (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

public enum TIMLogLevel {
    DEBUG
}
