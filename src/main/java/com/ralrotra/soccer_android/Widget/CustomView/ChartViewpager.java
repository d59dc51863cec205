/*
 * A ViewPager subclass whose touch interception defers straight to ViewPager, so paging and
 * swiping behave as they do in the base class.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChartViewpager extends ViewPager {
    public ChartViewpager(Context context) {
        super(context);
    }

    public ChartViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }


}
