/*
 * WeChat subscription popup whose subscribe and close buttons both go to one listener supplied by
 * the caller.
 */
package com.ralrotra.soccer_android.weexFix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrotra.soccer_android.R;

/**
 * Popup asking the user to subscribe to WeChat notifications (layout pop_wechat): a subscribe
 * button (R.id.wechat_gz) and a close button (R.id.wechat_shut), both reported to the caller's
 * listener, which sends the subscription request and dismisses.
 */
public class WechatPopup extends PopupWindow {

    public WechatPopup(Context context, View.OnClickListener listener) {
        // Set up like NewPeoplePopup: it is not focusable or outside-touchable, so it stays until
        // the listener dismisses it. The listener tells the buttons apart by view id, and the size
        // follows the content because the inflated root has no parent.
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_wechat, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.wechat_gz).setOnClickListener(listener);
        view.findViewById(R.id.wechat_shut).setOnClickListener(listener);
    }
}
