/*
 * Hosts a Weex page inside a native screen. onCreate turns the launching intent into a bundle URL
 * and a render URL, collects the logged-in user's details and any present intent extras into an
 * options map, and asks a WXSDKInstance to render asynchronously. The instance hands its root view
 * back through onViewCreated, and the lifecycle methods forward to the instance and time the page
 * in StatService. MessageEvent and ShareEvent results arrive over EventBus, are kept in two flags,
 * and are pushed to the page as global events on every resume.
 */
package com.ralrotra.soccer_android.ManagerPage;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXRenderStrategy;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.MessageEvent;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.ShareEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the instance's render listener so the rendered view can replace the layout, and as the
 * nav bar setter, whose methods here decline every request.
 */
public class WeexActivity extends BasicActivity implements IWXRenderListener , IActivityNavBarSetter {
    private WXSDKInstance mWXSDKInstance;

    /**
     * onCreate reassigns the same value before use; render URLs are this prefix plus a page name.
     */
    private  String host="https://service.app-host.example/native/";
    /**
     * Prefix for StatService page names; js "planView.js" with id 7 gives "weex/planView.js/7".
     */
    private final  String path="weex/";
    private Uri mUri;
    /**
     * These flags hold the latest event result until the next onResume sends it to the page; they
     * start false and nothing here resets them.
     */
    private boolean paySuccess=false;
    private boolean shareSuccess=false;

