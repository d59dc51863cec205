/* Stand-in for AVLoadingIndicatorView's AVLoadingIndicatorView (not served by Maven here): only the members this app calls. */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading indicator: an indeterminate spinner that animates while visible.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indicatorName and indicatorColor attributes that AVLoadingIndicatorView reads are
        // ignored here, so every indicator shows as the platform spinner.
        setIndeterminate(true);
    }
}
