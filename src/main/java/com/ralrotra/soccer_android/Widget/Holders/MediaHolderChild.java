/*
 * Base of the picture and voice message rows. onBind first checks whether the message was recalled
 * and, if so, shows only the date view. Otherwise it binds the date, the sender name and the
 * avatar, then calls the subclass's bindContent and shows the sending state. Last it attaches the
 * click listeners to the returned bubble and to the avatar. Every bind sets visibility both ways,
 * because the adapter reuses rows for other messages.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.CheckTimeIntraUtil;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * What the picture and voice holders share, with the type fixed to IMessage so the adapter can
 * create them without a type argument: the time, sender name and avatar, the sending state, the
 * taps on the bubble (message click and long press) and on the avatar, and the recalled state.
 */
public abstract class MediaHolderChild extends BaseMessageViewHolder<IMessage>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Decides whether the spinner and the resend button are used; receiving rows never show them.
     */
    private final boolean mIsSender;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final ImageButton mResendIb;
    private final ProgressBar mSendingPb;
    // The row of the avatar, the content and the sending state, in every picture and voice layout.
    private final View mContentRow;

    protected MediaHolderChild(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        // Sender and receiver layouts hold the name under different ids. The view may be absent,
        // hence the null checks wherever it is used.
        mDisplayNameTv = itemView.findViewById(isSender
                ? R.id.aurora_tv_msgitem_sender_display_name
                : R.id.aurora_tv_msgitem_receiver_display_name);
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        // Needs the avatar to exist; its parent is the row that is hidden as a whole for a
        // recalled message.
        mContentRow = (View) mAvatarIv.getParent();
    }

    /**
     * Shows the message's own content and returns the bubble that takes its taps.
     */
    protected abstract View bindContent(IMessage message);

    @Override
    public void onBind(final IMessage message) {
        // As in ChatTextHolder: a message the IM SDK marks revoked, or recalled here, keeps only the
        // date view, which shows the notice.
        MyMessage myMessage = (MyMessage) message;
        // A message with no TIM message is never treated as recalled, even when isWithdraw is
        // true.
        boolean recalled = myMessage.getTimMessage() != null
                && (myMessage.getTimMessage().status() == TIMMessageStatus.HasRevoked || myMessage.isWithdraw());
        // Set both ways so that a recycled row that showed a recalled message becomes visible
        // again.
        mContentRow.setVisibility(recalled ? View.GONE : View.VISIBLE);
        if (mDisplayNameTv != null) {
            mDisplayNameTv.setVisibility(recalled ? View.GONE : View.VISIBLE);
        }
        if (recalled) {
            mDateTv.setVisibility(View.VISIBLE);
            mDateTv.setText("该消息已被撤回");
            // Returns before the content, status and listeners are bound; the hidden row cannot be
            // tapped.
            return;
        }
        bindDate(message);
        if (mDisplayNameTv != null) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }
        if (mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        }
        // Only the returned view, not the whole row, receives the message taps.
        View bubble = bindContent(message);
        bindStatus(message);

        bubble.setOnClickListener(v -> {
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message);
            }
        });
        // Returning true consumes the long press, so no message click follows it.
        bubble.setOnLongClickListener(v -> {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(v, message);
            }
            return true;
        });
        mAvatarIv.setOnClickListener(v -> {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(message);
            }
        });
    }

    /**
     * Same rule as the text bubbles: the time shows only when CheckTimeIntraUtil asks for it,
     * with the full date for messages older than a day.
     */
    private void bindDate(IMessage message) {
        MyMessage myMessage = (MyMessage) message;
        if (mDateTv == null) {
            return;
        }
        if (myMessage.getTimMessage() == null
                || !CheckTimeIntraUtil.shouldShowTime(myMessage.getTimelist(), myMessage.getTimMessage().timestamp())) {
            mDateTv.setVisibility(View.GONE);
            return;
        }
        // The IM timestamp is in seconds, hence the × 1000 before comparing with
        // currentTimeMillis.
        long ms = myMessage.getTimMessage().timestamp() * 1000L;
        mDateTv.setVisibility(View.VISIBLE);
        // Counts a rolling 24 hours, not the calendar day: a message sent 25 hours ago shows the
        // full date, one from 23 hours ago only the time.
        if (System.currentTimeMillis() - ms > 24L * 60 * 60 * 1000) {
            mDateTv.setText(DateUtil.dateTransmitsCommon(ms, "yyyy-MM-dd HH:mm"));
        } else {
            mDateTv.setText(DateUtil.dateTransmitsCommon(ms, "HH:mm"));
        }
    }

    /**
     * Sent messages show a spinner while going out and a resend button when they failed.
     */
    private void bindStatus(final IMessage message) {
        if (!mIsSender || mSendingPb == null || mResendIb == null) {
            return;
        }
        switch (message.getMessageStatus()) {
            case SEND_GOING:
                mSendingPb.setVisibility(View.VISIBLE);
                mResendIb.setVisibility(View.GONE);
                break;
            case SEND_FAILED:
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.VISIBLE);
                // The listener is set again on each failed bind, so it captures the message now
                // shown.
                mResendIb.setOnClickListener(v -> {
                    if (mMsgStatusViewClickListener != null) {
                        mMsgStatusViewClickListener.onStatusViewClick(message);
                    }
                });
                break;
            // Every other status hides both, so a recycled row loses the spinner or button of its
            // previous message.
            default:
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Left empty: the list's MessageListStyle is not applied to these rows.
     */
    @Override
    public void applyStyle(MessageListStyle style) {
    }
}
