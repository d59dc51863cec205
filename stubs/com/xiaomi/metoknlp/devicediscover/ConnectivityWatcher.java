/*
 * Stand-in for the Xiaomi push SDK's ConnectivityWatcher (not served by Maven here): listens for
 * connectivity broadcasts while registered and tells the listener when a network is connected.
 * pause() mutes it until the next register().
 */
package com.xiaomi.metoknlp.devicediscover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectivityWatcher {
    private Context context;
    private NetworkStateListener listener;
    private boolean registered;
    private boolean paused;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (!paused && listener != null && isConnected()) {
                listener.onConnected();
            }
        }
    };

    ConnectivityWatcher(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    void register() {
        paused = false;
        if (!registered && context != null) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    void release() {
        unregister();
        listener = null;
        context = null;
    }

    void pause() {
        paused = true;
    }

    void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    private boolean isConnected() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
