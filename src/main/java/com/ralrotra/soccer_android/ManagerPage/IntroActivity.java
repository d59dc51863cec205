/*
 * Shows a Weex page built from the bundled asset weex/index.js as this screen's entire content.
 * onCreate creates a Weex instance, registers itself as the render listener, and renders the
 * asset's text with a params map that marks the platform as Android. When Weex reports its root
 * view in onViewCreated, that view replaces the activity's content. The success, refresh and error
 * callbacks do nothing.
 */
package com.ralrotra.soccer_android.ManagerPage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

public class IntroActivity extends AppCompatActivity implements IWXRenderListener {
    private WXSDKInstance mWXSDKInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        //传递界面所需要的参数
        Map<String, Object> options = new HashMap<>();
        Map<String, Object>  params = new HashMap<>();
        params.put("platform", "Android");
        options.put("params", params);
        options.put("bundleUrl", "weex/index.js");
        // The asset's text is handed over as the template, and the same path is also passed as
        // bundleUrl in the options.
        mWXSDKInstance.render("WXSample", WXFileUtils.loadAsset("weex/index.js", this),options, null, -1, -1, WXRenderStrategy.APPEND_ASYNC);


    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The rendered Weex root becomes the whole content view, so this activity has no layout of
        // its own.
        setContentView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {

    }
}
