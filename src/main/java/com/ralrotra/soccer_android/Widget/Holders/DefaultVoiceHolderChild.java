/*
 * Voice message row. MediaHolderChild binds the shared parts and calls bindContent, which writes
 * the duration label and registers that label on the message. It returns the bubble for the base
 * class's listeners.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.view.View;
import android.widget.TextView;

import cn.jiguang.imui.commons.models.IMessage;

import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.R;

/**
 * Voice message holder (layouts item_send_voice_local / item_receive_voice_local). The bubble
 * shows the clip length in seconds; its length label is handed to the message (setCountDownTimer)
 * so that IMChatActivity can count it down while the clip plays. Tapping the bubble plays or stops
 * the clip through the adapter's click listener.
 */
public class DefaultVoiceHolderChild extends MediaHolderChild {

    private final View mBubble;
    private final TextView mLengthTv;

    public DefaultVoiceHolderChild(View itemView, boolean isSender) {
        super(itemView, isSender);
        mBubble = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mLengthTv = itemView.findViewById(R.id.aurora_tv_voice_length);
    }

    /**
     * Every message here must be a MyMessage, or the cast throws. Rows are recycled, so each bind
     * hands the current label to the message now shown.
     */
    @Override
    protected View bindContent(IMessage message) {
        // Same text the activity's countdown writes, e.g. 5 s -> "5" + the seconds symbol.
        mLengthTv.setText(String.valueOf(message.getDuration()) + mContext.getString(R.string.aurora_symbol_second));
        ((MyMessage) message).setCountDownTimer(mLengthTv);
        return mBubble;
    }
}
