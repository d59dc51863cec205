/*
 * Shows one chat conversation (group, one-to-one or chat room, chosen by the "type" extra) as a
 * message list, and lets the user send text, photos and held-to-record voice clips and act on
 * messages through long-press menus. Every message goes through one of four converters
 * (opreateText, opreateImage, operateVoice, operateCustom), which turn the SDK message into a
 * MyMessage list item. Messages reach those converters from history pages in loadFormerPage, from
 * EventBus events for live messages, and from the send callbacks. Shared state includes timeList,
 * whose timestamps every item references, the paging cursor lastmsg, and the single MediaPlayer
 * and countdown timer used for voice playback. onCreate must bind the views before initView, and
 * initView must set conExt before any history load or read marking.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.yanzhenjie.permission.AndPermission;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.NewsDetailActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.AIInfo;
import com.ralrotra.soccer_android.Models.ChatExpertInfo;
import com.ralrotra.soccer_android.Models.DefaultUser;
import com.ralrotra.soccer_android.Models.ForbidInfo;
import com.ralrotra.soccer_android.Models.IMCustomEvent;
import com.ralrotra.soccer_android.Models.IMImageEvent;
import com.ralrotra.soccer_android.Models.IMTextEvent;
import com.ralrotra.soccer_android.Models.IMVoiceEvent;
import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.Models.NewsInfo;
import com.ralrotra.soccer_android.Models.PlanListInfo;
import com.ralrotra.soccer_android.Models.PostWithback;
import com.ralrotra.soccer_android.Models.Pushdata.PushData;
import com.ralrotra.soccer_android.Models.QiniuInfo;
import com.ralrotra.soccer_android.Models.QiniuPost;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Models.ReportImage;
import com.ralrotra.soccer_android.Models.ReportInfo;
import com.ralrotra.soccer_android.Models.ReportText;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.Network.ChatObservable;
import com.ralrotra.soccer_android.Network.OtherObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.ImageFilePath;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.LogUtil;
import com.ralrotra.soccer_android.Widget.CustomView.ChatOpreatePopupWindow;
import com.ralrotra.soccer_android.Widget.CustomView.ChatProfilePopupWindow;
import com.ralrotra.soccer_android.Widget.CustomView.HoldOnButton;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;
import com.ralrotra.soccer_android.Widget.Holders.ChatTextHoldersChild;
import com.ralrotra.soccer_android.Widget.Holders.DefaultPicHolderChild;
import com.ralrotra.soccer_android.Widget.Holders.DefaultVoiceHolderChild;
import com.ralrotra.soccer_android.Widget.Holders.RcmdChatHolderChild;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the long-press popup's tip-click callback, so every menu choice comes back through
 * onclick.
 */
