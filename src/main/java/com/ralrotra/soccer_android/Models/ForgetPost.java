/*
 * Write-only request body that callers fill field by field through setters. The SerializedName
 * annotations fix the JSON keys, so the Java names can change without changing the request.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the password reset: phone, verification code and the new password, hashed on
 * the device (encrypted = true).
 */
public class ForgetPost {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("verification")
    private String verification;

    @SerializedName("password")
    private String password;

    /**
     * A primitive boolean, so the body says false unless setEncrypted(true) is called before
     * sending.
     */
    @SerializedName("encrypted")
    private boolean encrypted;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
