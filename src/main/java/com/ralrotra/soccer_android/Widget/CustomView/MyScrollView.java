/*
 * Takes a gesture away from its children only when the movement is more vertical than horizontal,
 * so horizontal swipes still reach child views.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyScrollView extends NestedScrollView {
    private GestureDetector mGestureDetector;

    public MyScrollView(Context context) {

        super(context);

    }
    public MyScrollView(Context context,AttributeSet attr) {

        super(context, attr);
        mGestureDetector=new GestureDetector(context,new YScrollDetector());
        setFadingEdgeLength(0);

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The single & evaluates both sides, so the gesture detector sees every event even when
        // the parent declines, and a gesture is intercepted only when both agree.
        return super.onInterceptTouchEvent(ev)&mGestureDetector.onTouchEvent(ev);

    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(Math.abs(distanceY)>Math.abs(distanceX))
                return true;
            return false;
        }

    }


}
