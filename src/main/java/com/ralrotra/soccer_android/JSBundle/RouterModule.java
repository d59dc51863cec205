/*
 * Turns a JS navigation request into an Activity launch. pushTo compares the requested screen name
 * with a fixed set of fully qualified names under another package prefix and loads the matching
 * class by reflection. It then starts that class through IntentUtil or a direct Intent, copying at
 * most one value from the request's params as an extra. Names outside the set do nothing, and a
 * class that cannot be loaded only prints a stack trace.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.ralrotra.soccer_android.Models.RouterInfo;
import com.ralrotra.soccer_android.Utils.IntentUtil;

public class RouterModule extends WXModule {

    /**
     * Shared target for the customer-service and phone-input routes, which differ only in the
     * value of the "user_center" extra.
     */
    private final String USERPAGE = "com.ralrotra.soccer_android.UserPage.UserBaseActivity";

    @JSMethod
    public void pushTo(RouterInfo routerInfo) {
        Gson gson = new Gson();
        Log.d("vh", gson.toJson(routerInfo));
        try {
            // A null name ends the call silently; the branches that read params expect getParams()
            // to be non-null.
            if (routerInfo.getTo_vc_name() == null) return;
            if ("com.arkcloud.soccer_android.RecommendPage.ExpertDetailActivity".equals(routerInfo.getTo_vc_name())) {
                // Swapping the package prefix maps the requested name onto this app's class, so
                // the expert route opens
                // com.ralrotra.soccer_android.RecommendPage.ExpertDetailActivity with expert_id
                // passed as "id".
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"id",routerInfo.getParams().getExpert_id());
            } else if ("com.arkcloud.soccer_android.RecommendPage.RecommendActivity".equals(routerInfo.getTo_vc_name())) {
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"id",routerInfo.getParams().getId());
            } else if ("com.arkcloud.soccer_android.MatchPage.View_V2.SingleMatchActivity".equals(routerInfo.getTo_vc_name())) {
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                // This extra is the match detail string under the key "match", not an id.
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"match",routerInfo.getParams().getMatch_detail_str());
            } else if ("com.arkcloud.soccer_android.RecommendPage.RcmdFilterPage.RcmdFilterActivity".equals(routerInfo.getTo_vc_name())) {
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                // The params' type value is passed under the key "newtag".
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"newtag",routerInfo.getParams().getType());
            } else if ("com.arkcloud.soccer_android.UserPage.LoginFragment".equals(routerInfo.getTo_vc_name())) {
                // The login route is not prefix-mapped; it always opens LoginNewActivity with no
                // extras.
                Class cls = Class.forName("com.ralrotra.soccer_android.UserPage.LoginPage_V2.LoginNewActivity");
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls);
            } else if ("com.arkcloud.soccer_android.UserPage.SettingActivity".equals(routerInfo.getTo_vc_name())){
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls);
            }else if ("com.arkcloud.soccer_android.UserPage.CustomerServiceFragment".equals(routerInfo.getTo_vc_name())){
                Class cls = Class.forName(USERPAGE);
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"user_center","customer");
            }else if ("com.arkcloud.soccer_android.UserPage.InputPhoneNumFragment".equals(routerInfo.getTo_vc_name())){
                Class cls = Class.forName(USERPAGE);
                IntentUtil.redirectToNextActivity(this.mWXSDKInstance.getContext(), cls,"user_center","phone");
            }else if("com.arkcloud.soccer_android.HomePage.HomeActivity".equals(routerInfo.getTo_vc_name())){
                Log.d("wxj","HomePage.HomeActivity");
                Class cls = Class.forName(routerInfo.getTo_vc_name().replace("com.arkcloud.", "com.ralrotra."));
                // Built directly rather than through IntentUtil so the integer extra rcmdlist 1
                // can be added.
                Intent intent = new Intent(mWXSDKInstance.getContext(), cls);
                intent.putExtra("rcmdlist",1);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
