/* Stand-in for AndroidUtilCode's NetworkUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Whether Wi-Fi is switched on (not whether it is connected); false if there is no Wi-Fi.
     */
    public static boolean getWifiEnabled() {
        WifiManager manager = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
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
