/* Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served by Maven here): the player callbacks this app overrides; they do nothing by default. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
