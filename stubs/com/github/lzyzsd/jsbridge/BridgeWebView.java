/* Stand-in for JsBridge's BridgeWebView (not served by Maven here): only the members this app calls. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's pages load into; the app uses only plain WebView calls on it.
 */
public class BridgeWebView extends WebView {
    /**
     * Unlike JsBridge's own BridgeWebView, this installs no bridge WebViewClient.
     */
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
