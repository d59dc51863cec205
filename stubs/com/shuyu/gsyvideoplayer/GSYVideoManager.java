/* Stand-in for GSYVideoPlayer's GSYVideoManager (not served by Maven here): only the members this app calls. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /**
     * Takes the activity's player out of full screen. Returns true when one was in full screen
     * (the back press is then used up), false otherwise.
     */
    public static boolean backFromWindowFull(Context context) {
        // A ContextWrapper around an activity gives false here, while the library first unwraps
        // the context to find its activity.
        if (!(context instanceof Activity)) {
            return false;
        }
        return backFromFull(((Activity) context).getWindow().getDecorView());
    }

    private static boolean backFromFull(View view) {
        if (view instanceof StandardGSYVideoPlayer) {
            return ((StandardGSYVideoPlayer) view).backFromFull();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (backFromFull(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
