/*
 * Maps a promoted activity from JSON: name, desc and img_url through SerializedName, and the link
 * fields under their raw key names. When tapped, the activity opens link_url with the string pairs
 * in link_params, and show_type selects how it is presented.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * A promoted activity: name, short description and picture, and the link a tap opens
 * (HomeFragment reads it through Gson as a TypeOneBean). Also the home interstitial ad.
 */
public class ActivityInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("img_url")
    private String imgUrl;

    /**
     * These three fields have no annotation, so their names must stay equal to the JSON keys even
     * though their getters use camel case.
     */
    private String link_url;
    private int show_type;
    private HashMap<String, String> link_params;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return link_url;
    }

    public int getShowType() {
        return show_type;
    }

    public HashMap<String, String> getLinkParams() {
        return link_params;
    }
}
