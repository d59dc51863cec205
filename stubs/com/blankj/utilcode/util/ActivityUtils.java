/* Stand-in for AndroidUtilCode's ActivityUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Starts the intent from the application context, as a new task.
     */
    public static void startActivity(Intent intent) {
        // This always adds NEW_TASK and starts from the application; the library starts from the
        // top activity when there is one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app().startActivity(intent);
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
