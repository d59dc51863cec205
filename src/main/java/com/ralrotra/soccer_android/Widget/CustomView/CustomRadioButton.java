/*
 * A plain RadioButton subclass that adds no behavior; both constructors pass straight to
 * RadioButton. The lint annotation silences the advice to extend the AppCompat version.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

@SuppressLint("AppCompatCustomView")
public class CustomRadioButton extends RadioButton {



    public CustomRadioButton(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRadioButton(Context context) {
        super(context);
    }
}
