/*
 * Shows the customer-service page in a WebView and shrinks its container when the visible window
 * shrinks, such as when the soft keyboard opens. `onCreateView` defers work through two nested
 * `post` calls so that measurement and loading run after layout. `loadData` fetches the page URL
 * through `AccountObservable`, showing a loading state first and either loading the URL or showing
 * an error with a reload button. `changeWebviewSize` records the laid-out height and then adjusts
 * the container on every global layout pass.
 */
package com.ralrotra.soccer_android.UserPage;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.CusServiceWrapperInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;

public class CustomerServiceFragment extends BaseFragment {
    @BindView(R.id.wb_customer)
    WebView webView;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    /**
     * `originalHeight` is the container's laid-out height. `inputheight` is how much taller the
     * visible frame was than the container at first measurement, and it is subtracted when
     * shrinking.
     */
    int originalHeight;
    private int keyboradHeight = 0;
    int inputheight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_customer, container, false);
        ButterKnife.bind(this, view);
        CustomerServiceFragment fragment = this;
        // The nested posts wait until both the container and the WebView have been laid out, so
        // `getHeight` returns a real size.
        rlContainer.post(()-> webView.post(()->{
            fragment.changeWebviewSize();
            fragment.loadData();
        }));
        return view;
    }

    /**
     * A click on the reload button calls this method again, repeating the request with a fresh
     * loading state.
     */
    final void loadData(){
        showLoading();
        AccountObservable<CusServiceWrapperInfo> observable = new AccountObservable<CusServiceWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(CusServiceWrapperInfo response) {
                CustomerServiceFragment.this.hideLoading();
                webView.getSettings().setJavaScriptEnabled(true);
                // The client loads every requested URL inside this WebView and returns true, so
                // navigation never leaves the view. The overload it overrides takes a
                // `WebResourceRequest`, which needs API 21.
                webView.setWebViewClient(new WebViewClient() {
                    @RequiresApi(api=21)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri url = request.getUrl();
                        view.loadUrl(url.toString());
                        return shouldOverrideUrlLoading(url.toString());
                    }

                    private boolean shouldOverrideUrlLoading(String url) {
                        return true;
                    }
                });
                webView.loadUrl(response.getCustomerService().getAppUrl());
            }

            @Override
            protected void onErrors(Throwable e) {
                String s = handleError(e);
                Button reload = CustomerServiceFragment.this.showError(s);
                if (reload != null){
                    reload.setOnClickListener(view-> loadData());
                }
            }
        };
        observable.excuteRxJava(observable.getCustomerService());
    }

    /**
     * For example, with a container of 1800 and a visible frame of 1900, `inputheight` is 100. If
     * the keyboard cuts the frame to 1100, then 1800 > 1100 and the height becomes 1100 - 100 =
     * 1000. When the keyboard closes and the frame returns to 1900, the height is restored to
     * 1800.
     */
    private void changeWebviewSize() {
        // 动态调整Webview大小
        CustomerServiceFragment fragment = this;
        rlContainer.post(()->{
            fragment.originalHeight = fragment.rlContainer.getHeight();
            Rect r = new Rect();
            fragment.rlContainer.getWindowVisibleDisplayFrame(r);
            int visibleBottom = r.bottom - r.top;
            if (fragment.originalHeight <= visibleBottom){
                fragment.inputheight=visibleBottom-fragment.originalHeight;
            }
        });
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        view.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            Rect r = new Rect();
            fragment.rlContainer.getWindowVisibleDisplayFrame(r);
            int visibleBottom = r.bottom - r.top;
            if (fragment.originalHeight > visibleBottom){
                // Layout params are reset only when the height actually changes, because
                // `setLayoutParams` triggers another layout pass and this listener would otherwise
                // keep firing.
                if (relParams.height != visibleBottom - fragment.inputheight) {
                    relParams.height = visibleBottom - fragment.inputheight;
                    fragment.rlContainer.setLayoutParams(relParams);
                }
            }else if (relParams.height != fragment.originalHeight){
                relParams.height = fragment.originalHeight;
                fragment.rlContainer.setLayoutParams(relParams);
            }
        });
    }
}
