/*
 * Stand-in for MTA's StatService (not served by Maven here): only the members this app calls.
 * Nothing is recorded or sent: each call writes one debug log line.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        Log.d(TAG, "start " + sdkVersion);
        // Always returns true and never throws, whatever appKey and sdkVersion are; MTA's
        // startStatService throws MtaSDkException when it cannot start.
        return true;
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.d(TAG, "event " + eventId + " " + Arrays.toString(args));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "kv event " + eventId + " " + properties);
    }

    public static void trackBeginPage(Context context, String pageName) {
        Log.d(TAG, "begin page " + pageName);
    }

    public static void trackEndPage(Context context, String pageName) {
        Log.d(TAG, "end page " + pageName);
    }

    public static void reportMultiAccount(Context context, StatMultiAccount account) {
        Log.d(TAG, "account " + account);
    }

    public static void removeMultiAccount(Context context, StatMultiAccount.AccountType type) {
        Log.d(TAG, "remove account " + type);
    }
}
