/*
 * Handles callbacks from the push SDK's MzPushMessageReceiver base. Only the registration status
 * does real work: its push id is handed to the IM SDK as the offline push token under the id 3998,
 * and success or failure is logged. Unregistration status and notification clicks are logged. The
 * other overrides are empty.
 */
package com.ralrotra.soccer_android.receiver;

import android.content.Context;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

public class MyPushMsgReceiver extends MzPushMessageReceiver {

    /**
     * Left empty, because the push id is taken from onRegisterStatus instead.
     */
    @Override
    public void onRegister(Context context, String pushId) {
        
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 注册状态回调，把PushId设置为IM的离线推送token
        Log.d("MzPushMessageReceiver", "pushId: " + registerStatus.getPushId() + "|Expiretime: " + registerStatus.getExpireTime()+"|str: "+registerStatus.toString());
        // The push id is passed on as is, with no check of the registration status before the IM
        // call.
        TIMOfflinePushToken offlinePushToken = new TIMOfflinePushToken(3998, registerStatus.getPushId());
        TIMManager.getInstance().setOfflinePushToken(offlinePushToken, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("MzPushMessageReceiver", "setOfflinePushToken failed, code: "+code+"|msg: "+desc);
            }

            @Override
            public void onSuccess() {
                Log.i("MzPushMessageReceiver", "setOfflinePushToken succ");
            }
        });
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        // Only the message field of the status is logged.
        Log.d("MzPushMessageReceiver", unRegisterStatus.message);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // The base handler runs first, and the click's content and custom payload are logged after
        // it.
        super.onNotificationClicked(context, mzPushMessage);
        // 应用处理消息点击事件的回调方法
        Log.i("MzPushMessageReceiver", "onNotificationClicked content: " + mzPushMessage.getContent() + "|selfDefined ext: " + mzPushMessage.getSelfDefineContentString());
    }
}
