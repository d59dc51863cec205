/*
 * Opens the page given by the "url" extra in a JavaScript-enabled BridgeWebView, titled from
 * "bannername", and exposes this activity to the page as "android". When the first page with the
 * same origin as the start URL finishes loading, it calls the page's zhui_login with the current
 * user's uid and token, once only. That same first finished load hides the loading dialog shown at
 * start. Page scripts call pushTo to open the registration or recharge screens.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;

public class StokeActivity extends BasicActivity {


    @BindView(R.id.tv_banner_title)
    TextView tvBanner;
    @BindView(R.id.webview_stoke)
    BridgeWebView webView;
    @BindView(R.id.tv_share_webview)
    TextView tvShare;
    String url;
    /**
     * Set once the login script is sent, so later page loads do not send it again.
     */
    boolean login = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stoke);
        ButterKnife.bind(this);
        String bannerName = getIntent().getStringExtra("bannername");
        tvBanner.setText(bannerName);
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Added before the first loadUrl, because a WebView applies a JavaScript interface only to
        // pages loaded after it is added.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
        DialogUtil.showLoading(this, "正在登录球员股");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return super.shouldOverrideUrlLoading(webView, url);
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Here url is the activity's field, the starting address, while s is the address
                // of the page that just finished.
                if (!login) {
                    if (isSameOrigin(s, url)) {
                        // The uid is written as a bare literal and the token inside single quotes
                        // in the script call.
                        webView.loadUrl("javascript:zhui_login(" + UserManager.getInstance().getCurrentLoginUser().getUid() + ", '" + UserManager.getInstance().getCurrentLoginUser().getToken() + "')");
                        login = true;
                    }
                    // Hidden after the first finished page even when its origin differs and no
                    // login was sent.
                    DialogUtil.hideLoading();
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing.
                handler.cancel();
            }
        });
    }

    private static boolean isSameOrigin(String pageUrl, String startUrl) {
        if (pageUrl == null || startUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(startUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }
    /**
     * Runs when page JavaScript calls it, not on the UI thread. "login" opens registration,
     * "recharge" opens the recharge view for signed-in users and registration otherwise, and any
     * other value does nothing.
     */
    @JavascriptInterface
    public void pushTo(String url) {
        if ("login".equals(url)) {
            IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
        } else if ("recharge".equals(url)) {
            if(UserManager.getInstance().isUserLogin()){
                Intent intent = new Intent(this, WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                intent.putExtra("fromweex", "2");
                startActivity(intent);
            }else{
                IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            }
        }
    }
}
