/*
 * Shows a full-screen picker of seven dates as radio buttons and reports the chosen position
 * through OnItemClickListener. The constructor takes the date labels, the index to preselect and
 * the listener. init fills the buttons and checks one, then setListener wires dismissal and
 * selection. Picking a date calls the listener with its index and closes the popup; a tap on the
 * background or the close icon also closes it.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ralrotra.soccer_android.R;

public class DatePopupWindow extends PopupWindow {
    private Context context;
    private ImageView close;
    private RadioGroup rgdate;
    private RadioButton rbdate1, rbdate2, rbdate3, rbdate4, rbdate5, rbdate6, rbdate7;
    private int checkdate;
    private RelativeLayout root;
    /**
     * Must hold at least seven labels, because entries 0 to 6 fill the buttons in order. A shorter
     * array throws ArrayIndexOutOfBoundsException in init.
     */
    private String[] dates;
    private OnItemClickListener listener;

    /**
     * Button ids in display order. The position of an id in this array is the index passed to the
     * listener.
     */
    private int[] tabIDs = new int[]{R.id.rb_selector_date1, R.id.rb_selector_date2, R.id.rb_selector_date3,
            R.id.rb_selector_date4, R.id.rb_selector_date5, R.id.rb_selector_date6, R.id.rb_selector_date7};

    public DatePopupWindow(Context mContext, String[] dates, int checkdate, OnItemClickListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.dates = dates;
        this.checkdate = checkdate;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_date_selector, null);

        setContentView(view);
        setWidth(FrameLayout.LayoutParams.FILL_PARENT);
        setHeight(FrameLayout.LayoutParams.FILL_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();
        root = view.findViewById(R.id.pop_root);
        close = view.findViewById(R.id.pop_close);
        rgdate = view.findViewById(R.id.rg_date_selector);
        rbdate1 = view.findViewById(R.id.rb_selector_date1);
        rbdate2 = view.findViewById(R.id.rb_selector_date2);
        rbdate3 = view.findViewById(R.id.rb_selector_date3);
        rbdate4 = view.findViewById(R.id.rb_selector_date4);
        rbdate5 = view.findViewById(R.id.rb_selector_date5);
        rbdate6 = view.findViewById(R.id.rb_selector_date6);
        rbdate7 = view.findViewById(R.id.rb_selector_date7);
        // Line breaks in a label become spaces, so "Today\nSat" is shown as "Today Sat".
        rbdate1.setText(dates[0].replace("\n", " "));
        rbdate2.setText(dates[1].replace("\n", " "));
        rbdate3.setText(dates[2].replace("\n", " "));
        rbdate4.setText(dates[3].replace("\n", " "));
        rbdate5.setText(dates[4].replace("\n", " "));
        rbdate6.setText(dates[5].replace("\n", " "));
        rbdate7.setText(dates[6].replace("\n", " "));

        // A checkdate of 0 to 6 preselects the matching button; any other value leaves no button
        // checked.
        switch (checkdate) {
            case 0:
                rbdate1.setChecked(true);
                break;
            case 1:
                rbdate2.setChecked(true);
                break;
            case 2:
                rbdate3.setChecked(true);
                break;
            case 3:
                rbdate4.setChecked(true);
                break;
            case 4:
                rbdate5.setChecked(true);
                break;
            case 5:
                rbdate6.setChecked(true);
                break;
            case 6:
                rbdate7.setChecked(true);
                break;
        }
        // Listeners are attached after the preselection, so setting the initial check does not
        // call the listener or dismiss the popup.
        setListener();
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

    public interface OnItemClickListener {
        void onclick(int index);
    }

    private void setListener() {
        // The root fills the popup, so a tap on any area its children do not handle closes it.
        root.setOnClickListener(v -> {
            dismiss();
        });

        close.setOnClickListener(v -> {
            dismiss();
        });

        // checkedId is looked up in tabIDs. Checking rb_selector_date3, for example, calls
        // onclick(2) and then dismisses the popup, which also resets the host window alpha.
        rgdate.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    listener.onclick(i);
                    dismiss();
                }
            }
        });
    }
}
