/*
 * Wraps the IM SDK's `TIMManager` behind a singleton of its own, created on the first
 * `getInstance` call. Its constructor builds an SDK config and a user config that carries the
 * nested status and connection listeners. Login copies `userConfig` into the SDK manager before
 * logging in, so those listeners only take effect from that point. A single current conversation
 * is shared by `createConversation` and `sendCustomMsg`, so a conversation must be created before
 * sending. Group join and quit go straight to `TIMGroupManager`. The nested message listeners walk
 * every element of each incoming batch and dispatch it by element type to overridable hooks.
 */
package com.ralrotra.soccer_android.TIM;

import android.support.annotation.NonNull;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Iterator;
import java.util.List;

public class MyTIMManager {
    /**
     * Fetched once in `initConfig`; login, listener registration and `getLoginUser` all go through
     * it.
     */
    private TIMManager timManager;
    /**
     * Null until `createConversation` runs; each later call replaces it.
     */
    private TIMConversation conversation;


    //腾讯云通讯配置
    public TIMSdkConfig sdkConfig;
    public TIMUserConfig userConfig;

    private static MyTIMManager instance;

    public static boolean IM_CONNECTED = false;

    public interface OnIMConnectedListener{
        void onConnected();
    }

    private MyTIMManager(){
        initConfig();
    }

    /**
     * The first call builds the instance, which runs `initConfig`, so both configs are non-null
     * before any login unless a setter later clears them.
     */
    public static MyTIMManager getInstance(){
        if (instance == null){
            instance = new MyTIMManager();
        }
        return instance;
    }

