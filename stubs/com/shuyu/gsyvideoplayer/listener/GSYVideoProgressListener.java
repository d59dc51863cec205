/* Stand-in for GSYVideoPlayer's GSYVideoProgressListener (not served by Maven here). Positions are in ms, progress in percent. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
