/*
 * Sends a Runnable to the main thread through one Handler on the main looper. It runs inline when
 * the caller is already there; otherwise it is queued and runs later in posting order.
 */
package com.ralrotra.soccer_android.Utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread from any thread.
 */
public class UiThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task at once when already on the main thread; otherwise posts it to the main
     * looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
