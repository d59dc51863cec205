/*
 * An ImageSpan that centres its drawable vertically on the text line. getSize stretches the line's
 * font metrics around the image, and draw shifts the canvas to the middle of the line.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A customizable {@link ImageSpan} which can translate the bounds of its
 * associated {@link Drawable}.
 *
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // fm is null when only the width is wanted. Example: font height 40 and drawable height 60
        // give half-height 30 and quarter 10, so ascent and top become -40 and descent and bottom
        // become 20.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHalfHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int bottom = drHalfHeight - quarterFontHeight;

            fm.ascent = -(drHalfHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The width is rect.right, which equals the drawable's width only when its bounds start at
        // left 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // For a line from 0 to 80 and a drawable bottom of 60, the image is drawn from y 10. save
        // and restore keep this translation from reaching later drawing.
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
