/*
 * Stand-in for the Xiaomi push SDK's DeviceIdentity (not served by Maven here): the ids DeviceDiscover
 * reports. The device id (and the device's key in the real-ip map) is ANDROID_ID; the primary (1)
 * and secondary (2) ids are random ids made on first use and kept in preferences; the network key is
 * the BSSID of the current Wi-Fi network (null off Wi-Fi).
 */
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.UUID;

class DeviceIdentity {
    static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getId(Context context, int kind) {
        SharedPreferences sp = context.getSharedPreferences("metok_ids", Context.MODE_PRIVATE);
        String key = "id" + kind;
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    static String getNetworkKey(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    static String getDeviceKey(Context context) {
        return getDeviceId(context);
    }
}
