/*
 * Write-only body filled through setters. The SerializedName annotations fix the JSON keys, so
 * renaming the Java fields leaves the request unchanged.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the phone login. encrypted tells the server the password is already hashed on
 * the device.
 */
public class PhoneLoginPost {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("password")
    private String password;

    /**
     * Primitive, so it is sent as false unless setEncrypted(true) is called first.
     */
    @SerializedName("encrypted")
    private boolean encrypted;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
