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

/**
 * Voice message holder (layouts item_send_voice_local / item_receive_voice_local), with the type
 * fixed to IMessage so the adapter can create it without a type argument. The bubble shows the
 * clip length in seconds; its length label is handed to the message (setCountDownTimer) so that
 * IMChatActivity can count it down while the clip plays. Tapping the bubble plays or stops the
 * clip through the adapter's click listener.
 */
public class DefaultVoiceHolderChild extends BaseMessageViewHolder<IMessage>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final boolean mIsSender;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final View mBubble;
    private final TextView mLengthTv;
    private final ImageButton mResendIb;
    private final ProgressBar mSendingPb;

    public DefaultVoiceHolderChild(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mDisplayNameTv = itemView.findViewById(isSender
                ? R.id.aurora_tv_msgitem_sender_display_name
                : R.id.aurora_tv_msgitem_receiver_display_name);
        mBubble = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mLengthTv = itemView.findViewById(R.id.aurora_tv_voice_length);
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    @Override
    public void onBind(final IMessage message) {
        MyMessage myMessage = (MyMessage) message;
        bindDate(myMessage);
        if (mDisplayNameTv != null) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }
        if (mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        }
        // Same text the activity's countdown writes, e.g. 5 s -> "5" + the seconds symbol.
        mLengthTv.setText(String.valueOf(message.getDuration()) + mContext.getString(R.string.aurora_symbol_second));
        myMessage.setCountDownTimer(mLengthTv);
        bindStatus(message);

        mBubble.setOnClickListener(v -> {
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message);
            }
        });
        mBubble.setOnLongClickListener(v -> {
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
    private void bindDate(MyMessage myMessage) {
        if (mDateTv == null) {
            return;
        }
        if (myMessage.getTimMessage() == null
                || !CheckTimeIntraUtil.shouldShowTime(myMessage.getTimelist(), myMessage.getTimMessage().timestamp())) {
            mDateTv.setVisibility(View.GONE);
            return;
        }
        long ms = myMessage.getTimMessage().timestamp() * 1000L;
        mDateTv.setVisibility(View.VISIBLE);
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
                mResendIb.setOnClickListener(v -> {
                    if (mMsgStatusViewClickListener != null) {
                        mMsgStatusViewClickListener.onStatusViewClick(message);
                    }
                });
                break;
            default:
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }
}
