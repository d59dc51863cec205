/*
 * Holds one collected flag read from the collected key; a missing key leaves it false.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class CollectCountInfo {

    @SerializedName("collected")
    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
