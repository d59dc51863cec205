/* Stand-in for AndroidUtilCode's DeviceUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The device's Settings.Secure ANDROID_ID, or "" when there is none.
     */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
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
