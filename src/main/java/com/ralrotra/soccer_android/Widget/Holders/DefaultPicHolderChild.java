/*
 * Image message row. MediaHolderChild binds the shared parts and calls bindContent, which loads
 * the message's media file into the photo view. It returns that view so the base class attaches
 * the tap and long-press listeners to it.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.view.View;
import android.widget.ImageView;

import cn.jiguang.imui.commons.models.IMessage;

import com.ralrotra.soccer_android.R;

/**
 * Image message holder (layouts item_send_pic / item_receive_pic). The picture is the message's
 * media file, which IMChatActivity fills in once the download finishes; a tap opens the
 * full-screen preview and a long press the message menu, through the adapter's listeners.
 */
public class DefaultPicHolderChild extends MediaHolderChild {

    private final ImageView mPhotoIv;

    public DefaultPicHolderChild(View itemView, boolean isSender) {
        super(itemView, isSender);
        mPhotoIv = itemView.findViewById(R.id.aurora_iv_msgitem_photo);
    }

    @Override
    protected View bindContent(IMessage message) {
        // Without an image loader the view is left as it is, neither loaded nor cleared.
        if (mImageLoader != null) {
            String path = message.getMediaFilePath();
            if (path != null && !path.isEmpty()) {
                mImageLoader.loadImage(mPhotoIv, path);
            } else {
                // Still downloading: clear the picture a recycled row may still show.
                mPhotoIv.setImageDrawable(null);
            }
        }
        return mPhotoIv;
    }
}
