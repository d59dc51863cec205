/*
 * Filled from JSON; liked reads false when the field is missing.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Result of liking or unliking a plan: liked is the new state.
 */
public class LikedInfo {
    private boolean liked;

    public boolean isLiked() {
        return liked;
    }
}
