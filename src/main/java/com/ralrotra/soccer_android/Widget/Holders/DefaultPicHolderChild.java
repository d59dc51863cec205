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
 * Image message holder (layouts item_send_pic / item_receive_pic), with the type fixed to
 * IMessage so the adapter can create it without a type argument. The picture is the message's
 * media file, which IMChatActivity fills in once the download finishes; a tap opens the
 * full-screen preview and a long press the message menu, through the adapter's listeners.
 */
public class DefaultPicHolderChild extends BaseMessageViewHolder<IMessage>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final boolean mIsSender;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final ImageView mPhotoIv;
    private final ImageButton mResendIb;
    private final ProgressBar mSendingPb;

    public DefaultPicHolderChild(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mDisplayNameTv = itemView.findViewById(isSender
                ? R.id.aurora_tv_msgitem_sender_display_name
                : R.id.aurora_tv_msgitem_receiver_display_name);
        mPhotoIv = itemView.findViewById(R.id.aurora_iv_msgitem_photo);
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    @Override
    public void onBind(final IMessage message) {
        bindDate(message);
        if (mDisplayNameTv != null) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }
        if (mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
            String path = message.getMediaFilePath();
            if (path != null && !path.isEmpty()) {
                mImageLoader.loadImage(mPhotoIv, path);
            } else {
                // Still downloading: clear the picture a recycled row may still show.
                mPhotoIv.setImageDrawable(null);
            }
        }
        bindStatus(message);

        mPhotoIv.setOnClickListener(v -> {
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message);
            }
        });
        mPhotoIv.setOnLongClickListener(v -> {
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
