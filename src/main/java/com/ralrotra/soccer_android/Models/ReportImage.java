/*
 * Write-only body; the field picUrl, set through setPicUrl, is serialized under the key pic_url.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Reported image: the URL of the uploaded picture.
 */
public class ReportImage {

    @SerializedName("pic_url")
    private String picUrl;

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
