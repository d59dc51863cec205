/*
 * Handles callbacks from the push SDK's PushReceiver base. Message payloads are only decoded and
 * logged. A new device token is handed to the IM SDK as its offline push token. Notification
 * events are rebroadcast, and when a notification is opened or its button clicked, that
 * notification is cancelled. Push state changes are only logged.
 */
package com.ralrotra.soccer_android.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.support.api.push.PushReceiver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

public class HuaweiPushRevicer extends PushReceiver {
    public static final String TAG = "HuaweiPushRevicer";

    /**
     * 透传消息接收
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Payload bytes are decoded as UTF-8, and a decoding failure is caught and printed so
            // the callback still returns false.
            String content = new String(msg, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // extras is read directly, so this callback expects a non-null Bundle.
        String belongId = extras.getString("belongId");
        Log.i(TAG, "belongId为:" + belongId);
        Log.i(TAG, "hwtoken"+token);
        System.out.println("Token为:" + token);
        //给IM设置华为Push token
        TIMOfflinePushToken huaweiOfflinePushToken = new TIMOfflinePushToken(3997, token);
        TIMManager.getInstance().setOfflinePushToken(huaweiOfflinePushToken, new TIMCallBack() {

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

    /**
     * 接收通知消息及通知栏消息点击事件
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // A broadcast carrying type 3 and a fixed message goes out for every event, before the
        // event type is checked.
        Intent intent1 = new Intent();
        intent1.putExtra("type",3);
        intent1.putExtra("pushMsg","收到通知栏消息点击事件");
        context.sendBroadcast(intent1);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i(TAG,"收到通知栏消息点击事件,notifyId:" + notifyId);
            Toast.makeText(context, "通知栏点击事件", Toast.LENGTH_LONG).show();
            // 0 is the default when extras has no pushNotifyId, so cancel runs only for a real id.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        extras.getString("pushMsg");
        // The base implementation still runs after the local handling.
        super.onEvent(context, event, extras);
    }

    /**
     * PUSH通道状态查询
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i("TAG","Push连接状态为:" + pushState);
    }

}
