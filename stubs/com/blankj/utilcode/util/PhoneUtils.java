/* Stand-in for AndroidUtilCode's PhoneUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /**
     * The device IMEI, or null if there is no phone or none is reported. Throws SecurityException
     * when the app may not read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        TelephonyManager manager = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        return Build.VERSION.SDK_INT >= 26 ? manager.getImei() : manager.getDeviceId();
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
