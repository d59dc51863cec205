/* Stand-in for the Xiaomi push SDK's DiscoverHandler (not served by Maven here): on the main thread, a finished scan (any message) moves DeviceDiscover on. */
package com.xiaomi.metoknlp.devicediscover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DiscoverHandler extends Handler {
    private final DeviceDiscover discover;

    DiscoverHandler(DeviceDiscover discover) {
        super(Looper.getMainLooper());
        this.discover = discover;
    }

    @Override
    public void handleMessage(Message msg) {
        discover.proceed();
    }
}
