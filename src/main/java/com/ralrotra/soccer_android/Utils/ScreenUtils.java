/*
 * Writes a new density straight into the DisplayMetrics of the activity's resources. Only
 * dimensions converted later, such as views inflated afterwards, use it.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen-density adaptation: layouts are drawn for a design width in dp (375 here), and every
 * dp/sp value is scaled so that this width fills the screen width exactly.
 */
public class ScreenUtils {

    /**
     * For screens that scroll vertically: rewrites the density of the activity's resources so
     * the screen's short side is designWidthInDp dp wide. Text keeps the user's font-size
     * preference (the sp/dp ratio). A null activity (a detached fragment) is ignored.
     */
    public static void adaptScreen4VerticalSlide(Activity activity, int designWidthInDp) {
        if (activity == null || designWidthInDp <= 0) {
            return;
        }
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        // Read from the system metrics, which this method never alters, so the ratio stays the
        // user's own: 3.3 / 3.0 gives 1.1, and a zero density falls back to 1.
        float fontScale = systemMetrics.density == 0 ? 1f : systemMetrics.scaledDensity / systemMetrics.density;
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // For example, a short side of 1080 px with 375 gives density 2.88, scaledDensity 3.168 at
        // font scale 1.1, and densityDpi 2.88 × 160 = 460 after the cast.
        float density = shortSide / (float) designWidthInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
