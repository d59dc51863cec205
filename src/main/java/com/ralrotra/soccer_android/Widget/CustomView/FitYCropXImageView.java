/*
 * Scales the drawable so its height fills the view exactly, keeps the aspect ratio, and centers it
 * horizontally, cropping extra width equally on both sides or leaving side bands when it is
 * narrower. The matrix is built once, on the first measure pass that has a drawable, and the done
 * flag stops later passes from recomputing it.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class FitYCropXImageView extends android.support.v7.widget.AppCompatImageView {
    public FitYCropXImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public FitYCropXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public FitYCropXImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Set once the matrix is applied; a drawable set later is not rescaled.
     */
    boolean done = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(done)
            return;

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int vh = getMeasuredHeight();
        int vw = getMeasuredWidth();
        int bw = drawable.getIntrinsicWidth();
        int bh = drawable.getIntrinsicHeight();
        drawableRect.set(0,0, bw, bh);
        // Example: a 300x200 view and a 100x50 drawable give scale 4, half width 200 and center
        // 150, so the target spans -50 to 350 and 50px is cropped on each side.
        float scale = vh * 1.0f / bh;
        float xx = (bw * scale)/2;
        float xcenter = (vw)/2;
        viewRect.set(xcenter - xx, 0, xcenter + xx, vh);
        m.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        setImageMatrix(m);
        done = true;
        requestLayout();
    }

    private final RectF drawableRect = new RectF(0,0,0,0);
    private final RectF viewRect = new RectF(0,0,0,0);
    private final Matrix m = new Matrix();
}