    /**
     * Zero means the extra was absent, and such a value is left out of options.
     */
    private int id;
    private int pid;
    private int aiid;
    /**
     * Set only when the intent has no data URI, so pages opened by URI are tracked as "weex/".
     */
    private String js="";
    private String fromtype="";
    private int msgtype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weex);
        // Registering before the login check means an activity finished early is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        host="https://service.app-host.example/native/";
        Uri data = getIntent().getData();
        String bundleUrl;
        String url;
        if (data != null) {
            // With a data URI, the bundle URL keeps everything after "http:/", and the render URL
            // appends the part after "http:/weex/" to host.
            bundleUrl=data.toString().replace("http:/","");
            url=host+data.toString().replace("http:/weex/","");
        } else {
            // Without a data URI, extra "planView.js" gives bundle "weex/planView.js" and url host
            // + "planView.js".
            js =  getIntent().getStringExtra("js");
            bundleUrl = "weex/"+js;
            url=host+js;
        }
        Log.d("vh",bundleUrl+" "+url);


        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);

        Map<String, Object> options = new HashMap<>();

        // The page receives the user's identity and token through options rather than fetching
        // them itself.
        if(UserManager.getInstance().isUserLogin()){
            options.put("uid",UserManager.getInstance().getCurrentLoginUser().getUid());
            options.put("token",UserManager.getInstance().getCurrentLoginUser().getToken());
            options.put("avatar",UserManager.getInstance().getCurrentLoginUser().getAvatar());
            options.put("nick_name",UserManager.getInstance().getCurrentLoginUser().getNickName());
            options.put("intro",UserManager.getInstance().getCurrentLoginUser().getIntro());
        }else{
            // pages that may be opened without login
            if(url.contains("userAgreement") || url.contains("aboutus")
                    || url.contains("help") || url.contains("videoinfo")
                    || url.contains("scollWebTest") || url.contains("planView")
                    || url.contains("expertIntro") || url.contains("freeRcmdList")){

            }else{
                // Logged-out users are sent to registration; the return stops any render from
                // starting on a finishing activity.
                IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
                finish();
                return;
            }
        }

        String type=getIntent().getStringExtra("type");
        String logTag="typex";
        LogUtils.d(logTag,type);
        // A money of exactly 0 is treated as absent and not passed.
        float money=getIntent().getFloatExtra("money",0);
        String version=getIntent().getStringExtra("version");
        String fromweex=getIntent().getStringExtra("fromweex");
        long eid=getIntent().getLongExtra("eid",0);
        id=getIntent().getIntExtra("id",0);
        pid=getIntent().getIntExtra("pid",0);
        aiid=getIntent().getIntExtra("ai_rid",0);
        fromtype=getIntent().getStringExtra("fromtype");
        String oddlist=getIntent().getStringExtra("oddlist");
        // position and index default to -1 so that 0 can still be passed as a real value.
        int position=getIntent().getIntExtra("position",-1);
        msgtype=getIntent().getIntExtra("index",-1);
        options.put("bundleUrl", bundleUrl);
        String qrurl=getIntent().getStringExtra("qrurl");

        if(type!=null && !"".equals(type)){
            options.put("type",type);
        }

        if(qrurl!=null && !"".equals(qrurl)){
            options.put("qrurl",qrurl);
        }

        if(oddlist!=null && !"".equals(oddlist)){
            options.put("oddlist",oddlist);
        }

        if(position!=-1){
            options.put("position",position);
        }

        if(money!=0){
            options.put("money",money);
        }

        if(version!=null && !"".equals(version)){
            options.put("version",version);
        }

        if(fromweex!=null && !"".equals(fromweex)){
            options.put("fromweex",fromweex);
        }

        if(id!=0){
            options.put("id",id);
        }

        if(eid!=0){
            options.put("eid",eid);
        }

        if(pid!=0){
            options.put("pid",pid);
        }

        // ai_rid is written under the key "id", so a non-zero value replaces the id put just
        // above.
        if(aiid!=0){
            options.put("id",aiid);
        }

        if(fromtype!=null ){
        }

        if(msgtype!=-1){
            options.put("index",msgtype);
        }

        if(fromtype!=null && !"".equals(fromtype)){
            options.put("fromtype",fromtype);
        }

        Log.d("aidetail","aiid: "+aiid);

        mWXSDKInstance.registerRenderListener(this);
        // APPEND_ASYNC returns at once; the view arrives later through onViewCreated, and failures
        // through onException.
        mWXSDKInstance.renderByUrl("WXSample", url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Replaces the activity_weex layout set in onCreate with the Weex root view.
        setContentView(view);
    }

    /**
     * Render success, refresh and exception callbacks take no action here.
     */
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
    protected void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }

        //StatService统计
        if("planView.js".equals(js)){
            StatService.trackBeginPage(this,path+js+"/"+id);
        }else{
            StatService.trackBeginPage(this,path+js);
        }
        if(mWXSDKInstance != null){
            Map<String,Object> mapPay = new HashMap<>();
            mapPay.put("result", paySuccess);
            Map<String,Object> mapShare = new HashMap<>();
            mapShare.put("result", shareSuccess);
            // Both events fire on every resume, including the first, so the page sees false until
            // an event arrives, and a stored true is sent again on later resumes.
            mWXSDKInstance.fireGlobalEventCallback("restart", mapPay);
            mWXSDKInstance.fireGlobalEventCallback("hongbaoShare", mapShare);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unregistered the page; pay and share results after its return must reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }

        //StatService统计
        if("planView.js".equals(js)){
            StatService.trackEndPage(this,path+js+"/"+id);
        }else{
            StatService.trackEndPage(this,path+js);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }

        // Between onStop and onRestart the activity receives no EventBus events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Each nav bar method returns false without acting on its title or URL.
     */
    @Override
    public boolean setNavBarLeftItem(String title) {
        return false;
    }

    @Override
    public boolean setNavBarRightItem(String title) {
        return false;
    }

    @Override
    public boolean setNavBarMoreItem(String title) {
        return false;
    }

    @Override
    public boolean setNavBarTitle(String title) {
        return false;
    }

    @Override
    public boolean clearNavBarLeftItem(String title) {
        return false;
    }

    @Override
    public boolean clearNavBarRightItem(String title) {
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String title) {
        return false;
    }

    @Override
    public boolean push(String url) {
        return false;
    }

    @Override
    public boolean pop(String url) {
        return false;
    }

    /**
     * MAIN delivery writes the flags on the thread that reads them in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMessageEvent(MessageEvent event) {
        paySuccess=event.isSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareMessageEvent(ShareEvent event) {
        // The ShareEvent's isMessage value is stored as the share result.
        shareSuccess=event.isMessage();
    }
}