    /**
     * 设置腾讯云服务配置
     */
    private void initConfig(){
        timManager = TIMManager.getInstance();
        sdkConfig = new TIMSdkConfig(0)
                .enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG);
        // This config is what registers the nested status and connection listeners with the SDK,
        // but only once a login passes it to `timManager.setUserConfig`.
        userConfig = new TIMUserConfig()
                    .setUserStatusListener(new MyTIMUserStatusListener())
                    .setConnectionListener(new MyTIMConnListener());
    }

    /**
     * Passing null here makes `loginWithDefaultConfig` return without logging in.
     */
    public void setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = null;
        this.sdkConfig = sdkConfig;
    }

    /**
     * The new config reaches the SDK only on the next `loginWithDefaultConfig`, which reads this
     * field at call time.
     */
    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = null;
        this.userConfig = userConfig;
    }

    /**
     * 创建群或个人会话
     */
    public void createConversation(TIMConversationType type, String identifier){
        // The type selects a group or one-to-one conversation, and `identifier` is the group ID or
        // peer ID for that type.
        conversation = TIMManager.getInstance().getConversation(type,identifier);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * The string is turned into bytes with the platform default charset, and the description is
     * fixed. If no conversation has been created, nothing is sent and the callback is never
     * invoked.
     */
    public void sendCustomMsg(String data,TIMValueCallBack<TIMMessage> timValueCallBack){
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc("some desc");
        msg.addElement(elem);
        //会话中发送自定义消息
        if (conversation != null){
            conversation.sendMessage(msg,timValueCallBack);
        }
    }
    /**
     * 默认配置登录腾讯云账号
     *
     * @deprecated
     */
    @Deprecated
    public void loginWithDefaultConfig(@NonNull String identifier, @NonNull String userSig, TIMCallBack timCallBack){
        // When either config is null the method just returns, and `timCallBack` receives neither
        // success nor error.
        if (sdkConfig != null && userConfig != null){
            timManager.setUserConfig(userConfig);
            timManager.login(identifier,userSig,timCallBack);
        }
    }

    /**
     * 自定义配置登录腾讯云账号
     *
     * @deprecated
     */
    @Deprecated
    public void loginWithCustomConfig(@NonNull TIMSdkConfig sdkConfig, @NonNull TIMUserConfig userConfig,
                                      @NonNull String identifier, @NonNull String userSig, TIMCallBack timCallBack){
        // These overwrite the stored configs, so later default-config logins reuse them.
        this.sdkConfig = sdkConfig;
        this.userConfig = userConfig;
        loginWithDefaultConfig(identifier,userSig,timCallBack);
    }

    public void addMessageListener(TIMMessageListener timMessageListener){
        timManager.addMessageListener(timMessageListener);
    }

    /**
     * The listener must be the same instance that was passed to `addMessageListener`.
     */
    public void removeMessageLisener(TIMMessageListener timMessageListener){
        timManager.removeMessageListener(timMessageListener);
    }

    /**
     * 申请加群
     */
    public void joinGroup(@NonNull String groupID, @NonNull String reason,@NonNull TIMCallBack timCallBack){
        TIMGroupManager groupManager = TIMGroupManager.getInstance();
        groupManager.applyJoinGroup(groupID,reason,timCallBack);
    }

    /**
     * 退出群
     */
    public void quitGroup(@NonNull String groupID,@NonNull TIMCallBack timCallBack){
        TIMGroupManager groupManager = TIMGroupManager.getInstance();
        groupManager.quitGroup(groupID,timCallBack);
    }

    /**
     * 接收消息监听，所有消息类型
     */
    public static class MyTIMAllMsgListener implements TIMMessageListener {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage msg : list){
                for (int i = 0;i < msg.getElementCount();i++){
                    TIMElem elem = msg.getElement(i);
                    TIMElemType type = elem.getType();
                    if (type == TIMElemType.Custom){    //自定义消息类型
                        // The cast matches the element type that was just read, and each hook has
                        // an empty default body for subclasses to override.
                        onNewCustomMsg((TIMCustomElem) elem);
                    }else if (type == TIMElemType.Image){   //图片消息类型
                        onNewImageMsg((TIMImageElem) elem);
                    }else if (type == TIMElemType.Face){    //表情消息类型
                        onNewEmojiMsg((TIMFaceElem) elem);
                    }else if (type == TIMElemType.Text){    //文本消息类型
                        onNewTextMsg((TIMTextElem) elem);
                    }
                }
            }
            return false;
        }

        protected void onNewCustomMsg(TIMCustomElem elem){}

        protected void onNewImageMsg(TIMImageElem elem){}

        protected void onNewEmojiMsg(TIMFaceElem elem){}

        protected void onNewTextMsg(TIMTextElem elem){}
    }

    /**
     * 接收消息监听，所有消息类型
     */
    public static abstract class MyTIMCustomMsgListener implements TIMMessageListener {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage msg : list){
                for (int i = 0;i < msg.getElementCount();i++){
                    TIMElem elem = msg.getElement(i);
                    TIMElemType type = elem.getType();
                    switch (type){
                        case Text:
                            onNewTextMsg((TIMTextElem) elem,msg);
                            break;
                        case Custom:
                            onNewCustomMsg((TIMCustomElem) elem,msg);
                            break;
                        case Image:
                            onNewImageMsg((TIMImageElem) elem,msg);
                            break;
                        case Sound:
                            onNewVoiceMsg((TIMSoundElem) elem,msg);
                            break;
                        case GroupTips:
                            onNewGroupMsg((TIMGroupTipsElem) elem, msg);
                            break;
                        case GroupSystem:
                            onNewSystemMsg((TIMGroupSystemElem) elem,msg);
                            break;
                    }
                }
            }
            return false;
        }

        protected abstract void onNewCustomMsg(TIMCustomElem elem, TIMMessage msg);

        protected abstract void onNewImageMsg(TIMImageElem elem, TIMMessage msg);

        protected abstract void onNewVoiceMsg(TIMSoundElem elem, TIMMessage msg);

        protected abstract void onNewGroupMsg(TIMGroupTipsElem elem, TIMMessage msg);

        protected abstract void onNewSystemMsg(TIMGroupSystemElem elem, TIMMessage msg);

        protected abstract void onNewTextMsg(TIMTextElem elem, TIMMessage msg);

    }

    /**
     * IM用户状态监听
     */
    public static class MyTIMUserStatusListener implements TIMUserStatusListener{
        @Override
        public void onForceOffline() {
        }

        @Override
        public void onUserSigExpired() {
        }
    }

    /**
     * IM连接状态监听
     */
    public static class MyTIMConnListener implements TIMConnListener{
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int i, String s) {
            //网络连接断开
        }

        @Override
        public void onWifiNeedAuth(String s) {
            //wifi验证
        }
    }

    public String getLoginUser(){
        return timManager.getLoginUser();
    }

}