public class IMChatActivity extends BasicActivity implements ChatOpreatePopupWindow.OnTipsClickListener {
    /**
     * The adapter keeps the newest messages at position 0: live items go in with addToStart and
     * older history pages with addToEnd, so scrolling to 0 shows the latest message.
     */
    @BindView(R.id.msg_list)
    MessageList messageList;
    @BindView(R.id.tv_send_msg)
    Button tvSend;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_picture)
    ImageView imgPic;
    @BindView(R.id.img_goto_setting)
    ImageView imgSetting;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_show_image)
    ImageView imgShowImage;
    @BindView(R.id.rl_show_image)
    RelativeLayout rlShowImage;
    @BindView(R.id.tv_chat_title)
    TextView tvChatTitle;
    /**
     * Pulling down loads one more page of older messages through loadFormerPage.
     */
    @BindView(R.id.pull_to_refresh_layout)
    MySwipeRefreshLayout ptrLayout;
    @BindView(R.id.img_keyborad_voice)
    ImageView imgVoice;
    /**
     * A press-and-hold button whose listener starts recording, cancels on an upward drag, or
     * finishes and sends on release.
     */
    @BindView(R.id.btn_voice)
    HoldOnButton holdOnButton;
    @BindView(R.id.tv_voice_tip)
    TextView tvVoiceTip;
    @BindView(R.id.ll_voice_tip)
    LinearLayout llVoiceTip;
    /**
     * Shows the unread count. It is hidden on the first drag of the list or on a tap, which also
     * scrolls to the oldest unread message.
     */
    @BindView(R.id.tv_new_msg_hint)
    TextView tvNewMsgHint;

    /**
     * Built in onCreate on top of rootView and typing into etInput; the emoji button toggles it.
     */
    private EmojiPopup emojiPopup;
    /**
     * One timer, for the voice item now playing. It is cancelled and replaced on every new
     * playback, and cancelled in onPause.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * Label of the voice item now playing. When playback stops it is reset to the clip length held
     * in duration.
     */
    private TextView countdown;
    private long duration;
    /**
     * One player shared by every voice item. onDestroy resets and releases it and then sets it to
     * null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean isPlaying = false;
    /**
     * Message id of the clip now playing, or "" when none. A tap on the same id while it plays
     * stops playback instead of restarting it.
     */
    private String playingid = "";
    /**
     * Measured the first time the keyboard appears. Once it is above zero,
     * addOnSoftKeyBoardVisibleListener does not register the layout listener again.
     */
    public int keyboardHeight = 0;
    /**
     * rootView's layout params. The keyboard listener changes their height and sets them back to
     * resize the chat while the keyboard is up.
     */
    private ViewGroup.LayoutParams params;
    /**
     * Stays null when the "type" extra is not Group, C2C or ChatRoom. initView then returns before
     * the list and its listeners are set up.
     */
    private TIMConversation timConversation;
    /**
     * Wraps timConversation for the unread count, history paging and read marking. It is set only
     * in initView.
     */
    private TIMConversationExt conExt;
    /**
     * Peer id of this conversation, from the "groupid" extra. Each converter drops any message
     * whose conversation peer differs, so events for other chats never reach the list.
     */
    private String publicGroupID = "";
    /**
     * Paging cursor. It is null before the first page, which asks for the newest messages. After
     * each non-empty page it holds the last message of that page, so the next request continues
     * from there.
     */
    private TIMMessage lastmsg;
    /**
     * Records that the unread hint has already been hidden, so later drags do not hide it again.
     */
    private boolean hasAnimation = false;
    /**
     * Set asynchronously once the group member list shows the current user with the Admin role.
     * Until then it is false. It is passed to both popups and decides how avatar taps behave.
     */
    boolean isAdmin = false;
    private String type = "";
    /**
     * Timestamps of the listed messages. Each MyMessage gets this same list through setTimelist,
     * so loadFormerPage refills it in place with clear and addAll rather than replacing it.
     */
    ArrayList<Long> timeList = new ArrayList<>();
    /**
     * True while the hold-to-talk button replaces the text field.
     */
    private boolean isVoiceMode = false;
    /**
     * Used once: initView sends it a message delayed by 200 ms, so the keyboard listener is
     * installed after the first layout.
     */
    private StaticHandler handler = new StaticHandler(this);
    /**
     * Keyboard visibility seen on the previous layout pass. keyboardHeight is taken only when this
     * changes from hidden to shown.
     */
    boolean isVisiableForLast=false;
    /**
     * Makes the list jump to the newest message only once each time the keyboard appears, not on
     * every layout pass while it stays open.
     */
    boolean hasscroll=false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener=null;
    /**
     * Request code for ShareToChatActivity. onActivityResult uses it to tell a forwarding result
     * apart from the photo requests 1 and 3.
     */
    private final int TRANS = 100;

    /**
     * Avatar URL from the "face" extra. When it is non-null it replaces the profile avatar of
     * every received message; getProfile passes it when opening a one-to-one chat.
     */
    private String faceUrl;

    /**
     * Views must be bound before initView uses them, and the emoji provider is installed before
     * the popup is built. EventBus registration comes last, after conExt is set, because the event
     * handlers call setRead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imchat);
        ButterKnife.bind(this);
        initView();
        EmojiManager.install(new GoogleEmojiProvider());
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView).build(etInput);
        EventBus.getDefault().register(this);
    }

    /**
     * Releases the shared player and drops the timer. Unregistering from EventBus stops events
     * from reaching an activity that has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        countDownTimer = null;
        EventBus.getDefault().unregister(this);

    }

    /**
     * The long-press menu shown last. onclick dismisses it after handling a choice, except on the
     * early returns.
     */
    private ChatOpreatePopupWindow opreatePopupWindow;

    /**
     * Receives the delayed message sent from initView and installs the soft keyboard listener.
     */
    private static class StaticHandler extends Handler {

        private IMChatActivity imactivity;

        public StaticHandler(IMChatActivity activity) {
            WeakReference<IMChatActivity> weakReference = new WeakReference<>(activity);
            imactivity = weakReference.get();
        }

        /**
         * Reacts to any message regardless of its what value. Posting to rootView runs the setup
         * after pending layout work, so the heights it reads are measured.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            imactivity.rootView.post(()->{
                imactivity.addOnSoftKeyBoardVisibleListener();
            });
        }
    }

    /**
     * Counts down the playing voice item's label once a second and restores the full length at the
     * end. It reaches the activity through a weak reference and does nothing once that has been
     * cleared.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private WeakReference<IMChatActivity> weakReference;
        private IMessage message;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval,
                                IMChatActivity tc, IMessage voice) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(tc);
            message = voice;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            IMChatActivity timeCountActivity = weakReference.get();
            if (timeCountActivity != null) {
                // Integer division floors the remaining time; for example, 2999 ms remaining shows
                // as 2 seconds.
                timeCountActivity.countdown.setText(String.valueOf(millisUntilFinished / 1000) + timeCountActivity.getString(R.string.aurora_symbol_second));
            }
        }

        @Override
        public void onFinish() {
            IMChatActivity timeCountActivity = weakReference.get();
            if (timeCountActivity != null) {
                // Puts back the clip's full length, so an item that finished playing shows the
                // same label as one never played.
                timeCountActivity.countdown.setText(String.valueOf(message.getDuration()) + timeCountActivity.getString(R.string.aurora_symbol_second));
            }
        }
    }

    /**
     * Live text message. Its timestamp goes into timeList before the revoke check, so revoked
     * messages still add a timestamp but produce no item. Shown items are then marked read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTextEvent(IMTextEvent textevent) {
        TIMTextElem textElem = textevent.getTextElem();
        TIMMessage timMessage = textevent.getMessage();
        timeList.add(timMessage.timestamp());
        if (checkStatus(timMessage)) {
            opreateText(textElem, timMessage, null);
            setRead(timMessage);
        }
    }

    /**
     * Live image message, handled in the same order as text: timestamp, revoke check, convert,
     * mark read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveImageEvent(IMImageEvent imagevent) {
        TIMImageElem imageElem = imagevent.getImageElem();
        TIMMessage timMessage = imagevent.getMessage();
        timeList.add(timMessage.timestamp());
        if (checkStatus(timMessage)) {
            opreateImage(imageElem, timMessage, null);
            setRead(timMessage);
        }
    }

    /**
     * Live custom (event card) message, handled like text and image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCustomEvent(IMCustomEvent customevent) {
        TIMCustomElem customElem = customevent.getElem();
        TIMMessage timMessage = customevent.getMsg();
        timeList.add(timMessage.timestamp());
        if (checkStatus(timMessage)) {
            operateCustom(customElem, timMessage, null);
            setRead(timMessage);
        }
    }

    /**
     * True from onStartRecord until cancel or finish. onPause uses it to end a recording that is
     * still running.
     */
    private boolean isRecording = false;

    /**
     * Leaving the screen ends a running recording through stopRecord, so a clip of at least one
     * second is still sent. Playback is stopped and its label reset.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecording) {
            stopRecord();
            llVoiceTip.setVisibility(View.GONE);
            holdOnButton.setText("按住 说话");
            isRecording = false;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (countdown != null) {
                countdown.setText(String.valueOf(duration) + getString(R.string.aurora_symbol_second));
            }
        }
    }

    /**
     * Rejects only messages whose status is HasRevoked; every other status is shown.
     */
    private boolean checkStatus(TIMMessage message) {
        Log.d("IMChat", "status" + message.status().name());
        if (message.status() == TIMMessageStatus.HasRevoked) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Live voice message, handled like the other event types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVoiceEvnet(IMVoiceEvent voiceEvent) {
        TIMSoundElem soundElem = voiceEvent.getElem();
        TIMMessage timMessage = voiceEvent.getMessage();
        timeList.add(timMessage.timestamp());
        if (checkStatus(timMessage)) {
            operateVoice(soundElem, timMessage, null);
            setRead(timMessage);
        }
    }

    /**
     * Marks the conversation read up to the given message. On error code 10007 it shows a notice
     * that the user is no longer in the group and closes the screen.
     */
    private void setRead(TIMMessage timMessage) {
        conExt.setReadMessage(timMessage, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("IMChat", "read" + i + s);
                if (i == 10007) {
                    Toasty.success(IMChatActivity.this, "您已不在该群聊中").show();
                    finish();
                }
            }

            @Override
            public void onSuccess() {
                Log.d("IMChat", "read success");
            }
        });
    }

    /**
     * Builds a voice item. A sender whose profile role tag is "expert" gets its RoleInfo string
     * attached as the user's fourth field; the avatar tap handler later parses that string as
     * ChatExpertInfo JSON.
     */
    private void operateVoice(TIMSoundElem soundElem, TIMMessage message, ArrayList<MyMessage> olds) {
        String role = "";
        TIMUserProfile senderProfile = message.getSenderProfile();
        if (senderProfile != null) {
            if (senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role") != null) {
                if ("expert".equals(new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role")))) {
                    role = new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_RoleInfo"));
                }
            }
        }
        // Drops messages from other conversations. olds decides the mode: non-null collects items
        // for a history batch, null adds the item at the newest end right away.
        if (publicGroupID.equals(message.getConversation().getPeer())) {
            if (message.isSelf()) {
                MyMessage textMessage = new MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                textMessage.setTimMessage(message);
                textMessage.setTimelist(timeList);
                textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                textMessage.setDuration(soundElem.getDuration());
                // The audio cache file is named by message id, for example id "abc" gives
                // <external cache>/abcreceive.mp3. Sent and received clips use the same scheme.
                String path = getExternalCacheDir() + "/" + message.getMsgId() + "receive.mp3";
                textMessage.setContentFile(path);
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);
                // The item is listed before the download finishes, and the download is skipped
                // when the file from an earlier load is already cached.
                if (!new File(path).exists()) {
                    soundElem.getSoundToFile(path, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Log.d("IMChat", "sound: " + i + s);
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            } else {
                // Received clip: the sender comes from the profile when one is present, with
                // faceUrl overriding the avatar.
                final MyMessage textMessage = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal(), IMessage.MessageStatus.RECEIVE_SUCCEED);
                // senderProfile may be null, in which case the sender id stands in for the nickname.
                String face = senderProfile != null ? senderProfile.getFaceUrl() : null;
                if (faceUrl != null) {
                    face = faceUrl;
                }
                textMessage.setUser(new DefaultUser(message.getSender(), senderProfile != null ? senderProfile.getNickName() : message.getSender(), face, role));
                textMessage.setTimMessage(message);
                textMessage.setTimelist(timeList);
                textMessage.setDuration(soundElem.getDuration());
                String path = getExternalCacheDir() + "/" + message.getMsgId() + "receive.mp3";
                textMessage.setContentFile(path);
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);
                if (!new File(path).exists()) {
                    soundElem.getSoundToFile(path, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Log.d("IMChat", "sound: " + i + s);
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            }
        }
    }

    /**
     * 处理自定义消息
     *
     * @param customElem
     * @param message
     * @param olds
     */
    private void operateCustom(TIMCustomElem customElem, TIMMessage message, ArrayList<MyMessage> olds) {
        String role = "";
        TIMUserProfile senderProfile = message.getSenderProfile();
        if (senderProfile != null) {
            if (senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role") != null) {
                if ("expert".equals(new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role")))) {
                    role = new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_RoleInfo"));
                }
            }
        }
        if (publicGroupID.equals(message.getConversation().getPeer())) {
            // The string is built with the platform's default charset before Gson parses it.
            String ms = new String(customElem.getData());
            PushData data = new Gson().fromJson(ms, new TypeToken<PushData>() {
            }.getType());
            if (message.isSelf()) {
                MyMessage textMessage = new MyMessage("", IMessage.MessageType.EVENT.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                textMessage.setTimMessage(message);
                textMessage.setPushData(data);
                textMessage.setTimelist(timeList);
                textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);
            } else {
                MyMessage textMessage = new MyMessage("", IMessage.MessageType.EVENT.ordinal(), IMessage.MessageStatus.RECEIVE_SUCCEED);
                textMessage.setPushData(data);
                textMessage.setTimMessage(message);
                textMessage.setTimelist(timeList);
                String face = senderProfile != null ? senderProfile.getFaceUrl() : null;
                if (faceUrl != null) {
                    face = faceUrl;
                }
                textMessage.setUser(new DefaultUser(message.getSender(), senderProfile != null ? senderProfile.getNickName() : message.getSender(), face, role));
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);

            }
        }
    }

    /**
     * 处理文字消息
     *
     * @param textElem
     * @param message
     * @param olds
     */
    final void opreateText(TIMTextElem textElem, TIMMessage message, ArrayList<MyMessage> olds) {
        String role = "";
        TIMUserProfile senderProfile = message.getSenderProfile();
        if (senderProfile != null) {
            if (senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role") != null) {
                if ("expert".equals(new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role")))) {
                    role = new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_RoleInfo"));
                }
            }
        }
        if (publicGroupID.equals(message.getConversation().getPeer())) {

            // Own messages take id, nickname and avatar from the logged-in user, not from the
            // message's sender profile.
            if (message.isSelf()) {
                String text = new String(textElem.getText());
                MyMessage textMessage = new MyMessage(text, IMessage.MessageType.SEND_TEXT.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                textMessage.setTimMessage(message);
                textMessage.setTimelist(timeList);
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);
            } else {
                String text = new String(textElem.getText());
                MyMessage textMessage = new MyMessage(text, IMessage.MessageType.RECEIVE_TEXT.ordinal(), IMessage.MessageStatus.RECEIVE_SUCCEED);
                String face = senderProfile != null ? senderProfile.getFaceUrl() : null;
                if (faceUrl != null) {
                    face = faceUrl;
                }
                textMessage.setUser(new DefaultUser(message.getSender(), senderProfile != null ? senderProfile.getNickName() : message.getSender(), face, role));
                textMessage.setTimMessage(message);
                textMessage.setTimelist(timeList);
                if (olds != null) {
                    olds.add(textMessage);
                } else
                    adapter.addToStart(textMessage, true);

            }
        }
    }

    /**
     * 处理图片消息
     *
     * @param imageElem
     * @param message
     * @param olds
     */
    private void opreateImage(TIMImageElem imageElem, TIMMessage message, ArrayList<MyMessage> olds) {
        String role = "";
        TIMUserProfile senderProfile = message.getSenderProfile();
        if (senderProfile != null) {
            if (senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role") != null) {
                if ("expert".equals(new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_Role")))) {
                    role = new String(senderProfile.getCustomInfo().get("Tag_Profile_Custom_RoleInfo"));
                }
            }
        }
        if (publicGroupID.equals(message.getConversation().getPeer())) {
            for (TIMImage image : imageElem.getImageList()) {
                Log.d("IMChat", "image type===" + image.getType().toString());
                if (image.getType() == TIMImageType.Original) {    // 选择原图
                    String path = getCacheDir().getPath() + "/" + image.getUuid() + ".jpg";
                    File file = new File(path);
                    final MyMessage textMessage;
                    if (message.isSelf()) {
                        textMessage = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                        textMessage.setTimMessage(message);
                        textMessage.setTimelist(timeList);
                        textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                    } else {
                        textMessage = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal(), IMessage.MessageStatus.RECEIVE_SUCCEED);
                        String face = senderProfile != null ? senderProfile.getFaceUrl() : null;
                        if (faceUrl != null) {
                            face = faceUrl;
                        }
                        textMessage.setUser(new DefaultUser(message.getSender(), senderProfile != null ? senderProfile.getNickName() : message.getSender(), face, role));
                        textMessage.setTimMessage(message);
                        textMessage.setTimelist(timeList);
                    }
                    // The item goes into the list before its file is known. On a cache miss the
                    // download callback sets the path later and refreshes the whole adapter.
                    if (olds != null) {
                        olds.add(textMessage);
                    } else
                        adapter.addToStart(textMessage, true);
                    if (file.exists()) {
                        textMessage.setContentFile(path);
                    } else {
                        // Creates the cache directory first, so the SDK can write the downloaded
                        // file into it.
                        file.getParentFile().mkdirs();
                        image.getImage(path, new TIMCallBack() {  //获取原图
                            @Override
                            public void onError(int code, String desc) {
                                Log.d("IMChat", "image error===" + desc + " " + code);
                                // Error code 6022 produces a prompt to enable storage permission
                                // in the system settings. Other errors are only logged.
                                if (code == 6022) {
                                    Toasty.success(IMChatActivity.this, "请在系统设置内开启存储权限！").show();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                textMessage.setContentFile(path);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Reads the "groupid", "type", "face" and "groupname" extras, which must be present. Then it
     * opens the conversation, loads the first page and wires every listener. It stops early if no
     * conversation could be made.
     */
    private void initView() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        publicGroupID = getIntent().getExtras().getString("groupid");
        type = getIntent().getExtras().getString("type");
        faceUrl = getIntent().getExtras().getString("face");
        if ("Group".equals(type)) {
            // Group chats fetch the member list only to set isAdmin. Errors are ignored, so
            // isAdmin stays false.
            TIMGroupManagerExt.getInstance().getGroupMembers(publicGroupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                    for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                        if ("Admin".equals(info.getRole().name())) {
                            if (info.getUser().equals(UserManager.getInstance().getCurrentLoginUser().getUid())) {
                                isAdmin = true;
                            }
                        }
                        Log.d("IMChat", info.getUser() + " / " + info.getRole().name());
                    }
                }
            });
        }
        tvChatTitle.setText(getIntent().getExtras().getString("groupname"));
        imgSetting.setOnClickListener((view) -> {
            IntentUtil.redirectToNextActivity(IMChatActivity.this, ChatSettingActivity.class, "groupid", publicGroupID);
        });
        // Group and ChatRoom both open a Group conversation. C2C opens a one-to-one conversation
        // and hides the settings button, since settings take a group id.
        if ("Group".equals(type)) {
            timConversation = TIMManager.getInstance().getConversation(
                    TIMConversationType.Group,      //会话类型：群组
                    publicGroupID);                 //群组 ID
        } else if ("C2C".equals(type)) {
            timConversation = TIMManager.getInstance().getConversation(
                    TIMConversationType.C2C,      //会话类型：单聊
                    publicGroupID);
            imgSetting.setVisibility(View.GONE);
        } else if ("ChatRoom".equals(type)) {
            timConversation = TIMManager.getInstance().getConversation(
                    TIMConversationType.Group,      //会话类型：群组
                    publicGroupID);                 //群组 ID
        }
        if (timConversation == null) {
            return;
        }
        conExt = new TIMConversationExt(timConversation);
        // Chooses the first page size from the unread count. From 7 to 19 it loads 20. From 20 up
        // it loads every unread message, for example 35 unread loads 35. Otherwise it loads 20.
        // The hint text is set only when more than 6 are unread.
        long unreadmsg = conExt.getUnreadMessageNum();
        if (unreadmsg < 20 && unreadmsg > 6) {
            loadFormerPage(20, false);
            tvNewMsgHint.setVisibility(View.INVISIBLE);
            tvNewMsgHint.setText(unreadmsg + "条新信息");
        } else if (unreadmsg >= 20) {
            loadFormerPage((int) unreadmsg, false);
            tvNewMsgHint.setVisibility(View.INVISIBLE);
            tvNewMsgHint.setText(unreadmsg + "条新信息");
        } else {
            loadFormerPage(20, false);
            tvNewMsgHint.setVisibility(View.INVISIBLE);
        }
        // Because position 0 is the newest message, position unread-1 is the oldest unread one;
        // for example, 8 unread scrolls to position 7.
        tvNewMsgHint.setOnClickListener((v) -> {
            int totals = (int) unreadmsg;
            messageList.scrollToPosition(totals - 1);
            tvNewMsgHint.setVisibility(View.INVISIBLE);
            hasAnimation = true;
        });
        // The first drag hides the unread hint. Later drags do nothing because hasAnimation stays
        // true.
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!hasAnimation) {
                            tvNewMsgHint.setVisibility(View.INVISIBLE);
                            hasAnimation = true;
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ptrLayout.setHeaderView(getHeadView());
        // Stops the spinner at once and loads 20 older messages. isLoaded is true, so the list
        // nudges up instead of jumping to the newest message.
        ptrLayout.setOnPullRefreshListener(() -> {
            ptrLayout.setRefreshing(false);
            loadFormerPage(20, true);
        });
        // Captured once so the keyboard listener can change and restore the root's height.
        params = rootView.getLayoutParams();
        // The 200 ms delay lets the first layout finish before the keyboard listener measures
        // heights.
        handler.sendEmptyMessageDelayed(0, 200);
        messageList.setShowSenderDisplayName(true);
        messageList.setShowReceiverDisplayName(true);
        // Maps each message type to a view holder class and a layout. Event cards use
        // RcmdChatHolderChild, and voice items expose the label the countdown updates.
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        holdersConfig.setSenderTxtMsg(ChatTextHoldersChild.class, R.layout.item_send_msg);
        holdersConfig.setReceiverTxtMsg(ChatTextHoldersChild.class, R.layout.item_receive_msg);
        holdersConfig.setEventMessage(RcmdChatHolderChild.class, R.layout.item_chat_rcmd);
        holdersConfig.setSendPhotoMsg(DefaultPicHolderChild.class, R.layout.item_send_pic);
        holdersConfig.setReceivePhotoMsg(DefaultPicHolderChild.class, R.layout.item_receive_pic);
        holdersConfig.setSenderVoiceMsg(DefaultVoiceHolderChild.class, R.layout.item_send_voice_local);
        holdersConfig.setReceiverVoiceMsg(DefaultVoiceHolderChild.class, R.layout.item_receive_voice_local);
        // Both loaders skip the Glide request while the activity is finishing, so no load starts
        // for a closing screen. Avatars are cropped to circles.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                if (!isFinishing()) {
                    Glide.with(IMChatActivity.this)
                            .load(string)
                            .apply(RequestOptions.circleCropTransform())
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.icon_default_user)
                                    .error(R.mipmap.icon_default_user))
                            .into(avatarImageView);
                }

            }

            @Override
            public void loadImage(ImageView imageView, String string) {
                if (!isFinishing()) {
                    Glide.with(IMChatActivity.this)
                            .load(string)
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.icon_team_default)
                                    .error(R.mipmap.icon_team_default))
                            .into(imageView);
                }
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
            }
        };
        adapter = new MsgListAdapter("0", holdersConfig, imageLoader);
        // Text taps do nothing. Image taps open the full-screen viewer and remember the path for
        // saving or forwarding. Event taps open a detail screen chosen by the PushData type. Voice
        // taps start, switch or stop playback.
        adapter.setOnMsgClickListener((message) -> {
            MyMessage myMessage = (MyMessage) message;
            if (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {

            } else if (message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                rlShowImage.setVisibility(View.VISIBLE);
                Glide.with(IMChatActivity.this).load(myMessage.getMediaFilePath()).into(imgShowImage);
                selectedPath = myMessage.getMediaFilePath();
            } else if (message.getType() == IMessage.MessageType.EVENT.ordinal()) {
                PushData data = myMessage.getPushData();
                if (data != null) {
                    switch (data.getType()) {
                        case "newschat":
                            NewsInfo newsInfo = new Gson().fromJson(data.getChatdata(), new TypeToken<NewsInfo>() {
                            }.getType());
                            if (newsInfo.getUrl() != null) {
                                // Everything after the first "id=" must parse as an integer. For
                                // example, "detail?id=42" opens news item 42; a suffix such as
                                // "42&x=1" would throw NumberFormatException.
                                String[] strings = newsInfo.getUrl().split("id=");
                                if (strings.length > 1) {
                                    strings[0] = strings[0].replace("?", "");
                                    Intent intent = new Intent(IMChatActivity.this, NewsDetailActivity.class);
                                    intent.putExtra("id", Integer.valueOf(strings[1]));
                                    startActivity(intent);
                                }
                            }
                            break;
                        case "planchat":
                            PlanListInfo planListInfo = new Gson().fromJson(data.getChatdata(), new TypeToken<PlanListInfo>() {
                            }.getType());
                            Intent intentPlan = new Intent(IMChatActivity.this, WeexActivity.class);
                            intentPlan.putExtra("js", "revenueDetial.js");
                            intentPlan.putExtra("pid", planListInfo.getEarningPlan().getPid());
                            intentPlan.putExtra("fromtype", "chat");
                            startActivity(intentPlan);
                            break;
                        case "aichat":
                            AIInfo info = new Gson().fromJson(data.getChatdata(), new TypeToken<AIInfo>() {
                            }.getType());
                            Intent intent = new Intent(IMChatActivity.this, WeexActivity.class);
                            intent.putExtra("js", "aiDetail.js");
                            intent.putExtra("ai_rid", info.getAiRid());
                            startActivity(intent);
                            break;
                        case "rcmdchat":
                            RcmdWrapperInfo rcmdWrapperInfo = new Gson().fromJson(data.getChatdata(), new TypeToken<RcmdWrapperInfo>() {
                            }.getType());
                            Intent rcmdIntent = new Intent(IMChatActivity.this, WeexActivity.class);
                            rcmdIntent.putExtra("js", "planView.js");
                            rcmdIntent.putExtra("id", rcmdWrapperInfo.getRcmdInfos().getId());
                            startActivity(rcmdIntent);
                            break;
                    }
                }
            } else if (message.getType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
                // If a clip is playing it is stopped and its label reset first. A tap on that same
                // clip ends there as a stop toggle; a tap on another clip goes on to play it.
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        if (countdown != null) {
                            countdown.setText(String.valueOf(duration) + getString(R.string.aurora_symbol_second));
                        }
                        if (playingid.equals(message.getMsgId())) {
                            playingid = "";
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            return;
                        } else {
                            playingid = message.getMsgId();
                        }
                    } else {
                        playingid = message.getMsgId();
                    }
                    // Takes the tapped item's label and length before the old timer is cancelled
                    // and a new one started.
                    countdown = ((MyMessage) message).getCountDownTimer();
                    duration = message.getDuration();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Runs one second longer than the clip; for example, a 5 s clip gives a 6000
                    // ms timer ticking every 1000 ms.
                    countDownTimer = new MyCountDownTimer(1000 * (message.getDuration() + 1), 1000, IMChatActivity.this, message);
                    countDownTimer.start();
                    // reset returns the player to its idle state, which setDataSource needs after
                    // an earlier stop or completion.
                    mediaPlayer.reset();
                    Uri uri = Uri.fromFile(new File(message.getMediaFilePath()));
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // Clearing playingid on completion means the next tap on the same item plays
                    // it again instead of treating it as a stop.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        mediaPlayer.pause();
                        playingid = "";
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Items without an SDK message get no menu; these are the local items added after
        // forwarding in onActivityResult. Menu kind 1 is used for text and voice, 2 for images and
        // 3 for event cards.
        adapter.setMsgLongClickListener((view, message) -> {
            MyMessage myMessage = (MyMessage) message;
            if (myMessage.getTimMessage() == null) {
                return;
            }
            if (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
                opreatePopupWindow = new ChatOpreatePopupWindow(this, isAdmin, 1, myMessage, IMChatActivity.this);
                if (Build.VERSION.SDK_INT >= 19) {
                    // The negative y offset places the popup above the pressed item, moved up by
                    // the item's height plus 120 px. The call with a gravity argument needs API 19
                    // or later, so older devices get no menu.
                    opreatePopupWindow.showAsDropDown(view, 0, -(view.getMeasuredHeight() + 120), Gravity.TOP);
                }
            } else if (message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                // Remembers the image path so the report and forward actions in onclick can use
                // it.
                selectedPath = ((MyMessage) message).getMediaFilePath();
                opreatePopupWindow = new ChatOpreatePopupWindow(this, isAdmin, 2, myMessage, IMChatActivity.this);
                if (Build.VERSION.SDK_INT >= 19) {
                    opreatePopupWindow.showAsDropDown(view, 0, -(view.getMeasuredHeight() + 120), Gravity.TOP);
                }
            } else if (message.getType() == IMessage.MessageType.EVENT.ordinal()) {
                opreatePopupWindow = new ChatOpreatePopupWindow(this, isAdmin, 3, myMessage, IMChatActivity.this);
                if (Build.VERSION.SDK_INT >= 19) {
                    opreatePopupWindow.showAsDropDown(view, 0, -(view.getMeasuredHeight() + 120), Gravity.TOP);
                }
            } else if (message.getType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
                opreatePopupWindow = new ChatOpreatePopupWindow(this, isAdmin, 1, myMessage, IMChatActivity.this);
                if (Build.VERSION.SDK_INT >= 19) {
                    opreatePopupWindow.showAsDropDown(view, 0, -(view.getMeasuredHeight() + 120), Gravity.TOP);
                }
            }
        });
        // A tap on one's own avatar opens the home screen with rcmdlist 4. For others, the role
        // JSON from the converters decides: none, empty, or an admin viewer shows the profile
        // popup. An expert_level above 0 opens the expert page with the id parsed as a long.
        adapter.setOnAvatarClickListener(message -> {
            if (message.getFromUser().getId().equals(UserManager.getInstance().getCurrentLoginUser().getUid())) {
                Intent intent = new Intent(IMChatActivity.this, HomeActivity.class);
                intent.putExtra("rcmdlist", 4);
                startActivity(intent);
                return;
            }
            String data = ((DefaultUser) message.getFromUser()).getExpertLevel();
            Log.d("IMChat", "data===" + data + " / " + isAdmin);
            if (data == null || "".equals(data) || isAdmin) {
                getProfile(message.getFromUser().getId());
            } else {
                ChatExpertInfo chatExpertInfo = new Gson().fromJson(data, new TypeToken<ChatExpertInfo>() {
                }.getType());
                if (chatExpertInfo != null) {
                    if (chatExpertInfo.getExpert_level() > 0) {
                        Intent intent3 = new Intent(IMChatActivity.this, WeexActivity.class);
                        intent3.putExtra("js", "expertIntro.js");
                        intent3.putExtra("eid", Long.parseLong(message.getFromUser().getId()));
                        startActivity(intent3);
                    } else {
                        getProfile(message.getFromUser().getId());

                    }
                } else {
                    getProfile(message.getFromUser().getId());
                }
            }
        });
        messageList.setAdapter(adapter);
        // Fetches the user's group list and only logs each group as JSON.
        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.d("IMChat", "error===" + s);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                for (TIMGroupBaseInfo baseInfo : timGroupBaseInfos) {
                    Log.d("IMChat", "group===" + new Gson().toJson(baseInfo));
                }
            }
        });
        // Sends the field's text. The element is added before the empty check, and an empty field
        // stops with a toast. The message appears in the list only after the server confirms it;
        // on failure nothing is listed and the text stays in the field.
        tvSend.setOnClickListener((view) -> {
            Log.d("IMChat", "btnsend");
            // 构造一条消息
            TIMMessage msg = new TIMMessage();
            // 添加文本element
            TIMTextElem elem = new TIMTextElem();
            elem.setText(etInput.getText().toString());
            // 将elem添加到消息
            if (msg.addElement(elem) != 0) {
                return;
            }
            if (etInput.getText() == null) {
                return;
            }
            if ("".equals(etInput.getText().toString())) {
                Toasty.info(IMChatActivity.this, "消息不能为空!").show();
                return;
            }
            timConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    // Codes 10007, 10017 and 20012 each get a specific notice (removed from the
                    // group, or muted). Every failure is logged.
                    if (code == 10007) {
                        Toasty.info(IMChatActivity.this, "您已经被踢出该群").show();
                    } else if (code == 10017) {
                        Toasty.info(IMChatActivity.this, "您已经被禁言").show();
                    } else if (code == 20012) {
                        Toasty.info(IMChatActivity.this, "您已经被禁言").show();
                    }
                    Log.d("IMChat", "send message failed. code: " + code + " errmsg: " + desc);
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    // On success the field is cleared, the timestamp recorded, and each text
                    // element shown through opreateText.
                    etInput.setText("");
                    Log.d("IMChat", "success");
                    timeList.add(msg.timestamp());
                    for (int i = 0; i < msg.getElementCount(); ++i) {
                        TIMElem elem = msg.getElement(i);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        if (elemType == TIMElemType.Text) {
                            TIMTextElem textElem = (TIMTextElem) elem;
                            opreateText(textElem, msg, null);
                        }
                    }
                }
            });
        });
        // Switches between typing and hold-to-talk, with the icon showing the mode the next tap
        // switches to.
        imgVoice.setOnClickListener((v) -> {
            if (isVoiceMode) {
                etInput.setVisibility(View.VISIBLE);
                holdOnButton.setVisibility(View.GONE);
                isVoiceMode = false;
                imgVoice.setImageResource(R.mipmap.voice);
            } else {
                etInput.setVisibility(View.GONE);
                holdOnButton.setVisibility(View.VISIBLE);
                isVoiceMode = true;
                imgVoice.setImageResource(R.mipmap.keyboard);
            }
        });
        holdOnButton.setOnOperateButtonListener(new HoldOnButton.OnOperateButtonListener() {
            @Override
            public void onStartRecord() {
                llVoiceTip.setVisibility(View.VISIBLE);
                tvVoiceTip.setText("正在录音\n上划取消发送");
                holdOnButton.setText("松开 结束");
                startRecord();
                isRecording = true;
            }

            // Cancelling discards the clip. MediaRecorder.stop throws RuntimeException when
            // nothing usable was recorded; in that case the recorder is reset and released and the
            // partial file deleted. filePath is cleared so nothing is sent.
            @Override
            public void onCancel() {
                try {
                    mMediaRecorder.stop();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    filePath = "";
                } catch (RuntimeException e) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    filePath = "";
                }
                llVoiceTip.setVisibility(View.GONE);
                holdOnButton.setText("按住 说话");
                isRecording = false;
                Toasty.info(IMChatActivity.this, "已取消发送").show();
            }

            // Releasing the button ends the recording and sends it through stopRecord, unless it
            // is under one second.
            @Override
            public void onFinish() {
                stopRecord();
                isRecording = false;
                llVoiceTip.setVisibility(View.GONE);
                holdOnButton.setText("按住 说话");
            }

            @Override
            public void onStatusChanged(float y) {
                // y is the vertical drag offset. Beyond -200 the tip asks the user to release to
                // cancel, and back below it the recording tip returns; at exactly -200 the text
                // stays as it was.
                if (y < -200) {
                    tvVoiceTip.setText("松开手指取消");
                } else if (y > -200) {
                    tvVoiceTip.setText("正在录音\n上划取消发送");
                }
            }
        });
        imgPic.setOnClickListener((View v) -> {
            // Camera permission is requested before either source is offered, so the album choice
            // also needs it. A denial does nothing.
            AndPermission.with(IMChatActivity.this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted((List<String> permissions) -> {
                        // The positive button opens the album with request code 1 and the negative
                        // one opens the camera with request code 3.
                        dialog = new AlertDialog.Builder(IMChatActivity.this)
                                .setTitle("请选择上传方式")
                                .setPositiveButton("相册选取", (dialog, which) -> {
                                    setImage(1);
                                    dialog.dismiss();
                                }).setNegativeButton("打开相机", (dialog, which) -> {
                                    setImage(3);
                                    dialog.dismiss();
                                });
                        dialog.show();
                    })
                    .onDenied((List<String> permissions) -> {
                    }).start();

        });
        // Leaves voice mode first so the text field is visible for the emoji popup, then sets the
        // icon to match the popup's new state.
        imgEmoji.setOnClickListener(v -> {
            if (isVoiceMode) {
                etInput.setVisibility(View.VISIBLE);
                holdOnButton.setVisibility(View.GONE);
                isVoiceMode = false;
                imgVoice.setImageResource(R.mipmap.voice);
            }
            emojiPopup.toggle();
            if (emojiPopup.isShowing()) {
                imgEmoji.setImageResource(R.mipmap.keyboard);
            } else {
                imgEmoji.setImageResource(R.mipmap.expression);
            }
        });
        imgShowImage.setOnClickListener((v) -> {
            rlShowImage.setVisibility(View.GONE);
        });
        // Long-pressing the full-screen image offers to save the file at selectedPath into the
        // system image gallery. Nothing is saved if the file cannot be decoded. Returning false
        // leaves the long press unconsumed.
        imgShowImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialog = new AlertDialog.Builder(IMChatActivity.this)
                        .setTitle("是否保存图片？")
                        .setPositiveButton("保存", (dialog, which) -> {
                            Bitmap bmp = BitmapFactory.decodeFile(selectedPath);
                            if (bmp != null) {
                                MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "zhuiqiu", "zhuiqiu");
                                Toasty.success(IMChatActivity.this, "保存成功").show();
                            }
                        }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                dialog.show();
                return false;
            }
        });
    }

    /**
     * Creates only the last directory level with mkdir, writes a JPEG at quality 100 and returns
     * the File. It returns the same File when writing threw, so callers cannot tell whether the
     * write succeeded.
     */
    public static File saveImage(Bitmap bmp, String dicpath, String name) {
        File dic = new File(dicpath);
        if (!dic.exists()) {
            dic.mkdir();
        }
        File file = new File(dic, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 处理软键盘影响页面
     */

    int originalHeight;//原始高度
    /**
     * Offset between the visible frame and the root's height, measured before the keyboard appears
     * and taken off the root height while it is shown.
     */
    int inputheight;//可见高度与原始高度之差

    /**
     * First records the root's height and its offset from the visible frame, for example a frame
     * of 1800 and a root of 1740 give inputheight 60. Then, unless keyboardHeight is already
     * known, it registers a layout listener on the decor view that resizes the root while the
     * keyboard is shown.
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // Posting runs the measurement after layout, so getHeight returns the laid-out size rather
        // than 0.
        rootView.post(() -> {
            originalHeight = rootView.getHeight();
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int nowBottom = rect.bottom - rect.top;//布局可见的高度
            //计算原始高度（无输入法），
            if (originalHeight <= nowBottom) {
                inputheight = nowBottom - originalHeight;
            }
        });
        if (keyboardHeight > 0) {
            return;
        }
        final View decorView = getWindow().getDecorView();
        // Treats the keyboard as shown when under 80% of the decor height is visible; for example,
        // 1200 of 2000 px gives 0.6, which counts as shown.
        onGlobalLayoutListener=()->{
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int mScreenHeight = rect.bottom - rect.top;
            //获取屏幕的高度
            int h = decorView.getHeight();
            //当前视图高度与屏幕高度的比值
            double visibleRatio = (double) mScreenHeight / (double) h;
            //阀值设置为0.8
            boolean mIsShowKeyboard = visibleRatio < 0.8;
            //获取状态栏高度
            int mStatusBarHeight = 0;
            // Reads the status bar height through reflection on the internal dimension resource.
            // If that fails the height stays 0.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                mStatusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Measured only on the change from hidden to shown; for example, 2000 - 1200 - 60
            // gives 740 px.
            if (mIsShowKeyboard && mIsShowKeyboard != isVisiableForLast) {
                keyboardHeight = h - mScreenHeight - mStatusBarHeight;
            }
            isVisiableForLast = mIsShowKeyboard;
            mScreenHeight = rect.bottom - rect.top;//布局可见的高度
            // While the keyboard is up, the root height becomes the visible height minus
            // inputheight, for example 1200 - 60 = 1140. The list jumps to the newest message once
            // per opening. Once the keyboard closes, the original height returns.
            if (originalHeight > mScreenHeight) {//显示输入法
                if (params.height != mScreenHeight - inputheight) {
                    params.height = mScreenHeight - inputheight;//输入法变化用原始高度来控制内部view的高度
                    rootView.setLayoutParams(params);
                }
                if (!hasscroll) {
                    messageList.scrollToPosition(0);
                }
                hasscroll = true;
            } else {  //隐藏输入法
                hasscroll = false;
                if (params.height != originalHeight) {
                    params.height = originalHeight;
                    rootView.setLayoutParams(params);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Creates an AVChatRoom group with fixed name, introduction and notice text, and only logs the
     * outcome.
     */
    private void createGroup() {
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", "test_group");
        param.setIntroduction("hello world");
        param.setNotification("welcome to our group");
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                Log.d("IMChat", "error===" + s + i);
            }

            @Override
            public void onSuccess(String s) {
                Log.d("IMChat", "success===" + s);
            }
        });
    }

    /**
     * 申请加入公共群组
     */
    private void joinGroup() {
        // Asks to join the group in publicGroupID with a fixed reason text and logs the result.
        TIMGroupManager.getInstance().applyJoinGroup(publicGroupID, "some reason", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("IMChat", "disconnected===" + i + s);
            }

            @Override
            public void onSuccess() {
                Log.i("IMChat", "join public group===");
            }
        });
    }

    /**
     * 退出公共群组
     */
    private void guitGroup() {
        // Leaves the group in publicGroupID and logs the result.
        TIMGroupManager.getInstance().quitGroup(publicGroupID, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("IMChat", "quit===" + s + i);
            }

            @Override
            public void onSuccess() {
                Log.i("IMChat", "quit group===");
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // With nothing focused it uses a new, unattached View, whose window token is null.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 加载更多消息,并刷新显示
     *
     * @param number   加载 number 条数据
     * @param isLoaded 是否有历史数据被加载过
     */
    private void loadFormerPage(int number, boolean isLoaded) {
        // Fetches up to number messages older than lastmsg, or the newest when lastmsg is null.
        // Errors are ignored. An empty page shows a toast and leaves the cursor unchanged.
        conExt.getMessage(number, lastmsg, new TIMValueCallBack<List<TIMMessage>>() {//获取此会话前 number 条消息
            @Override
            public void onError(int code, String desc) {//获取消息失败
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {//获取消息成功

                if (msgs.size() == 0) {
                    Toasty.info(IMChatActivity.this, "已经没有更多消息").show();
                    return;
                }
                // The last message of the page becomes the cursor, and the first one is marked
                // read.
                lastmsg = msgs.get(msgs.size() - 1);
                ArrayList<MyMessage> msgToEnd = new ArrayList<>();
                setRead(msgs.get(0));
                ArrayList<Long> longs = new ArrayList<>();
                longs.addAll(timeList);
                // Adds this page's timestamps in the reverse of the returned order after the
                // existing ones. The shared list is then refilled in place.
                for (int i = msgs.size() - 1; i >= 0; --i) {
                    longs.add(msgs.get(i).timestamp());
                }
                timeList.clear();
                timeList.addAll(longs);
                // A message with several elements yields one item per element. Element types other
                // than these four are skipped.
                for (int i = 0; i < msgs.size(); ++i) {
                    for (int j = 0; j < msgs.get(i).getElementCount(); j++) {
                        TIMElem elem = msgs.get(i).getElement(j);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        switch (elemType) {
                            case Text:
                                opreateText((TIMTextElem) elem, msgs.get(i), msgToEnd);
                                break;
                            case Image:
                                opreateImage((TIMImageElem) elem, msgs.get(i), msgToEnd);
                                break;
                            case Sound:
                                Log.d("IMChat", "im get voice");
                                operateVoice((TIMSoundElem) elem, msgs.get(i), msgToEnd);
                                break;
                            case Custom:
                                operateCustom((TIMCustomElem) elem, msgs.get(i), msgToEnd);
                                break;
                        }
                    }
                }
                // The whole batch goes in at the older end in one call. The first load jumps to
                // the newest message; a pull-to-refresh load instead moves the list 500 px.
                adapter.addToEnd(msgToEnd);
                if (!isLoaded) {
                    messageList.scrollToPosition(0);
                } else {
                    messageList.scrollBy(0, -500);
                }
            }
        });
    }

    private MsgListAdapter<MyMessage> adapter;
    /**
     * onActivityResult compares requestCode with the literals 1 and 3, which match these two
     * codes.
     */
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 3;
    public static final int CROP_REQUEST = 2;
    private File output;
    /**
     * Builder reused by the photo-source and save-image dialogs.
     */
    AlertDialog.Builder dialog;

    /**
     * 选择文件
     *
     * @param type 选择文件或照片的请求码
     *             打开图库选择文件代码
     */

    private String setImage(int type) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent;
            switch (type) {
                case ALBUM_REQUEST_CODE:
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, type);
                    break;
                case CAMERA_REQUEST_CODE:
                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(intent, type);
                    break;
            }
        }
        return null;
    }

    /**
     * OK results other than TRANS send a picked or captured photo as an image message. A TRANS
     * result lists the forwarded picture or event card locally, without an SDK message. Cancelled
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode != TRANS) {
            String path = "";
            if (requestCode == 1) {
                // Album results are turned into a file path with ImageFilePath.getPath before
                // sending.
                path = ImageFilePath.getPath(this, data.getData());
            } else if (requestCode == 3) {
                // The camera thumbnail is written to temp.jpg in the cache, which each capture
                // overwrites.
                path = savebitmap("temp", (Bitmap) data.getExtras().get("data"));
            }
            // 构造一条消息
            TIMMessage msg = new TIMMessage();

            // 添加图片element
            TIMImageElem elem = new TIMImageElem();
            elem.setPath(path);
            // 将elem添加到消息
            if (msg.addElement(elem) != 0) {
                return;
            }

            // As with text, the image appears only after the server confirms it, through
            // opreateImage.
            timConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Log.d("IMChat", "IM path error===" + desc + " " + code);
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    timeList.add(msg.timestamp());
                    for (int i = 0; i < msg.getElementCount(); ++i) {
                        TIMElem elem = msg.getElement(i);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        if (elemType == TIMElemType.Image) {
                            TIMImageElem imageElem = (TIMImageElem) elem;
                            opreateImage(imageElem, msg, null);
                        }
                    }
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == TRANS) {
            // A forwarded picture comes back as a "pic" path and a forwarded card as PushData JSON
            // under "data". Each is shown as the user's own sent item.
            if (data.getExtras().getString("pic") != null) {
                MyMessage textMessage = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                textMessage.setContentFile(data.getExtras().getString("pic"));
                textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                adapter.addToStart(textMessage, true);
            } else if (data.getExtras().getString("data") != null) {
                PushData pushData = new Gson().fromJson(data.getExtras().getString("data"), new TypeToken<PushData>() {
                }.getType());
                MyMessage textMessage = new MyMessage("", IMessage.MessageType.EVENT.ordinal(), IMessage.MessageStatus.SEND_SUCCEED);
                textMessage.setPushData(pushData);
                textMessage.setUser(new DefaultUser(UserManager.getInstance().getCurrentLoginUser().getUid(), UserManager.getInstance().getCurrentLoginUser().getNickName(), UserManager.getInstance().getCurrentLoginUser().getAvatar()));
                adapter.addToStart(textMessage, true);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the cache and returns its path even if the
     * write failed.
     */
    private String savebitmap(String name, Bitmap bmp) {
        String cachePath = this.getCacheDir().getAbsolutePath();
        File file = new File(cachePath, name + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return file.getAbsolutePath();
    }

    /**
     * Path of the image last opened full screen or long-pressed. The save dialog and the forward
     * action use it.
     */
    String selectedPath;

    /**
     * Runs the chosen menu action, with name coming from the popup, and dismisses the popup after
     * every case except the early returns.
     */
    @Override
    public void onclick(String name, MyMessage message) {
        switch (name) {
            case "copy":
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", message.getText()));
                break;
            case "report":
                // Reporting one's own message is refused. Text reports go straight out. Image
                // reports first get an upload token, upload the file and then report with the
                // uploaded URL. The loading dialog opens after the request has started.
                if (message.getFromUser().getId().equals(UserManager.getInstance().getCurrentLoginUser().getUid())) {
                    Toasty.success(IMChatActivity.this, "你不能举报自己").show();
                    return;
                }
                if (message.getMediaFilePath() == null) {//判断是否为图片
                    report(message);
                } else {
                    getQiniuToken(message);
                }
                DialogUtil.showLoading(this, "正在上传举报信息", false);
                break;
            case "withback":
                withback(message);
                break;
            case "forbid":
                forbid(message);
                break;
            case "delete":
                if (message == null) {
                    Toasty.info(IMChatActivity.this, "这条消息不支持删除").show();
                    return;
                }
                // The item leaves the list only if removing the stored message succeeds.
                TIMMessage msg = message.getTimMessage();
                TIMMessageExt ext = new TIMMessageExt(msg);
                if (ext.remove()) {
                    adapter.delete(message);
                }
                break;
            case "trans":
                if (message == null) {
                    Toasty.info(IMChatActivity.this, "这条消息不支持转发").show();
                    return;
                }
                // An event card is forwarded as its type and JSON data. Otherwise the last
                // selected image path is forwarded. The result comes back in onActivityResult
                // under TRANS.
                Intent intent1 = new Intent(IMChatActivity.this, ShareToChatActivity.class);
                PushData data = message.getPushData();
                if (data != null) {
                    intent1.putExtra("from", data.getType());
                    intent1.putExtra("resp", data.getChatdata());
                    intent1.putExtra("group", timConversation.getPeer());
                } else if (selectedPath != null) {
                    intent1.putExtra("pic", selectedPath);
                    intent1.putExtra("group", timConversation.getPeer());
                }
                startActivityForResult(intent1, TRANS);
                break;
        }
        opreatePopupWindow.dismiss();
    }

    /**
     * Sends the sender's uid to the ban endpoint and reports the outcome in a toast.
     */
    private void forbid(MyMessage message) {
        DialogUtil.showLoading(this);
        ChatObservable<Object> forbidObservable = new ChatObservable<Object>(this) {
            @Override
            protected void onResponse(Object info) {
                Toasty.info(IMChatActivity.this, "封号成功").show();
                DialogUtil.hideLoading();
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(IMChatActivity.this, "封号失败").show();
                DialogUtil.hideLoading();
            }
        };
        ForbidInfo forbidInfo = new ForbidInfo();
        forbidInfo.setUid(message.getFromUser().getId());
        forbidObservable.excuteRxJava(forbidObservable.forbid(forbidInfo));
    }

    /**
     * 撤回消息
     *
     * @param message
     */
    private void withback(MyMessage message) {
        DialogUtil.showLoading(this);
        ChatObservable<Object> withbackObservable = new ChatObservable<Object>(this) {
            @Override
            protected void onResponse(Object info) {
                Toasty.success(IMChatActivity.this, "撤回成功").show();
                message.setWithdraw(true);
                adapter.updateMessage(message);
                DialogUtil.hideLoading();
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(IMChatActivity.this, "撤回失败").show();
                DialogUtil.hideLoading();
            }
        };
        PostWithback postWithback = new PostWithback();
        postWithback.setGroup_id(publicGroupID);
        postWithback.setMsg_seq((int) message.getTimMessage().getMsg().seq());
        withbackObservable.excuteRxJava(withbackObservable.withback(postWithback));
    }

    /**
     * 举报消息
     *
     * @param message
     */

    private void report(MyMessage message) {
        ChatObservable<Object> reportObservable = new ChatObservable<Object>(this) {
            @Override
            protected void onResponse(Object reportInfos) {
                Toasty.info(IMChatActivity.this, "举报成功").show();
                DialogUtil.hideLoading();
            }

            @Override
            protected void onErrors(Throwable e) {
                handleError(e);
                Toasty.info(IMChatActivity.this, "举报失败").show();
                DialogUtil.hideLoading();
            }
        };
        //判断文本还是图片
        if (message.getMediaFilePath() == null) {
            ReportInfo info = new ReportInfo();
            info.setCategory(1);
            info.setUid(Integer.parseInt(message.getFromUser().getId()));
            info.setReportType(1);
            ReportText report = new ReportText();
            report.setChatText(message.getText());
            info.setT(report);
            reportObservable.excuteRxJava(reportObservable.report(info));
        } else {
            ReportInfo info = new ReportInfo();
            info.setCategory(1);
            info.setUid(Integer.parseInt(message.getFromUser().getId()));
            info.setReportType(2);
            ReportImage image = new ReportImage();
            image.setPicUrl(imgUrl);
            info.setT(image);
            reportObservable.excuteRxJava(reportObservable.report(info));

        }
    }

    /**
     * Gets an upload token, starts the upload and stores the returned file URL in imgUrl. report
     * reads that URL only when the upload response arrives.
     */
    private void getQiniuToken(MyMessage message) {
        AccountObservable<QiniuInfo> getQiniuTokenObservable = new AccountObservable<QiniuInfo>(getContext()) {
            @Override
            protected void onResponse(QiniuInfo qiniuInfo) {
                upload(qiniuInfo, message.getMediaFilePath(), message);
                imgUrl = qiniuInfo.getFileUrl();
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(IMChatActivity.this, "上传资料出错").show();
                DialogUtil.hideLoading();
            }
        };
        getQiniuTokenObservable.excuteRxJava(getQiniuTokenObservable.getQiniuToken(new Object()));
    }

    private void upload(QiniuInfo qiniuInfo, String url, MyMessage message) {
        OtherObservable<QiniuPost> uploadObservable = new OtherObservable<QiniuPost>(getContext(), Constants.UPLOAD_SERVER) {
            @Override
            protected void onResponse(QiniuPost qiniuPost) {
                // The report is sent only when the upload response has both a hash and a key.
                if (qiniuPost.getHash() != null && qiniuPost.getKey() != null) {
                    report(message);
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                Toasty.info(IMChatActivity.this, "上传资料出错").show();
                DialogUtil.hideLoading();
            }
        };
        File file = new File(url);
        uploadObservable.excuteRxJava(uploadObservable.uploadImage(file, qiniuInfo.getKey(), qiniuInfo.getToken()));
    }

    private String imgUrl = "";

    /**
     * Fetches the user's profile and shows it in a centered popup that dims the screen. Its
     * send-message action opens a new one-to-one chat, with the uid as groupid and the avatar as
     * face, and closes this screen.
     */
    private void getProfile(String id) {
        Log.d("IMChat", "get proflie");
        ChatObservable<UserInfo> observable = new ChatObservable<UserInfo>(this) {
            @Override
            protected void onResponse(UserInfo info) {
                ChatProfilePopupWindow popupWindow = new ChatProfilePopupWindow(IMChatActivity.this, isAdmin, info);
                popupWindow.showAtLocation((View) IMChatActivity.this.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                popupWindow.backgroundAlpha(0.4f);
                popupWindow.setOnSendMsgClick(() -> {
                    Intent intent = new Intent(IMChatActivity.this, IMChatActivity.class);
                    intent.putExtra("type", "C2C");
                    intent.putExtra("groupid", info.getUid());
                    intent.putExtra("groupname", info.getNickName());
                    intent.putExtra("face", info.getAvatar());
                    startActivity(intent);
                    popupWindow.dismiss();
                    finish();
                });
            }

            @Override
            protected void onErrors(Throwable e) {
                handleError(e);
            }
        };
        observable.excuteRxJava(observable.getProflie(id));
    }

    /**
     * Only calls super, so a new intent delivered to this instance does not change the
     * conversation shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 开始录音
     * 录音文件保存在外部缓存目录下
     */

    private MediaRecorder mMediaRecorder;

    /**
     * Reuses a recorder left from before, or creates one. It records microphone audio as
     * MPEG-4/AAC into send.mp3 in the external cache, which each recording overwrites. The start
     * time is taken only after a successful start.
     */
    private void startRecord() {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = "send.mp3";
            filePath = getExternalCacheDir() + "/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            recordStartTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            LogUtil.i("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            LogUtil.i("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }

    }

    private String fileName;
    private String filePath;
    private long recordStartTime;

    /**
     * Under one second the clip is dropped with a toast. Otherwise it is sent through updateVoice.
     * If stop throws, the recorder is reset and released and the file deleted. filePath is cleared
     * on every path through the method.
     */
    private void stopRecord() {
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (System.currentTimeMillis() - recordStartTime < 1000) {
                filePath = "";
                Toasty.info(this, "录音时间太短！").show();
                return;
            }
            updateVoice();
            filePath = "";
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
        }
    }

    /**
     * Sends the recorded file with its length in whole seconds; for example, 2500 ms gives 2.
     */
    private void updateVoice() {

        TIMMessage msg = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration((System.currentTimeMillis() - recordStartTime) / 1000);
        if (msg.addElement(elem) != 0) {
            return;
        }
        timConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Same failure codes and notices as sending text.
                if (code == 10007) {
                    Toasty.info(IMChatActivity.this, "您已经被踢出该群").show();
                } else if (code == 10017) {
                    Toasty.info(IMChatActivity.this, "您已经被禁言").show();
                } else if (code == 20012) {
                    Toasty.info(IMChatActivity.this, "您已经被禁言").show();
                }
                Log.d("IMChat", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                timeList.add(msg.timestamp());
                for (int i = 0; i < msg.getElementCount(); ++i) {
                    TIMElem elem = msg.getElement(i);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();
                    if (elemType == TIMElemType.Sound) {
                        //处理语音消息元素
                        TIMSoundElem elem1 = (TIMSoundElem) elem;
                        // The confirmed message is shown through operateVoice, which caches audio
                        // under the message id. That file does not exist for a fresh send, so the
                        // clip is downloaded from the SDK.
                        operateVoice(elem1, msg, null);
                    }
                }
            }
        });
    }


}
