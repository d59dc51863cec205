/*
 * Embeds a Weex page inside a fragment, rendering it into a FrameLayout that is built in onCreate
 * rather than in onCreateView. The page comes from the host activity's data Uri when there is one,
 * and otherwise from the js argument. The render options carry the logged-in user's fields, the
 * bundle path and an optional rcmd id. Weex delivers its root view to onViewCreated, which adds it
 * to the container, and the fragment's lifecycle calls are forwarded to the instance.
 */
package com.ralrotra.soccer_android.ManagerPage;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;

import java.util.HashMap;
import java.util.Map;

public class WeexFragment extends Fragment implements IWXRenderListener {
    WXSDKInstance mWXSDKInstance;
    private FrameLayout mContainer;
    private  String host="https://service.app-host.example/native/";
    private final  String path="weex/";
    private String js="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MicrospotUtils.pushCustomKVEvent(getContext(), "tab_mine");
        // The container is inflated once with no parent and reused by every onCreateView, so the
        // rendered page survives when the fragment's view is recreated.
        View view = View.inflate(getActivity(), R.layout.fragment_rcmd_weex, null);
        mContainer = (FrameLayout) view.findViewById(R.id.fragment_container);
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);

        Map<String, Object> options = new HashMap<>();

        if(UserManager.getInstance().isUserLogin()){
            options.put("uid",UserManager.getInstance().getCurrentLoginUser().getUid());
            options.put("token",UserManager.getInstance().getCurrentLoginUser().getToken());
            options.put("avatar",UserManager.getInstance().getCurrentLoginUser().getAvatar());
            options.put("nick_name",UserManager.getInstance().getCurrentLoginUser().getNickName());
            options.put("intro",UserManager.getInstance().getCurrentLoginUser().getIntro());
        }

        String bundleUrl;
        String url;
        // getArguments must be non-null here; the js argument is read even when a Uri later
        // overrides it.
        js = getArguments().getString("js");
        host="https://service.app-host.example/native/";
        // The Uri is read from the host activity's intent, so it takes precedence over the js
        // argument; http:/weex/x.js becomes bundleUrl weex/x.js and a url of host plus x.js.
        Uri mUri = getActivity().getIntent().getData();
        if (mUri != null) {
            bundleUrl=mUri.toString().replace("http:/","");
            url=host+mUri.toString().replace("http:/weex/","");
            Log.d("vh","uri: "+mUri.toString());
        } else {
            js = getArguments().getString("js");
            bundleUrl = "weex/"+js;
            url=host+js;
            Log.d("vh","js: "+bundleUrl+" / "+url);
        }
        options.put("bundleUrl", bundleUrl);
        // A missing rcmd argument reads as 0, so id is added only for a non-zero value.
        if (getArguments().getInt("rcmd") != 0) {
            options.put("id", getArguments().getInt("rcmd"));
        }
        mWXSDKInstance.renderByUrl("WXSample", url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that already has a parent cannot be returned again, so the container is detached
        // from its old parent when the view is recreated.
        if (mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }

        // The tab_mine event is pushed both here and in onCreate, so it counts every view creation
        // as well as the first creation.
        MicrospotUtils.pushCustomKVEvent(getContext(), "tab_mine");
        return mContainer;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Adds the Weex root to the container created in onCreate, so this works whether or not
        // onCreateView has run yet.
        mContainer.addView(view);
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

    @Override
    public void onResume() {
        super.onResume();
        // Fragment lifecycle calls are passed on to the Weex instance through its activity-named
        // hooks.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
    }
}
