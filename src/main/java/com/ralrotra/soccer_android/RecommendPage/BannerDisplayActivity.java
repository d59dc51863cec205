/*
 * Single-screen activity whose onCreate sets the layout, shows the title and hands the URL to a
 * WebView with JavaScript turned on. Everything happens once per creation, and no state is kept in
 * fields.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.R;

/**
 * The web page of a banner, ad or link: the "bannername" extra is its title, the "url" extra is
 * loaded in a web view, and links it follows stay in that view.
 */
public class BannerDisplayActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_display);
        ((TextView) findViewById(R.id.tv_banner_title)).setText(getIntent().getStringExtra("bannername"));
        WebView webView = findViewById(R.id.wv_banner);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
