/*
 * Callback that hands its implementer a received notification message as a String.
 */
package com.ralrotra.soccer_android.Utils;

public interface OnNotifyReceivedListener {
    void onReceived(String onMessage);
}
