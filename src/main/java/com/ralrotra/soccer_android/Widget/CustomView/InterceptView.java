/*
 * Takes every touch event away from its children, starting with the down event, so nothing inside
 * the layout reacts to touches and only the layout's own touch handling sees them.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptView extends RelativeLayout {
    public InterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // true: 拦截事件，将事件交由自己的onTouchEvent处理。

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

}
