/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by Maven here): only the members
 * this app calls, including those of the library's base player classes. Nothing is decoded: the
 * view shows the cover plus a back and a full-screen button, and the play state lives in fields.
 * startPlayLogic() "prepares" at once: it reports onPrepared and one progress update at the start
 * position. getCurrentPlayer() is the player itself (full screen is a flag here, not a second view).
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private String url;
    private long seekOnStart;
    private long currentPosition;
    private boolean playing;
    private boolean paused;
    private boolean fullscreen;
    private GSYSampleCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Returns false when the url is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Both cacheWithPlay and title are ignored in this stub. In GSYVideoPlayer, cacheWithPlay
        // turns on caching while the video plays, and title is shown in the player's title bar.
        this.url = url;
        return url != null && !url.isEmpty();
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /** Shows the view as the cover, under the buttons; null removes the cover. */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    /** Starts playing from the start position; does nothing without a url. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        playing = true;
        paused = false;
        currentPosition = seekOnStart;
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url);
        }
        if (progressListener != null) {
            progressListener.onProgress(0, 0, (int) currentPosition, 0);
        }
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    /** Resumes a paused video at the position it was paused at. */
    public void onVideoResume(boolean seek) {
        // The seek argument is ignored in this stub. Nothing moves currentPosition while paused,
        // so resuming always continues at the paused position, whatever seek asks for.
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    public void release() {
        playing = false;
        paused = false;
        fullscreen = false;
        currentPosition = 0;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The context, actionBar and statusBar arguments are ignored in this stub;
        // GSYVideoPlayer's version hides the action bar and status bar as these flags ask.
        fullscreen = true;
        return this;
    }

    /** Leaves full screen (reporting onQuitFullscreen); returns false when not in full screen. Used by GSYVideoManager. */
    public boolean backFromFull() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url);
        }
        return true;
    }

    /** Landscape enters full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            backFromFull();
        }
    }
}
