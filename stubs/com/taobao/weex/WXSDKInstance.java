/*
 * Stand-in for Weex's WXSDKInstance (not served by Maven here): only the members this app calls.
 * No JS is run and nothing is fetched: a render call hands the listener an empty FrameLayout as the
 * page view (onViewCreated), then onRenderSuccess, both posted to the main thread as the async
 * render would. An empty template or url reports onException instead. Global events have no script
 * to reach, so fireGlobalEventCallback only logs.
 */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Context mContext;
    private IWXRenderListener mRenderListener;
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       int width, int height, WXRenderStrategy flag) {
        renderPage(template, "template is empty", width, height);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        renderPage(url, "url is empty", -1, -1);
    }

    private void renderPage(String source, String emptyMessage, int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed || mRenderListener == null) {
                return;
            }
            if (source == null || source.isEmpty()) {
                mRenderListener.onException(this, "-1", emptyMessage);
                return;
            }
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            mRenderListener.onViewCreated(this, new FrameLayout(mContext));
            mRenderListener.onRenderSuccess(this, width > 0 ? width : metrics.widthPixels,
                    height > 0 ? height : metrics.heightPixels);
        });
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        Log.d("WXSDKInstance", "global event " + eventName + " " + params);
    }

    /**
     * This and the next two lifecycle calls do nothing in this stub, whereas Weex passes them on
     * to the page's modules and components.
     */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        mDestroyed = true;
        mRenderListener = null;
    }
}
