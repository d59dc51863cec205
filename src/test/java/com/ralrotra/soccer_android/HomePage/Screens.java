/*
 * Static helpers shared by the HomePage tests. openArticle and pageFinished bring a news screen to
 * the point where its page counts as loaded. heldComments reads server state through the app's own
 * RecommendObservable, and polls until the callback has stored a result. The row helpers measure
 * and lay out a RecyclerView at a fixed 1080 by 8000 pixels before every lookup, so holders exist
 * for the rows that fit and the views returned reflect the adapter's latest data. Text helpers
 * walk the view tree depth-first and skip hidden views, and the tab helpers read a TabLayout by
 * title.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Models.OtherIn;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reading and tapping what the home and news screens show. */
public final class Screens {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private Screens() {
    }

    /** Lets a few frames pass, so pagers and lists lay out what they were given. */
    public static void frames() {
        // Advances the main looper's clock by 500 ms and runs the tasks that come due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens an article and waits until it asks its WebView for the article page. */
    public static NewsDetailActivity openArticle(int id) {
        // The article id goes in the "id" extra, the same extra a related-news tap sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = news.findViewById(R.id.mWebview);
        // Polls until the screen has asked its WebView to load a URL. pageFinished later passes
        // that URL back.
        AppRun.waitFor("the article page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return news;
    }

    /**
     * Reports the article page finished, as the browser would (the WebView here renders nothing
     * and calls no client by itself).
     */
    public static NewsDetailActivity pageFinished(NewsDetailActivity news) {
        WebView web = news.findViewById(R.id.mWebview);
        // Uses the last loaded URL, so openArticle or another load has to come first.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return news;
    }

    /** The latest comments of a news item as the server now holds them (read through the app's API). */
    public static OtherIn heldComments(int newsId) {
        // A one-element array carries the callback's result out of the anonymous class, and the
        // wait below polls it.
        OtherIn[] result = new OtherIn[1];
        RecommendObservable<OtherIn> observable = new RecommendObservable<OtherIn>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onResponse(OtherIn t) {
                result[0] = t;
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failed request fails the calling test instead of leaving the wait to run out.
                throw new AssertionError(e);
            }
        };
        observable.excuteRxJava(observable.getCommentLists(newsId, 1));
        AppRun.waitFor("the comment list", () -> result[0] != null);
        return result[0];
    }

    /** Lays the list out at phone size and returns the view of one row. */
    public static View row(RecyclerView list, int position) {
        // Being 8000 pixels tall lets many rows be bound at once. A row past that height has no
        // holder, and the check below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Positions are adapter positions, so the first item in the adapter is 0 even if the list
        // has been scrolled.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The texts of all rows of the list, laid out at phone size. */
    public static List<String> listTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The list is laid out again for every index, which gets costly on long lists but keeps
        // each row current.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    /** The view of the first row showing this text. */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + listTexts(list));
    }

    /** The texts shown under the view (hidden views left out), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are GONE or INVISIBLE are skipped together with everything inside them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add nothing, so blank labels never show up in the lists
        // compared.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The tab's own view (what a finger taps) for the tab with this title. */
    public static View tab(TabLayout tabs, String title) {
        // The first child of the TabLayout is taken as the strip holding the tab views, in the
        // same order as the tabs.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return strip.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The titles of all tabs. */
    public static List<String> tabTitles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no title into the string "null" instead of throwing.
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }
}
