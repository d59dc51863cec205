/*
 * Adapts an IM message to the chat UI's IMessage contract. The final fields are set once in the
 * constructor, and the others are attached later through setters as the message is built or shown.
 * The bubble's time comes from the attached TIMMessage, so getTimeString depends on setTimMessage
 * having been called. The setters keep the lists and views they are given rather than copying
 * them, so callers share those objects.
 */
package com.ralrotra.soccer_android.Models;

import android.widget.TextView;

import com.ralrotra.soccer_android.Models.Pushdata.PushData;
import com.tencent.imsdk.TIMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

/**
 * One bubble of the chat list. type is an IMessage.MessageType ordinal. Besides the IMessage data
 * it keeps the IM message it shows, the card content of custom messages (pushData), the list of
 * timestamps used to decide whether to show the time, the withdrawn flag, and the length label of
 * a voice bubble (set by its holder, counted down while it plays).
 */
public class MyMessage implements IMessage {

    private final String msgId;
    private final String text;
    private final int type;
    private final MessageStatus messageStatus;
    private IUser user;
    private String mediaFilePath;
    private long duration;
    private TIMMessage timMessage;
    private PushData pushData;
    /**
     * Keeps the caller's list itself, so changes made through that list show here too.
     */
    private ArrayList<Long> timelist;
    private boolean withdraw;
    /**
     * The TextView of the voice bubble, set by its holder; null until one is bound.
     */
    private TextView countDownTimer;

    public MyMessage(String text, int type, MessageStatus messageStatus) {
        // A new random UUID for each instance, so ids stay unique even for equal text and are not
        // the IM message's own id.
        this.msgId = UUID.randomUUID().toString();
        this.text = text;
        this.type = type;
        this.messageStatus = messageStatus;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public IUser getFromUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    /**
     * Time of day of the IM message ("" while there is none).
     */
    @Override
    public String getTimeString() {
        if (timMessage == null) {
            return "";
        }
        // timestamp() is in seconds and Date takes milliseconds, hence the factor of 1000. For
        // example, 3600 becomes 3,600,000 ms, one hour after the epoch, which formats as 01:00 in
        // 24-hour time when the device zone is UTC.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timMessage.timestamp() * 1000));
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setContentFile(String path) {
        this.mediaFilePath = path;
    }

    /**
     * Length of a voice message, in seconds.
     */
    @Override
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public PushData getPushData() {
        return pushData;
    }

    public void setPushData(PushData pushData) {
        this.pushData = pushData;
    }

    public ArrayList<Long> getTimelist() {
        return timelist;
    }

    public void setTimelist(ArrayList<Long> timelist) {
        this.timelist = timelist;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public TextView getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(TextView countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
