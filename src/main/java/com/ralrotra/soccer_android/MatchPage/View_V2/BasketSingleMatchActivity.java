/*
 * Shows one basketball match. It parses the match JSON passed in the launching intent, fills the
 * header with the league, start time, team names, logos and score, and hosts a one-page tab and
 * pager holding LiveBasketMatchFragment, which receives the same JSON. Two network requests start
 * at creation: one collects video sources for the popup behind the video icon, the other fetches a
 * live page URL that is loaded into the embedded WebView. The animation icon and the back button
 * switch between the blurred header and the WebView panel through isWebView. Rank updates arrive
 * as Level events over EventBus, and on destroy the activity leaves the match's IM group.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.BasketballListBean;
import com.ralrotra.soccer_android.Models.LiveUrlBean;
import com.ralrotra.soccer_android.Models.MatchLIveVideoInfo;
import com.ralrotra.soccer_android.Models.MatchLivePackBean;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Utils.OnIMUpdateListener;
import com.ralrotra.soccer_android.Utils.StringUtil;
import com.ralrotra.soccer_android.Widget.CustomView.LivePlayPopup;
import com.ralrotra.soccer_android.event.Level;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketSingleMatchActivity extends BasicActivity {

    @BindView(R.id.tl_match_info)
    TabLayout tlData;
    @BindView(R.id.vp_info)
    ViewPager vpData;
    @BindView(R.id.rl_title_invisible)
    RelativeLayout rlTitle;
    @BindView(R.id.al_match_title)
    AppBarLayout alMatch;

    @BindView(R.id.tv_away_team_invisible_first)
    TextView invisibaleAway;
    @BindView(R.id.tv_home_team_invisible_first)
    TextView invisibaleHome;
    @BindView(R.id.tv_score_invisible_first)
    TextView invisibaleScore;

    @BindView(R.id.tv_match_title)
    TextView tvTitle;
    @BindView(R.id.tv_match_start_time)
    TextView tvStartTime;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.img_away)
    ImageView imgAway;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.homelevel)
    TextView homelevel;
    @BindView(R.id.awaylevel)
    TextView awaylevel;

    @BindView(R.id.debugTV)
    TextView mDebugTv;
    @BindView(R.id.rl_blur)
    RelativeLayout rlBlur;
    @BindView(R.id.img_blur)
    ImageView imgblur;
    @BindView(R.id.img_animation)
    ImageView imgAnimation;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.rl_webview)
    RelativeLayout rlwebview;
    @BindView(R.id.scollerdocker)
    RelativeLayout mDocker;


    @BindView(R.id.mwebview)
    WebView mWebview;
    @BindView(R.id.progressBar)
    ProgressBar mProgress;
    @BindView(R.id.backNew)
    Button mBackNew;


    /**
     * Tab labels. setTablayout adds one tab per entry and setViewPager derives the offscreen page
     * limit from the length, so the count here must match the fragments added.
     */
    private String[] tabsStr = new String[]{"统计"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Match parsed from the intent JSON in onCreate; the network calls, tab tracking, the event
     * handler and onDestroy all read its match id or status from here.
     */
    private BasketballListBean.MatchListBean matchInfo;
    /**
     * Raw match JSON, kept so initTitleView can parse it again and the fragment can receive it as
     * its "marchinfo" argument.
     */
    private String json = "";
    private LiveBasketMatchFragment liveBasketMatchFragment;
    /**
     * True while the WebView panel is shown instead of the blurred header; the back button reads
     * it to choose between closing the panel and finishing.
     */
    private Boolean isWebView = false;
    /**
     * Live page URL from the getUrlAddress response; it stays null until that response arrives.
     */
    private String urladress;
    private int notifyID = 0;
    /**
     * Tab index from the "POSITION" extra, selected at the end of setViewPager.
     */
    private int tapposition;


    private OnIMUpdateListener onIMUpdateListener;

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnIMUpdateListener(OnIMUpdateListener listener) {
        onIMUpdateListener = listener;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backet_match);
        ButterKnife.bind(this);
        // getExtras() must be non-null and carry the match JSON under "match"; the same string is
        // parsed again in initTitleView and handed to the fragment.
        json = getIntent().getExtras().getString("match");
        tapposition =getIntent().getExtras().getInt("POSITION");
        // Registered here, unregistered in onStop, and registered again in onStart after a stop.
        EventBus.getDefault().register(this);
        Gson gson = new Gson();
        // Must run before the init calls below, since each of them reads matchInfo.
        matchInfo = gson.fromJson(json, new TypeToken<BasketballListBean.MatchListBean>() {
        }.getType());
        initTitleView();
        setTablayout();
        setViewPager();
        initMatchLiveWork();
        setAppBar();
        UserManager.getInstance().isUserLogin();
        getUrlAddress();


        // Opening the WebView panel drops SCROLL_FLAG_SCROLL from the docker, so it stops
        // scrolling away with the content while the page is shown.
        imgAnimation.setOnClickListener(v -> {
            MicrospotUtils.pushCustomKVEvent(getContext(),"score_cartoon");
            isWebView = !isWebView;
            ((AppBarLayout.LayoutParams) (mDocker.getLayoutParams())).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            rlBlur.setVisibility(View.GONE);
            rlwebview.setVisibility(View.VISIBLE);
        });
        // While the WebView panel is open, back restores the scroll and exit-until-collapsed flags
        // and the blurred header; otherwise it closes the activity.
        mBackNew.setOnClickListener(v -> {
            if (isWebView) {
                isWebView = !isWebView;
                ((AppBarLayout.LayoutParams) (mDocker.getLayoutParams())).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                rlBlur.setVisibility(View.VISIBLE);
                rlwebview.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
        // The popup gets newDta as it stands at the moment of the click; if the video request has
        // not answered yet, the list is still empty.
        imgVideo.setOnClickListener(view -> {
            LivePlayPopup mPop = new LivePlayPopup(BasketSingleMatchActivity.this);
            mPop.setData(newDta);
            mPop.showAtLocation((View) BasketSingleMatchActivity.this.findViewById(R.id.popdiv), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    /**
     * Video sources filled by the initMatchLiveWork response and read by the popup.
     */
    List<MatchLivePackBean> newDta = new ArrayList<>();

    /**
     * Requests video info for matchInfo's id. On success it appends all video sources first and
     * the group source last, so sources A and B plus group G give [A, B, G]. Errors are ignored
     * and leave the list unchanged.
     */
    private void initMatchLiveWork() {
        MatchObservable<MatchLIveVideoInfo> liveVideoInfoMatchObservable = new MatchObservable<MatchLIveVideoInfo>(getContext()) {
            @Override
            protected void onResponse(MatchLIveVideoInfo data) {
                MatchLivePackBean group_source = data.getGroup_source();
                List<MatchLivePackBean> video_sources = data.getVideo_sources();

                newDta.addAll(video_sources);
                newDta.add(group_source);
            }

            @Override
            protected void onErrors(Throwable throwable) {

            }
        };
        liveVideoInfoMatchObservable.excuteRxJava(liveVideoInfoMatchObservable.getMatchVideo(matchInfo.getMatch_id()));
    }

    /**
     * Fetches the live page URL for the match, then sets up the WebView with zoom, wide viewport
     * and overview mode and loads the URL; errors are only logged.
     */
    private void getUrlAddress() {
        MatchObservable<LiveUrlBean> liveUrlBeanMatchObservable = new MatchObservable<LiveUrlBean>(getContext()) {
            @Override
            protected void onResponse(LiveUrlBean data) {
                urladress = data.getLive_url();
                Log.d("urladress", urladress);
                WebSettings webSettings = mWebview.getSettings();
                // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                mWebview.loadUrl(urladress);
                //设置WebView自己处理页面跳转事件
                mWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        mWebview.loadUrl("javascript:function getClass(parent,sClass){var aEle=parent.getElementsByTagName('div');var aResult=[];var i=0;for(i<0;i<aEle.length;i++){if(aEle[i].className==sClass){aResult.push(aEle[i]);}};return aResult;}function hideOther() {getClass(document,'d-header sr-theme-lmt')[0].style.display='none';getClass(document,'d-app__event-button')[0].style.display='none';}");
                        mWebview.loadUrl("javascript:hideOther();");
                        mProgress.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            protected void onErrors(Throwable throwable) {
                Log.d("urladress", String.valueOf(throwable.getLocalizedMessage()));
            }
        };

        liveUrlBeanMatchObservable.excuteRxJava(liveUrlBeanMatchObservable.getLiveUrl(matchInfo.getMatch_id()));
    }


    private void setTablayout() {
        tlData.setSmoothScrollingEnabled(true);
        // One tab per label, in order, so tab index i lines up with fragment index i in
        // setViewPager.
        for (int i = 0; i < tabsStr.length; i++) {
            TabLayout.Tab tab = tlData.newTab();
            tab.setText(tabsStr[i]);
            tlData.addTab(tab);
        }

    }

    private void setViewPager() {

        // The fragment receives the unparsed JSON under "marchinfo" rather than the parsed object.
        liveBasketMatchFragment = new LiveBasketMatchFragment();

        fragments.add(liveBasketMatchFragment);
        Bundle bundle = new Bundle();
        bundle.putString("marchinfo", json);
        liveBasketMatchFragment.setArguments(bundle);

        vpData.bringToFront();
        vpData.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the same instances held in fragments, indexed by page position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Pager swipes drive tab selection through this listener, while the tab listener below
        // drives the pager, which keeps the two in step.
        vpData.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlData));
        // With one label this is 0, which ViewPager raises to its minimum of 1.
        vpData.setOffscreenPageLimit(tabsStr.length - 1);

        tlData.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports an event id made of tab position and match id, for example "0/12345" for
                // the first tab of match 12345.
                StatService.trackCustomEvent(BasketSingleMatchActivity.this, tab.getPosition() + "/" + matchInfo.getMatch_id());
                vpData.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The "POSITION" extra must be a valid tab index, which is only 0 with the single tab,
        // because getTabAt returns null for any other index.
        if (Build.VERSION.SDK_INT >= 19) {
            tlData.getTabAt(tapposition).select();
        }



    }

    private void setAppBar() {
        // The offset is 0 when the bar is fully expanded and falls to minus totalScrollRange when
        // it is collapsed. Within 50 px of full collapse, the compact title replaces the full one.
        // For example, a range of 400 gives a threshold of 350, so an offset of -360 shows rlTitle
        // and -300 shows tvTitle.
        alMatch.addOnOffsetChangedListener((appBarLayout, i) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            if (Math.abs(i) >= totalScrollRange - 50) {
                rlTitle.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            } else {
                rlTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the header from a fresh parse of json into a local matchInfo, which shadows the field
     * but holds the same data.
     */
    private void initTitleView() {
        if (json != null) {
            Gson gson = new Gson();
            BasketballListBean.MatchListBean matchInfo = gson.fromJson(json, new TypeToken<BasketballListBean.MatchListBean>() {
            }.getType());
            String title;
            if(matchInfo.getUt_info().getName()!=null){
                title = matchInfo.getUt_info().getName();
            }else{
                title = matchInfo.getUt_info().getName();
            }
            // Chinese names are cut to half the limit used for other names: 6 vs 12 for the league
            // title and 7 vs 14 for team names.
            if (StringUtil.isChinese(title)) {
                tvTitle.setText(StringUtil.subString(title, 6));
            } else {
                tvTitle.setText(StringUtil.subString(title, 12));
            }
            // uts is multiplied by 1000 as a long, treating it as seconds and giving milliseconds
            // without int overflow.
            tvStartTime.setText(DateUtil.dateTransmitsSub(matchInfo.getUts() * 1000L));
            String home;
            if(matchInfo.getTeam_info().getHome().getName()!=null){
                home = matchInfo.getTeam_info().getHome().getName();
            }else{
                home = matchInfo.getTeam_info().getHome().getName();
            }
            String away;
            if(matchInfo.getTeam_info().getAway().getName()!=null){
                away = matchInfo.getTeam_info().getAway().getName();
            }else{
                away = matchInfo.getTeam_info().getAway().getName();
            }
            // The full header and the compact collapsed title both get the same shortened names.
            if (StringUtil.isChinese(home)) {
                tvHome.setText(StringUtil.subString(home, 7));
                invisibaleHome.setText(StringUtil.subString(home, 7));
            } else {
                tvHome.setText(StringUtil.subString(home, 14));
                invisibaleHome.setText(StringUtil.subString(home, 14));
            }

            if (StringUtil.isChinese(away)) {
                tvAway.setText(StringUtil.subString(away, 7));
                invisibaleAway.setText(StringUtil.subString(away, 7));
            } else {
                tvAway.setText(StringUtil.subString(away, 14));
                invisibaleAway.setText(StringUtil.subString(away, 14));
            }
            tvMatchTime.setText(matchInfo.getStatus_info().getName());
            // Before the match starts (status name equal to the fixed label), both score views
            // show "VS". Otherwise they show the total as home:away, so 98 and 102 give "98:102".
            // They stay unchanged when no total exists.
            if ("未开始".equals(matchInfo.getStatus_info().getName()))
            {
                tvScore.setText("VS");
                invisibaleScore.setText("VS");
            }else{
                if(matchInfo.getPeriods().getTotal()!=null)
                {
                    tvScore.setText(matchInfo.getPeriods().getTotal().getHome() + ":" + matchInfo.getPeriods().getTotal().getAway());
                    invisibaleScore.setText(matchInfo.getPeriods().getTotal().getHome() + ":" + matchInfo.getPeriods().getTotal().getAway());
                }

            }

            // Logos show the default team icon while loading and on failure.
            Glide.with(this).load(matchInfo.getTeam_info().getHome().getPic()).apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default)).into(imgHome);
            Glide.with(this).load(matchInfo.getTeam_info().getAway().getPic()).apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default)).into(imgAway);

        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the IM group named "live_events:" plus the match id; the result is only logged.
        TIMGroupManager.getInstance().quitGroup("live_events:" + matchInfo.getMatch_id(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("notify", "quit: " + s);
            }

            @Override
            public void onSuccess() {
                Log.d("notify", "success");
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, when the activity is already registered, and
        // EventBus throws on a second register, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Unregistered while stopped, so Level events posted during that time are not delivered to
        // this activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread, so it may touch views. Each label is built from the status name,
     * the fixed rank label and the level carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Level level) {
        String status_name = matchInfo.getStatus_info().getName();
        homelevel.setText(status_name + "排名" + level.getHomeLevel());
        awaylevel.setText(status_name + "排名" + level.getAwayLevel());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };


}
