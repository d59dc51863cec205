/*
 * Turns a press-and-hold into record-style callbacks: pressing starts, moving reports the finger's
 * vertical position, and releasing either cancels or finishes depending on how far above the
 * button the finger ends up. Every event still goes on to the normal button handling, so click
 * listeners and the pressed state keep working.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HoldOnButton extends android.support.v7.widget.AppCompatButton {
    private OnOperateButtonListener onOperateButtonListener;

    public void setOnOperateButtonListener(OnOperateButtonListener onOperateButtonListener) {
        this.onOperateButtonListener = onOperateButtonListener;
    }

    public HoldOnButton(Context context) {
        super(context);
    }

    public HoldOnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (onOperateButtonListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onOperateButtonListener.onStartRecord();

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Y is measured from the button's top, so it turns negative once the finger
                    // moves above the button.
                    onOperateButtonListener.onStatusChanged(event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing more than 200px above the top cancels and a lower release
                    // finishes, e.g. -250 cancels and -50 finishes; exactly -200 calls neither.
                    if (event.getY() < -200){
                        onOperateButtonListener.onCancel();
                    }else if(event.getY() > -200){
                        onOperateButtonListener.onFinish();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onOperateButtonListener.onCancel();
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    public interface OnOperateButtonListener {
        void onStartRecord();

        void onCancel();

        void onFinish();

        void onStatusChanged(float y);
    }

}
