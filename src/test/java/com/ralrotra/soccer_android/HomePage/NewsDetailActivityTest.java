/*
 * Checks the article screen. The WebView is pointed at the server's article page, and the
 * related-news list appears once that page is reported finished. Pictures reach the gallery
 * through the JavaScript interface, and the WebViewClient decides where links go. Because the test
 * WebView renders nothing, the first test downloads the article HTML with fetch, pulls the image
 * URLs out with a regex and feeds them to the interface the way the page's script would. The
 * second test calls shouldOverrideUrlLoading directly with a foreign URL and then with a server
 * URL, and compares where each one ends up.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.MatchPage.View_V2.ShowWebImageActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.JavascriptInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void anArticleShowsItsPageThenRelatedNewsAndItsPictures() throws Exception {
        NewsDetailActivity news = Screens.openArticle(102);
        WebView web = news.findViewById(R.id.mWebview);
        // The article page lives at the server's base URL plus "h5/news/" and the article id.
        String page = server.api().url() + "h5/news/102";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        String html = fetch(page);
        assertTrue(html.contains("图集：巴萨训练备战国家德比"));
        assertTrue(html.contains("巴萨全队合练。"));

        // The related-news list is filled only after the page is reported finished, so this call
        // has to come before the wait below.
        Screens.pageFinished(news);
        RecyclerView related = news.findViewById(R.id.mMoreRecycler);
        AppRun.waitFor("the related news", () -> related.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, news.findViewById(R.id.llxingguanxinwen).getVisibility());
        Screens.rowWith(related, "曼城主场迎战利物浦，争冠关键战").findViewById(R.id.mzxrl).performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // A related row opens another NewsDetailActivity, and the tapped story's id goes in the
        // "id" extra.
        assertEquals(101, next.getIntExtra("id", -1));

        // The script the page gets hands every picture to "imagelistner"; a tap opens the gallery.
        JavascriptInterface pictures = (JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner");
        List<String> srcs = new ArrayList<>();
        // The pattern only matches img tags whose first attribute is a double-quoted src. An image
        // written any other way is not counted.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
        while (img.find()) {
            srcs.add(img.group(1));
            // Every URL is registered through readImageUrl before any openImage call, so the
            // gallery knows the full list and where the tapped picture sits in it.
            pictures.readImageUrl(img.group(1));
        }
        assertEquals(3, srcs.size());
        // Opening the second of three pictures should start the gallery on pager page 1 and label
        // it "2/3", a one-based index over the total.
        pictures.openImage(srcs.get(1));
        Intent gallery = shadowOf(news).getNextStartedActivity();
        assertEquals(ShowWebImageActivity.class.getName(), gallery.getComponent().getClassName());
        ShowWebImageActivity shown = Robolectric.buildActivity(ShowWebImageActivity.class, gallery).setup().get();
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.vp_web_image)).getCurrentItem());
        assertEquals("2/3", ((TextView) shown.findViewById(R.id.tv_web_image_index)).getText().toString());
    }

    @Test
    public void linksToTheNewsServerStayAndOthersGoToTheBrowser() {
        NewsDetailActivity news = Screens.pageFinished(Screens.openArticle(101));
        WebView web = news.findViewById(R.id.mWebview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A URL outside the news server is handled by the app, which returns true and hands it to
        // an ACTION_VIEW intent for a browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/story"));
        Intent browser = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/story", browser.getDataString());

        // A news-server URL also returns true, but it loads in the same WebView and starts no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(web, server.api().url() + "h5/news/104"));
        assertEquals(server.api().url() + "h5/news/104", shadowOf(web).getLastLoadedUrl());
        // getNextStartedActivity removes the intent it returns, and the browser intent was already
        // taken above. So null here means the news link started nothing.
        assertEquals(null, shadowOf(news).getNextStartedActivity());
    }

    /**
     * Reads the whole response in 4 KB chunks and decodes it as UTF-8. The loop ends when read
     * returns -1 at end of stream, and try-with-resources closes the connection even when a read
     * fails.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
