/* Stand-in for AndroidUtilCode's KeyboardUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    /** A visible-frame shortfall larger than this (in dp) is taken as the soft keyboard. */
    private static final int KEYBOARD_MIN_DP = 150;

    private KeyboardUtils() {
    }

    /**
     * Asks the input method to show the keyboard for whichever view has focus.
     */
    public static void showSoftInput() {
        InputMethodManager imm = imm(app());
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Shows the keyboard by toggling it, unless it is already showing in this activity.
     */
    public static void showSoftInputUsingToggle(Activity activity) {
        if (isSoftInputVisible(activity)) {
            return;
        }
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = imm(activity);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the window's visible frame ends well above the bottom of its decor view, which is
     * where the soft keyboard covers it.
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int covered = decor.getBottom() - frame.bottom;
        float density = activity.getResources().getDisplayMetrics().density;
        return covered > KEYBOARD_MIN_DP * density;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
