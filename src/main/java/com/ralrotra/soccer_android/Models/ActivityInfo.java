package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A promoted activity: name, short description and picture.
 */
public class ActivityInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("img_url")
    private String imgUrl;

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
