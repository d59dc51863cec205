/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served by Maven here): only the members this
 * app calls. There is no sensor listener: the activity's orientation changes only on
 * resolveByClick() (portrait <-> landscape) and backToProtVideo() (back to portrait).
 * setEnable() keeps the flag that would switch sensor rotation on.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enabled = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        // The player argument is dropped in this stub; GSYVideoPlayer's OrientationUtils keeps the
        // player so it can follow the player's full-screen state when the screen turns.
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Turns the screen back to portrait if it was turned; returns the animation delay in ms (none here: 0). */
    public int backToProtVideo() {
        if (landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    public void releaseListener() {
        enabled = false;
    }
}
