/*
 * Plays a match's live animation by loading the "url" extra into a full-screen WebView with
 * JavaScript enabled, and hides the progress bar when the page finishes. A missing or empty URL
 * shows a toast and closes the page before any web settings are applied.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.R;

import es.dmoral.toasty.Toasty;

/**
 * Full-screen page of a match's live animation: loads the "url" extra in a web view.
 */
public class ScoreWebViewActivity extends BasicActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_web);
        webView = (WebView) findViewById(R.id.wv_score);
        ProgressBar progress = (ProgressBar) findViewById(R.id.pb_score);
        // The back button only finishes the activity; it does not navigate back inside the web
        // view.
        findViewById(R.id.btn_score_back).setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("url");
        if (url == null || "".equals(url)) {
            Toasty.info(this, "暂无动画直播").show();
            finish();
            // Returning here skips setting up the web view and loading a page for an activity that
            // is already closing.
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // A wide viewport combined with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Hidden after the first page finishes loading and never shown again, even if the
                // web view navigates to another page.
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView releases its resources before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
