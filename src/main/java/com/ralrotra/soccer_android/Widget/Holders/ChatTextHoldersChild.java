/*
 * Fixes ChatTextHolder's type parameter to IMessage, so the holder can be created without naming a
 * type argument.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.view.View;

import cn.jiguang.imui.commons.models.IMessage;

public class ChatTextHoldersChild extends ChatTextHolder<IMessage> {

    public ChatTextHoldersChild(View itemView, boolean isSender) {
        super(itemView, isSender);
    }

}
