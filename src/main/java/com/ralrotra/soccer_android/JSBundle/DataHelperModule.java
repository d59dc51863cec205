/*
 * Gives Weex JS two lookups, each answered through a JS callback. One returns the logged-in user
 * from UserManager. The other reads saved recommendation filter settings from preferences as JSON,
 * parses them with Gson, and turns comma-separated id lists into dash-separated ones before
 * returning them.
 */
package com.ralrotra.soccer_android.JSBundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.RcmdWeexFilterInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Utils.PrefsHelper;

public class DataHelperModule extends WXModule {
    @JSMethod(uiThread = true)
    public void getUserInfo(JSCallback callback) {
        if (UserManager.getInstance().isUserLogin()) {
            callback.invoke(UserManager.getInstance().getCurrentLoginUser());
        } else {
            // When no one is logged in, JS still gets an object back: an empty UserInfo.
            callback.invoke(new UserInfo());
        }
    }

    @JSMethod(uiThread = true)
    public void getPlanSortParams(String landingPage, JSCallback callback) {
        // The key is "rcmddata" plus the landing page, so "home" gives "rcmddatahome"; a missing
        // entry comes back as null.
        String rcmdfilterinfo = PrefsHelper.getString(mWXSDKInstance.getContext(), "rcmddata" + landingPage, null);
        Gson gson = new Gson();
        RcmdWeexFilterInfo rcmdWeexFilterInfo = gson.fromJson(rcmdfilterinfo, new TypeToken<RcmdWeexFilterInfo>() {
        }.getType());
        // When nothing is stored, Gson yields null and the method returns without invoking the
        // callback, so JS never gets a reply.
        if (rcmdWeexFilterInfo == null) return;
        if (rcmdWeexFilterInfo.getTag_ids() != null) {
            // For example, "3,7,12" becomes "3-7-12".
            rcmdWeexFilterInfo.setTag_ids(rcmdWeexFilterInfo.getTag_ids().replace(",", "-"));
        }
        if (rcmdWeexFilterInfo.getLeaguetag_ids() != null) {
            rcmdWeexFilterInfo.setLeaguetag_ids(rcmdWeexFilterInfo.getLeaguetag_ids().replace(",", "-"));
        }
        callback.invoke(rcmdWeexFilterInfo);
    }

}
