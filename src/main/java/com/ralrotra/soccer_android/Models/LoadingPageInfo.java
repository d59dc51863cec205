/*
 * Holds one loading-page entry read from JSON: each @SerializedName key fills the field below it,
 * and the getters and setters only store and return those values, with no checks. Keys absent from
 * the input leave the Java defaults, so showSeconds and showType read 0 while the strings and the
 * map read null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LoadingPageInfo {
    @SerializedName("show_seconds")
    private int showSeconds;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("img_url_android")
    private String imgUrlAndroid;
    @SerializedName("show_type")
    private int showType;
    /**
     * Callers must null-check linkParams before use. getLinkParams returns this same map object
     * rather than a copy, so changes made through it show up in this instance.
     */
    @SerializedName("link_params")
    private HashMap<String,String> linkParams;


    public int getShowSeconds() {
        return showSeconds;
    }

    public void setShowSeconds(int showSeconds) {
        this.showSeconds = showSeconds;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrlAndroid() {
        return imgUrlAndroid;
    }

    public void setImgUrlAndroid(String imgUrlAndroid) {
        this.imgUrlAndroid = imgUrlAndroid;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public HashMap<String, String> getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(HashMap<String, String> linkParams) {
        this.linkParams = linkParams;
    }


}
