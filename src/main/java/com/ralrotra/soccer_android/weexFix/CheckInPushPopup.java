/*
 * Check-in reward popup that dims its host window while it shows. The dimming is tied to this
 * showAtLocation override and undone by the dismiss listener set in the constructor. Every way of
 * closing, whether a button handler, an outside touch or the back key, therefore restores full
 * opacity. The setters only write text and work before or after showing.
 */
package com.ralrotra.soccer_android.weexFix;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

/**
 * Reward popup shown after a successful daily check-in (layout pop_checkin): this time's points,
 * the week's points and coins, a "go to tasks" button (R.id.gotoTask) and a close button
 * (R.id.btnCancel). Both buttons report to the caller's listener, which decides what to do and
 * dismisses. The host window is dimmed while the popup shows; a touch outside closes it.
 */
public class CheckInPushPopup extends PopupWindow {

    private final Activity activity;
    private final TextView tvAddPointTitle;
    private final TextView tvAddPoint;
    private final TextView tvTotalPoint;
    private final TextView tvTotalCoin;

    public CheckInPushPopup(Activity activity, View.OnClickListener listener) {
        super(activity);
        this.activity = activity;
        // Inflated without a parent, so the root's layout_ size attributes are ignored and the
        // WRAP_CONTENT size set below applies.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_checkin, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key and outside touches reach the popup and dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvAddPointTitle = view.findViewById(R.id.tv_add_point_title);
        tvAddPoint = view.findViewById(R.id.tv_add_point);
        tvTotalPoint = view.findViewById(R.id.tv_total_point);
        tvTotalCoin = view.findViewById(R.id.tv_total_coin);
        view.findViewById(R.id.gotoTask).setOnClickListener(listener);
        view.findViewById(R.id.btnCancel).setOnClickListener(listener);
        // Runs on every dismissal, so the host window never stays dimmed.
        setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /** Headline, e.g. "恭喜获得10积分". */
    public void setAddPointTitle(String text) {
        tvAddPointTitle.setText(text);
    }

    /** This time's reward line, e.g. "+10积分". */
    public void setAddPoint(String text) {
        tvAddPoint.setText(text);
    }

    /** Points earned this week. */
    public void setTotalPoint(String text) {
        tvTotalPoint.setText(text);
    }

    /** Coins earned this week. */
    public void setTotalCoin(String text) {
        tvTotalCoin.setText(text);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the popup is up; the dismiss listener restores 1 no matter which show
        // method was used.
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.5 is half transparent, 1 is opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
