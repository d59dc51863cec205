/*
 * Handles the push SDK's message and command callbacks. Notification clicks and arrivals are only
 * logged, stamped with a local time from getSimpleDate. Registration results are logged, and when
 * a register command succeeds its id is kept in mRegId. mRegId is then passed to the IM SDK as its
 * offline push token under the id 3996.
 */
package com.ralrotra.soccer_android.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    private final String TAG = "MiPushMessageReceiver";
    /**
     * Holds the registration id from the last successful register result seen by this instance and
     * stays null until one arrives.
     */
    private String mRegId;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked is called. " + message.toString());
        Log.d(TAG, getSimpleDate() + " " + message.getContent());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived is called. " + message.toString());
        Log.d(TAG, getSimpleDate() + " " + message.getContent());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // This is the first command argument, or null when the list is null or empty. On a
        // successful register it becomes mRegId.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = "cmd: " + command + " | arg: " + cmdArg1 +
                " | result: " + message.getResultCode() + " | reason: " + message.getReason();
        Log.d(TAG, log);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId=cmdArg1;
            }
        }
        Log.d(TAG,"regId: "+mRegId);
        // This runs for every command result, not only successful registrations, so whatever
        // mRegId holds at that point, null included, is passed on.
        TIMOfflinePushToken miOfflinePushToken = new TIMOfflinePushToken(3996, mRegId);
        TIMManager.getInstance().setOfflinePushToken(miOfflinePushToken, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG,i+":"+s);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG,"成功");
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // Month-day with a 12-hour clock and no AM/PM marker, for example 03-05 02:07:09, and a
        // new formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }
}
