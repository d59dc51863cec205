/* Stand-in for the Tencent IM SDK's TIMMessageListener (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

import java.util.List;

/**
 * Receives messages other users send to the logged-in user (C2C) or to a group the logged-in user
 * is in. Returning true stops the messages from reaching the listeners registered after this one.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
