/*
 * Filled from JSON; followed reads false when the field is missing.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Result of following or unfollowing an expert: followed is the new state.
 */
public class FanCountInfo {
    private boolean followed;

    public boolean isFollowed() {
        return followed;
    }
}
