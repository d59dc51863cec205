/* Stand-in for the Tencent IM SDK's TIMConversationType (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

public enum TIMConversationType {
    /** One-to-one chat; the peer is the other user's identifier. */
    C2C,
    /** Group chat; the peer is the group id. */
    Group
}
