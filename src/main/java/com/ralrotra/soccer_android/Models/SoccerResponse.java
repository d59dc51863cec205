/*
 * Only read by callers: Gson fills the fields, and T comes from the type the caller gives when
 * parsing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every enveloped endpoint: success flag, payload, error code and message.
 * data is null when the call failed or the endpoint sends no payload.
 */
public class SoccerResponse<T> {

    /**
     * Check this before using getData.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private T data;

    /**
     * This is an int, so an absent code reads as 0.
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("msg")
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
