/* Stand-in for the Tencent IM SDK's TIMMessageStatus (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    /** Built but not sent yet. */
    Sending,
    SendSucc,
    SendFail,
    /** Taken back by TIMConversationExt.revokeMessage; stays in the history with this status. */
    HasRevoked
}
