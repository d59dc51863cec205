/*
 * Callback receiving an IM text element together with the TIMMessage that carries it.
 */
package com.ralrotra.soccer_android.Utils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 文本消息的监听器
 */
public interface OnTextMsgReceiveListener {
    void textMsgReceive(TIMTextElem textElem, TIMMessage message);
}
