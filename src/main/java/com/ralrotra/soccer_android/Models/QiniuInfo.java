/*
 * Read-only ticket filled from JSON. The SerializedName annotations map key, token and file_url,
 * so fileUrl is set only when the server sends file_url.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Upload ticket for the image host: the object key and upload token to send with the file, and the
 * URL the file will have once uploaded.
 */
public class QiniuInfo {

    @SerializedName("key")
    private String key;

    @SerializedName("token")
    private String token;

    @SerializedName("file_url")
    private String fileUrl;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
