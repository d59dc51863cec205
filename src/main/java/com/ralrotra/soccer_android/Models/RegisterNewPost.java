/*
 * Write-only body filled through five setters, with SerializedName annotations fixing the JSON
 * keys. Unlike ForgetPost and PhoneLoginPost it has no encrypted flag, so the password goes in
 * whatever form the caller sets.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the SMS register: phone, verification code, nickname and the hashed password.
 */
public class RegisterNewPost {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("verification")
    private String verification;

    /**
     * The caller must hash the password before setPassword, because this class stores the value
     * unchanged.
     */
    @SerializedName("password")
    private String password;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
