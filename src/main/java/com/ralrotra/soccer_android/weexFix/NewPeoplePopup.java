/*
 * New-user gift popup whose two buttons share the caller's listener.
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
 * New-user gift popup opened from Weex (layout pop_new_people): a "get it" button
 * (R.id.fubao_gz) and a close button (R.id.fubao_shut), both reported to the caller's listener,
 * which also dismisses.
 */
public class NewPeoplePopup extends PopupWindow {

    public NewPeoplePopup(Context context, View.OnClickListener listener) {
        // Left at PopupWindow's defaults, so it is neither focusable nor outside-touchable; the
        // back key and outside taps do not close it, only the listener's dismiss does. The
        // listener must tell the two buttons apart by view id.
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_new_people, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.fubao_gz).setOnClickListener(listener);
        view.findViewById(R.id.fubao_shut).setOnClickListener(listener);
    }
}
