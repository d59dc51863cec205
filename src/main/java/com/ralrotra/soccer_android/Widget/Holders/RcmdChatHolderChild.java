/*
 * Fixes RcmdChatHolder's message type to IMessage so it can be used without a type argument.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.view.View;

import cn.jiguang.imui.commons.models.IMessage;

public class RcmdChatHolderChild extends RcmdChatHolder<IMessage> {
    public RcmdChatHolderChild(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
