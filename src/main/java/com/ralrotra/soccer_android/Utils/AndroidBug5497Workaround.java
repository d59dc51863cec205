/*
 * Keeps the content of a full-screen activity above the soft keyboard by resizing it by hand. The
 * static entry point builds an instance whose constructor registers a global-layout listener on
 * the first child of the window content. On each layout pass the listener measures the visible
 * bottom edge and, when it changed, sets the child's height to it or back to the full root height.
 * Call it after setContentView, since that child must already exist.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Works around Android issue 5497: with a full-screen or translucent status bar window,
 * adjustResize does not shrink the content when the soft keyboard opens. This watches the
 * visible area of the content view and sets its height to it, so the input box stays above the
 * keyboard.
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * The last visible bottom seen; it starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // No reference is kept here; the listener registered in the constructor keeps the instance
        // alive.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 1920 px, visible bottom 1100: the difference 820 is over 480, so the
            // height becomes 1100. A difference of 480 or less restores the full 1920.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // The keyboard takes more than a quarter of the screen: it is open.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // Needed for the new height to take effect; usableHeightPrevious is stored afterwards,
            // so later passes with the same bottom do nothing.
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The top is kept in, as the window draws under the status bar.
        return r.bottom;
    }
}
