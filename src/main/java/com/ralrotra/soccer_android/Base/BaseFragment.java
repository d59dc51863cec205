/*
 * Lays loading, error and no-data pages over a fragment's own layout, and supplies the
 * pull-to-refresh header. The overlay pages are inflated on first use and kept in fields. They are
 * inserted at index 1 of the root view group, so a subclass must set view, which must be a
 * ViewGroup, before any show method runs. Loading and error share one inflated page whose two
 * sections are switched. The no-data page is a separate view that is removed rather than hidden.
 */
package com.ralrotra.soccer_android.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

/**
 * Base of the app's fragments. Subclasses assign {@link #view} in onCreateView; the loading,
 * error and no-data pages are laid over it as its second child.
 */
public class BaseFragment extends Fragment {

    /**
     * Root of the fragment's layout, cast to ViewGroup by the show methods; null until the
     * subclass assigns it.
     */
    protected View view;
    protected View noDataView, loadingView;
    protected LinearLayout llloading, llerror;
    protected ImageView imgLoading;

    /**
     * Declared with a nullable view for the Kotlin pages that override it in that form.
     */
    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The fragment's view; throws when it has none.
     */
    public View requireView() {
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return root;
    }

    public void showLoading() {
        if (loadingView == null) {
            // Inflated with no parent so it can be attached below; the tag is what the attach
            // check searches for.
            loadingView = getLayoutInflater().inflate(R.layout.default_loading_page, null);
            loadingView.setTag("loading");
            llloading = (LinearLayout) loadingView.findViewById(R.id.ll_loading);
            llerror = (LinearLayout) loadingView.findViewById(R.id.ll_error);
            imgLoading = (ImageView) loadingView.findViewById(R.id.img_loading);
        }
        // The tag lookup keeps one copy attached across repeated calls, since a view that already
        // has a parent cannot be added again.
        if (view.findViewWithTag("loading") == null) {
            ((ViewGroup) view).addView(loadingView, 1);
        }
        // Every call goes back to the spinner section, so an error shown earlier is cleared.
        llloading.setVisibility(View.VISIBLE);
        llerror.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            // Only hidden, not detached, so the next showLoading just makes the same page visible
            // again.
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message in the error part of the loading page and returns its retry button.
     */
    public Button showError(String msg) {
        // Reuses showLoading to attach and reveal the page, then swaps its spinner section for the
        // error section.
        showLoading();
        llloading.setVisibility(View.GONE);
        llerror.setVisibility(View.VISIBLE);
        ((TextView) llerror.findViewById(R.id.tv_error)).setText(msg);
        // The caller attaches its own retry listener to the returned button.
        return (Button) llerror.findViewById(R.id.btn_reload);
    }

    public void showNoData(String title, String subTitle) {
        showNoData(title, subTitle, R.mipmap.no);
    }

    public void showNoData(String title, String subTitle, int drawableRes) {
        if (noDataView == null) {
            noDataView = getLayoutInflater().inflate(R.layout.no_data_page, null);
            noDataView.setTag("no_data");
        }
        ((TextView) noDataView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) noDataView.findViewById(R.id.tv_sub_title)).setText(subTitle);
        ((ImageView) noDataView.findViewById(R.id.img_no_data)).setImageResource(drawableRes);
        // Both overlays go in at index 1; the one attached earlier is pushed to index 2 and
        // therefore draws above the later one.
        if (view.findViewWithTag("no_data") == null) {
            ((ViewGroup) view).addView(noDataView, 1);
        }
    }

    public void hideNoData() {
        // Removal detaches the page, so the next showNoData adds it again at index 1; before
        // either view exists this does nothing.
        if (noDataView != null && view != null) {
            ((ViewGroup) view).removeView(noDataView);
        }
    }

    /**
     * The header that MySwipeRefreshLayout shows while it is pulled.
     */
    public View getHeadView() {
        return createHeadView(getContext());
    }

    /**
     * Shared with BasicActivity so both headers look alike; setPadding takes pixels, so 24 is not
     * scaled by density.
     */
    static View createHeadView(Context context) {
        TextView head = new TextView(context);
        head.setText("正在刷新…");
        head.setGravity(Gravity.CENTER);
        head.setPadding(0, 24, 0, 24);
        return head;
    }
}
