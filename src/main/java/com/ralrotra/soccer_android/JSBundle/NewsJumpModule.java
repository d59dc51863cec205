/*
 * Gives Weex JS navigation shortcuts: the more-recommendations screen, the browse-history screen,
 * the home screen with a list selector extra, and a newcomer popup. Each method builds an Intent
 * or a popup from the page instance's context. The popup method also needs that context to be an
 * Activity, because it anchors the popup to that Activity's content view.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.BrowseRecordActivity;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.weexFix.NewPeoplePopup;

public class NewsJumpModule extends WXModule {
    @JSMethod(uiThread = true)
    public void jumpMoreRecommend(String planId,String matchId){
        Intent intent = new Intent(mWXSDKInstance.getContext(),MoreRecommedActivity.class);
        // planId and matchId arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException before any screen starts.
        intent.putExtra( "id", Integer.valueOf( planId ) );
        intent.putExtra( "recomid",Integer.valueOf( matchId ) );
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = true)
    public void jumpBrwonHistroy(String second,String three){
        Intent intent = new Intent(mWXSDKInstance.getContext(), BrowseRecordActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Kept as a field so the click listener, which runs after construction, can reach the popup to
     * dismiss it.
     */
    private NewPeoplePopup newPeoplePopup;
    @JSMethod
    public void showNewPeoplePup(){
        newPeoplePopup = new NewPeoplePopup(mWXSDKInstance.getContext(), v -> {
            switch (v.getId()) {
                case R.id.fubao_gz:
                    // The follow button opens the recharge Weex page when a user is logged in, and
                    // otherwise sends the user to registration.
                    if(UserManager.getInstance().isUserLogin()){
                        Intent intent = new Intent(mWXSDKInstance.getContext(),WeexActivity.class);
                        intent.putExtra("js","recharge.js");
                        intent.putExtra("fromweex","0");
                        mWXSDKInstance.getContext().startActivity(intent);
                    }else{
                        IntentUtil.redirectToNextActivity(mWXSDKInstance.getContext(), RegisterActivity.class);
                    }
                    break;
                case R.id.fubao_shut:
                    newPeoplePopup.dismiss();
                    break;
                default:
                    break;
            }
        });
        // The popup is neither focusable nor outside-touchable, so tapping outside does not close
        // it; only the close button does.
        newPeoplePopup.setFocusable(false);
        newPeoplePopup.setOutsideTouchable(false);
        newPeoplePopup.showAtLocation((android.view.View) ((Activity) mWXSDKInstance.getContext())
                        .findViewById(android.R.id.content),
                Gravity.CENTER, 0,
                0);
    }

    @JSMethod(uiThread = true)
    public void gotoTuidan(){
        Intent intent = new Intent(mWXSDKInstance.getContext(), HomeActivity.class);
        // Passes rcmdlist 3 to HomeActivity; RouterModule's home route passes 1 under the same
        // key.
        intent.putExtra("rcmdlist",3);
        mWXSDKInstance.getContext().startActivity(intent);
    }
}
