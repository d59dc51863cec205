/*
 * Renders one text message in a chat list built on the jiguang imui message list. The constructor
 * looks up the row's views once and picks the sender or receiver display-name view according to
 * isSender. onBind casts the message to MyMessage. It then either shows a recall notice in the
 * date view, or fills in the text, an optional time header, an expert badge, the avatar, the send
 * state and the click handlers. The listeners, the image loader and mContext are inherited
 * BaseMessageViewHolder fields, and each listener and the loader is checked for null before use.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.view.RoundTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMMessageStatus;
import com.ralrotra.soccer_android.Models.ChatExpertInfo;
import com.ralrotra.soccer_android.Models.DefaultUser;
import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.CheckTimeIntraUtil;
import com.ralrotra.soccer_android.Utils.DateUtil;

/**
 * Text message view holder.
 */
public class ChatTextHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView mMsgTv;

    private RoundTextView mDateTv;
    private ImageView mAvatarIv;
    private ImageView mExpert;//专家标志

    private TextView mDisplayNameTv;

    private ImageButton mResendIb;
    private ProgressBar mSendingPb;

    /**
     * True for sender rows. It decides which display-name view is used, whether the send-state
     * views are updated and whether the bubble style is left alone.
     */
    private boolean mIsSender;

    public ChatTextHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        Log.d("wxj", "sender=== " + isSender);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mExpert = itemView.findViewById(R.id.aurora_iv_msgitem_expert);
    }

    @Override
    public void onBind(MESSAGE message) {
        MyMessage myMessage = (MyMessage) message;
        // A message counts as recalled when the IM SDK reports HasRevoked or the local withdraw
        // flag is set. Either one hides the text, avatar, badge and name, and reuses the date view
        // for the notice.
        if (myMessage.getTimMessage().status() == TIMMessageStatus.HasRevoked || myMessage.isWithdraw()) {
            mMsgTv.setVisibility(View.GONE);
            mAvatarIv.setVisibility(View.GONE);
            mExpert.setVisibility(View.GONE);
            mDisplayNameTv.setVisibility(View.GONE);
            mDateTv.setVisibility(View.VISIBLE);
            mDateTv.setText("该消息已被撤回");
        } else {
            // A recycled row may come from a recalled message: show again what that branch hid.
            mMsgTv.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mExpert.setVisibility(View.VISIBLE);
            mDisplayNameTv.setVisibility(View.VISIBLE);
            // CheckTimeIntraUtil uses the message's time list to decide whether this message gets
            // a time header. The timestamp is treated as seconds, which is why it is multiplied by
            // 1000 before it is compared with currentTimeMillis.
            if (CheckTimeIntraUtil.shouldShowTime(myMessage.getTimelist(), myMessage.getTimMessage().timestamp())) {
                mDateTv.setVisibility(View.VISIBLE);
                long date = myMessage.getTimMessage().timestamp();
                long nowDate = System.currentTimeMillis();
                // Messages older than 24 hours show the full date, and newer ones show only the
                // clock time. Example: a message sent 25 hours ago gives 90,000,000 ms >
                // 86,400,000 ms, so it uses yyyy-MM-dd HH:mm.
                if (nowDate - date * 1000 > 60*60*1000*24){
                    mDateTv.setText(DateUtil.dateTransmitsCommon(date * 1000,"yyyy-MM-dd HH:mm"));
                } else {
                    mDateTv.setText(DateUtil.dateTransmitsCommon(date * 1000,"HH:mm:ss"));
                }
            } else {
                mDateTv.setVisibility(View.GONE);
            }
            // The sender must be a DefaultUser, or the cast throws. Its expert level is a JSON
            // string, and an empty string selects the ordinary member path.
            String expertStr = ((DefaultUser)message.getFromUser()).getExpertLevel();
            if (!"".equals(expertStr)) {
                // Only receiver bubbles switch between expert and member styles. Sender bubbles
                // keep their layout's style.
                if (!mIsSender) {
                    mMsgTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_expert_msg));
                    mMsgTv.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                ChatExpertInfo expertInfo = new Gson().fromJson(expertStr, new TypeToken<ChatExpertInfo>(){}.getType());
                if (expertInfo != null) {
                    // Levels 1 to 3 pick the badge image. Any other level sets none, so the badge
                    // keeps whatever image the view held before.
                    switch (expertInfo.getExpert_level()) {
                        case 1:
                            mExpert.setImageResource(R.mipmap.senior);
                            break;
                        case 2:
                            mExpert.setImageResource(R.mipmap.goldenexpert);
                            break;
                        case 3: //首席专家
                            mExpert.setImageResource(R.mipmap.chief);
                            break;
                    }
                }
            } else {
                if (!mIsSender) {
                    mMsgTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_member_msg));
                    mMsgTv.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                // Resource id 0 clears the badge, so a recycled row that last showed an expert no
                // longer shows the badge.
                mExpert.setImageResource(0);
            }
            mMsgTv.setText(message.getText());
            message.getTimeString();
            if (null != message.getFromUser().getAvatarFilePath() &&
                    !message.getFromUser().getAvatarFilePath().isEmpty()) {
            }
            // Without an image loader, the avatar is hidden instead of loaded.
            if (null != mImageLoader) {
                mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
            } else if (null == mImageLoader) {
                mAvatarIv.setVisibility(View.GONE);
            }
            if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
                mDisplayNameTv.setText(message.getFromUser().getDisplayName());
            }

            // Only sender rows show send state: a spinner while sending, the resend button on
            // failure, and neither on success. Any other status leaves both views as they were.
            if (mIsSender) {
                switch (message.getMessageStatus()) {
                    case SEND_GOING:
                        mSendingPb.setVisibility(View.VISIBLE);
                        mResendIb.setVisibility(View.GONE);
                        Log.i("TxtViewHolder", "sending message");
                        break;
                    case SEND_FAILED:
                        mSendingPb.setVisibility(View.GONE);
                        Log.i("TxtViewHolder", "send message failed");
                        mResendIb.setVisibility(View.VISIBLE);
                        // Tapping resend hands this message to the status-view listener.
                        mResendIb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != mMsgStatusViewClickListener) {
                                    mMsgStatusViewClickListener.onStatusViewClick(message);
                                }
                            }
                        });
                        break;
                    case SEND_SUCCEED:
                        mSendingPb.setVisibility(View.GONE);
                        mResendIb.setVisibility(View.GONE);
                        Log.i("TxtViewHolder", "send message succeed");
                        break;
                }
            }

            mMsgTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mMsgClickListener) {
                        mMsgClickListener.onMessageClick(message);
                    }
                }
            });
            // Returning true consumes the long press, so it is not also delivered as a click.
            mMsgTv.setOnLongClickListener(v -> {
                if (null != mMsgLongClickListener) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                return true;
            });

            mAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mAvatarClickListener) {
                        mAvatarClickListener.onAvatarClick(message);
                    }
                }
            });
        }
    }

    public TextView getMsgTextView() {
        return mMsgTv;
    }
    public ImageView getAvatar(){
        return mAvatarIv;
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }
}
