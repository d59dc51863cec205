/*
 * Draws a supplied drawable under each visible item except the last, spanning the list's width
 * inside its left and right padding.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyDividerItemDecorator extends DividerItemDecoration {
    private Drawable mDivider;

    public MyDividerItemDecorator(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * onDraw reads mDivider, and only this constructor sets it.
     */
    public MyDividerItemDecorator(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        mDivider = divider;
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short of the last child; for example, 3 visible children get dividers under
        // children 0 and 1 only.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

}
