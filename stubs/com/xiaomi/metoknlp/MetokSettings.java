/*
 * Stand-in for the Xiaomi push SDK's MetokSettings (not served by Maven here): only the members
 * DeviceDiscover calls. Nothing in this app configures device discovery, so it stays disabled and
 * has no server url.
 */
package com.xiaomi.metoknlp;

public class MetokSettings {
    private static final MetokSettings INSTANCE = new MetokSettings();
    private final boolean enabled = false;
    private final String serverUrl = "";

    public static MetokSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
