/*
 * Realm object that pairs the app_version payload, as a VersionInfo, with the flag_info payload,
 * as a FlagInfo; either link is null when its JSON key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class VersionWrapperInfo extends RealmObject {
    @SerializedName("app_version")
    private VersionInfo appVersion;
    @SerializedName("flag_info")
    private FlagInfo flagInfo;

    public VersionInfo getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(VersionInfo appVersion) {
        this.appVersion = appVersion;
    }

    public FlagInfo getFlagInfo() {
        return flagInfo;
    }

    public void setFlagInfo(FlagInfo flagInfo) {
        this.flagInfo = flagInfo;
    }

}
