/*
 * Shows a small dropdown with three filter entries; tapping one reports its index (0, 1 or 2) to
 * the listener given at construction and then closes the popup. backgroundAlpha dims the host
 * window, and the dismiss override restores full opacity, so callers dim after showing and need
 * not undo it. Both methods cast the stored context to Activity, so it must be an Activity.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DisplayUtil;

public class FilterPopupWindow extends PopupWindow {

    private Context context;
    private TextView tvTimeFilter;
    private TextView tvBetFilter;
    private TextView tvTrendFilter;
    private FilterPopupWindow.OnFilterClickListener listener;

    public FilterPopupWindow(Context context, FilterPopupWindow.OnFilterClickListener listener) {
        this.context = context;
        this.listener = listener;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter, null);
        setContentView(view);
        // Fixed box of 60dp by 90dp, converted to pixels for the screen density, so the layout
        // must fit its three entries inside it.
        setWidth(DisplayUtil.getPxByDp(context, 60));
        setHeight(DisplayUtil.getPxByDp(context, 90));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();

        tvTimeFilter = (TextView) view.findViewById(R.id.tv_match_filter);
        tvBetFilter = (TextView) view.findViewById(R.id.tv_bet_filter);
        tvTrendFilter = (TextView) view.findViewById(R.id.tv_trend_filter);
        // The listener is called without a null check, so a null listener makes any tap throw.
        tvTimeFilter.setOnClickListener(v -> {
            listener.click(0);
            dismiss();
        });
        tvBetFilter.setOnClickListener(v -> {
            listener.click(1);
            dismiss();
        });
        tvTrendFilter.setOnClickListener(v -> {
            listener.click(2);
            dismiss();
        });
    }

    public interface OnFilterClickListener{
        void click(int tag);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The reset runs on every close path, including outside taps and the back key, because the
        // popup is focusable and outside-touchable and those paths go through dismiss.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 1f; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }

}
