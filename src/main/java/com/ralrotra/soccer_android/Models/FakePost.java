/*
 * Immutable body; Gson writes the field as device_id because of its SerializedName, whatever the
 * Java name is.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the guest register call: the device id the guest account is tied to (may be "").
 */
public class FakePost {

    @SerializedName("device_id")
    private String deviceId;

    public FakePost(String deviceId) {
        this.deviceId = deviceId;
    }
}
