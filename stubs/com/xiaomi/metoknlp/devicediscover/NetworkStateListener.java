/* Stand-in for the Xiaomi push SDK's NetworkStateListener (not served by Maven here): each time the network comes up, DeviceDiscover moves one step on. */
package com.xiaomi.metoknlp.devicediscover;

class NetworkStateListener {
    private final DeviceDiscover discover;

    NetworkStateListener(DeviceDiscover discover) {
        this.discover = discover;
    }

    void onConnected() {
        discover.proceed();
    }
}
