/*
 * Holds app version data for iOS and Android as a Realm object, with each field bound to a JSON
 * key by Gson's @SerializedName. It stores minimum and current version codes, version names and an
 * Android download link, and compares nothing itself.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class VersionInfo extends RealmObject {

    /**
     * The iOS field names start with a lowercase i, so the accessors are spelled getiOS... and
     * setiOS..., not getIOS....
     */
    @SerializedName("ios_min_version_code")
    private int iOSMinVersionCode;
    @SerializedName("ios_version_code")
    private int iOSVersionCode;
    @SerializedName("ios_version_name")
    private String iOSVersionName;
    /**
     * The min and current codes are independent ints. Nothing rejects a min code above the current
     * one, such as min 9 with current 7, and a missing key reads 0.
     */
    @SerializedName("android_min_version_code")
    private int androidMinVersionCode;
    @SerializedName("android_version_code")
    private int androidVersionCode;
    @SerializedName("android_version_name")
    private String androidVersionName;
    /**
     * The download URL is kept as a plain String with no format check, and it is null when the key
     * is absent.
     */
    @SerializedName("android_download_url")
    private String androidDownloadUrl;

    public int getiOSMinVersionCode() {
        return iOSMinVersionCode;
    }

    public void setiOSMinVersionCode(int iOSMinVersionCode) {
        this.iOSMinVersionCode = iOSMinVersionCode;
    }

    public int getiOSVersionCode() {
        return iOSVersionCode;
    }

    public void setiOSVersionCode(int iOSVersionCode) {
        this.iOSVersionCode = iOSVersionCode;
    }

    public String getiOSVersionName() {
        return iOSVersionName;
    }

    public void setiOSVersionName(String iOSVersionName) {
        this.iOSVersionName = iOSVersionName;
    }

    public int getAndroidMinVersionCode() {
        return androidMinVersionCode;
    }

    public void setAndroidMinVersionCode(int androidMinVersionCode) {
        this.androidMinVersionCode = androidMinVersionCode;
    }

    public int getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(int androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }
}
