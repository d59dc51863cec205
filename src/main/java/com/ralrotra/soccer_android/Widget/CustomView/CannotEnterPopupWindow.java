/*
 * Shows a full-screen popup that holds a single hint text. It neither takes focus nor receives
 * touches, so input keeps going to the window beneath it. The context must be an Activity, because
 * the window alpha is changed through it.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

public class CannotEnterPopupWindow extends PopupWindow {
    private Context context;
    private TextView tvHint;
    private String hint;

    public CannotEnterPopupWindow(Context context, String hint) {
        super(context);
        this.context = context;
        this.hint = hint;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.cannot_join, null);
        setContentView(view);
        setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        setHeight(RadioGroup.LayoutParams.MATCH_PARENT);
        // Because the popup is non-focusable and non-touchable, it is displayed but does not
        // consume key or touch events.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(true);
        update();
        // An alpha of 1 keeps the host window undimmed while the hint shows.
        backgroundAlpha(1f);
        // The fully transparent background means only the inflated layout is visible over the
        // screen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
