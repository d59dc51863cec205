/*
 * Converts dp to pixels and packs a bitmap into capped JPEG bytes. bitmapBytes lowers the quality
 * at one size before it halves the size, and recycles only the copies it makes.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Screen-unit and bitmap helpers.
 */
public class DisplayUtil {

    /**
     * Converts dp to whole pixels for the context's screen density, rounding to nearest.
     */
    public static int getPxByDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 16 dp at density 2.625 gives 42.0 + 0.5, which casts to 42.
        return (int) (dp * density + 0.5f);
    }

    /**
     * JPEG bytes of the bitmap no bigger than maxKb kilobytes (WeChat rejects a thumbData over
     * 32 KB). The quality steps down first; if that is not enough the picture is halved in size
     * until it fits. The source bitmap is not recycled.
     */
    public static byte[] bitmapBytes(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        // With maxKb 0 or less nothing ever fits, so halving goes on until a side would reach 0.
        int maxBytes = maxKb * 1024;
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Tries 100, 90, ... 10, so at most ten encodings per size.
            while (out.size() > maxBytes && quality > 10) {
                quality -= 10;
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            int width = current.getWidth() / 2;
            int height = current.getHeight() / 2;
            // A side of 1 pixel halves to 0, so those bytes are returned even when they are over
            // the cap.
            if (out.size() <= maxBytes || width < 1 || height < 1) {
                if (current != bitmap) {
                    current.recycle();
                }
                return out.toByteArray();
            }
            Bitmap smaller = Bitmap.createScaledBitmap(current, width, height, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
    }
}
