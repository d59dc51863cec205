/* Stand-in for SmartRefreshLayout's MaterialHeader (not served by Maven here): only the members this app calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A refresh header for {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}: a round
 * indeterminate spinner, centred.
 */
public class MaterialHeader extends FrameLayout {
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(0, pad, 0, pad);
        ProgressBar spinner = new ProgressBar(context);
        // This spinner turns from the start, even during the pull, while the library's
        // MaterialHeader grows its arc with the pull and spins only while refreshing.
        spinner.setIndeterminate(true);
        int size = (int) (36 * density);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }
}
