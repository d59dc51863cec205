/*
 * Request body posted as JSON, with camel-case fields mapped to the server's snake-case keys; it
 * is built with setters only, since it is only sent.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body binding a phone to the account (also used to change the password): phone,
 * verification code and the hashed password.
 */
public class BindPhonePost {

    /**
     * Country calling code, sent separately from the number.
     */
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * The SMS code the user typed, which the server checks against the phone.
     */
    @SerializedName("verification")
    private String verification;

    @SerializedName("password")
    private String password;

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
}
