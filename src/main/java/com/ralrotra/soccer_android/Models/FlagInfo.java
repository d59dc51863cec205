/*
 * Stores switches and device details from JSON as a Realm-persisted object: two booleans, an int
 * version code and a device-type string.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FlagInfo extends RealmObject{


    /**
     * Both booleans default to false, so a response missing "show_activity" or "show_share" reads
     * as false for that flag rather than as unknown.
     */
    @SerializedName("show_activity")
    private boolean showActivity;

    @SerializedName("show_share")
    private boolean showShare;

    @SerializedName("version_code")
    private int versionCode;

    /**
     * Null when "device_type" is absent, whereas versionCode falls back to 0.
     */
    @SerializedName("device_type")
    private String deviceType;
    
    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
