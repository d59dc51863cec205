package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A promoted activity: name, short description and picture, and the link a tap opens
 * (HomeFragment reads it through Gson as a TypeOneBean).
 */
public class ActivityInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("img_url")
    private String imgUrl;

    private String link_url;
    private int show_type;
    private Map<String, String> link_params;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
