/*
 * A radio button that logs the measure spec modes and sizes it receives. It then always reports a
 * measured size of 100 by 100 pixels, ignoring both the specs and its content.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.util.Log;

public class CircleRadioButton extends AppCompatRadioButton {

    public CircleRadioButton(Context context) {
        super(context);
    }

    public CircleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("devlog", "data: " + MeasureSpec.getMode(widthMeasureSpec) + " " + MeasureSpec.getMode(heightMeasureSpec)
                + " " + MeasureSpec.getSize(widthMeasureSpec) + " " + MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(100, 100);
    }
}
