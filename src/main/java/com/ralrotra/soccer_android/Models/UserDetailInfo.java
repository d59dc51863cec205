/*
 * Read-only page data filled by Gson under the snake_case keys. Every field is a string, so a
 * missing key is null rather than 0.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Personal info page of the signed-in user. sex is a string code: "0" not filled in, "1" male,
 * "2" female.
 */
public class UserDetailInfo {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * Unlike UserInfo.sex this is a string, so compare with equals, e.g. "1".equals(getSex()) for
     * male; comparing to the int 1 never matches.
     */
    @SerializedName("sex")
    private String sex;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("desc")
    private String desc;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDesc() {
        return desc;
    }
}
