/*
 * Bound service that gives clients in other processes the current login user through the AIDL
 * InfoSender binder. Clients can also register InfoReceiver callbacks, which are kept in a
 * RemoteCallbackList. Each callback is sent the user right away when it registers, and onCreate
 * broadcasts the user to any callbacks the list holds.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.InfoReceiver;
import com.ralrotra.soccer_android.InfoSender;
import com.ralrotra.soccer_android.Models.UserInfo;

public class WebService extends Service {

    //创建监听远程service的回调,当service有状态变化时调用实现类的回调方法
    private RemoteCallbackList<InfoReceiver> listenerList = new RemoteCallbackList<>();


    /**
     * A single binder per service instance; onBind returns this same object to every client.
     */
    IBinder infoSender = new InfoSender.Stub() {
        /**
         * 访问当前用户信息
         */
        @Override
        public UserInfo requireUserInfo() throws RemoteException {

            // Runs on a binder thread and returns whatever UserManager holds in this service's
            // process.
            return UserManager.getInstance().getCurrentLoginUser();
        }

        /**
         * 注册回调
         */
        @Override
        public void registerReceiveListener(InfoReceiver infoReceiver) throws RemoteException {
            // RemoteCallbackList also drops a callback by itself when its client process dies.
            listenerList.register(infoReceiver);
            // The broadcast in onCreate runs before any client can register, so each listener is
            // sent the user here.
            infoReceiver.onMessageReceived(UserManager.getInstance().getCurrentLoginUser());
        }

        /**
         * 注销回调
         */
        @Override
        public void unregisterReceiveListener(InfoReceiver infoReceiver) throws RemoteException {
            listenerList.unregister(infoReceiver);
        }
    };


    /**
     * 返回供客户端调用的AIDL接口
     */
    @Override
    public IBinder onBind(Intent intent) {
        return infoSender;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("wxj","service oncreate");
        // beginBroadcast takes a snapshot count of callbacks and must be paired with
        // finishBroadcast before another broadcast can start.
        int count = listenerList.beginBroadcast();

        for (int i = 0; i < count; i++) {
            // 调用所有注册了的AIDL监听器的onMessageReceived()方法
            // 发送消息给所有远程进程里的主动接受者
            InfoReceiver infoReceiver = listenerList.getBroadcastItem(i);
            if (infoReceiver != null) {
                // Each RemoteException is caught per callback, so one dead client does not stop
                // delivery to the rest.
                try {
                    infoReceiver.onMessageReceived(UserManager.getInstance().getCurrentLoginUser());
                }catch (RemoteException e){
                    e.printStackTrace();

                }
            }
        }
        // 结束广播
        listenerList.finishBroadcast();
    }
}
