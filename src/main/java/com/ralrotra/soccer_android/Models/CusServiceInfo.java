/*
 * Filled from JSON by Gson, which maps the app_url key onto appUrl; appUrl is null when that key
 * is absent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Customer service entry: the web page the app shows.
 */
public class CusServiceInfo {

    @SerializedName("app_url")
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
