/*
 * Shows one football match: a header with league, teams, crests, score and clock, six data tabs in
 * a pager, an embedded live-score web page and a video-source popup. The match comes in the intent
 * in one of three forms: a SingleMatchInfo, its JSON string, or only a match_id that getMatchInfo
 * looks up over the network. Each path ends with the match turned into JSON on a worker thread and
 * posted to MatchHandler. On the main thread, MatchHandler builds the tab pages and fills the
 * header from that same string. onCreate also joins the match's IM group, which onDestroy leaves,
 * and the activity receives Level and IMCustomEvent bus events while it is registered between
 * onCreate or onRestart and onStop.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ralrotra.soccer_android.Models.IMCustomEvent;
import com.ralrotra.soccer_android.Models.LiveUrlBean;
import com.ralrotra.soccer_android.Models.MatchInfo;
import com.ralrotra.soccer_android.Models.MatchLIveVideoInfo;
import com.ralrotra.soccer_android.Models.MatchLivePackBean;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Utils.OnIMUpdateListener;
import com.ralrotra.soccer_android.Utils.StringUtil;
import com.ralrotra.soccer_android.Widget.CustomView.LivePlayPopup;
import com.ralrotra.soccer_android.event.Level;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleMatchActivity extends BasicActivity {

    /**
     * The scroll flags on its AppBarLayout params change when the web view panel opens and again
     * when it closes.
     */
    @BindView(R.id.scollerdocker)
    RelativeLayout mDocker;
    /**
     * Panel holding mWebview; it is shown in place of rlBlur while isWebView is true.
     */
    @BindView(R.id.rl_webview)
    RelativeLayout rlwebview;
    @BindView(R.id.debugTV)
    TextView mDebugTv;
    @BindView(R.id.backNew)
    Button mBackNew;
    @BindView(R.id.mwebview)
    WebView mWebview;
    @BindView(R.id.progressBar)
    ProgressBar mProgress;
    @BindView(R.id.tv_match_title)
    TextView tvTitle;
    @BindView(R.id.tv_match_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;

    @BindView(R.id.tl_match_info)
    TabLayout tlData;
    @BindView(R.id.vp_info)
    ViewPager vpData;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_away)
    ImageView imgAway;
    @BindView(R.id.img_blur)
    ImageView imgblur;

    /**
     * These duplicates of the team and score texts sit in rlTitle, the compact row shown once the
     * app bar is nearly collapsed, and initTitleView writes them with the same values as the full
     * header.
     */
    @BindView(R.id.tv_home_team_invisible_first)
    TextView invisibaleHome;
    @BindView(R.id.tv_away_team_invisible_first)
    TextView invisibaleAway;
    @BindView(R.id.tv_score_invisible_first)
    TextView invisibaleScore;
    @BindView(R.id.al_match_title)
    AppBarLayout alMatch;
    @BindView(R.id.rl_title_invisible)
    RelativeLayout rlTitle;



    @BindView(R.id.img_animation)
    ImageView imgAnimation;
    @BindView(R.id.rl_blur)
    RelativeLayout rlBlur;
    @BindView(R.id.img_video)
    ImageView imgVideo;

    /**
     * Filled by onMessageEvent with the league name followed by each team's rank from a Level
     * event.
     */
    @BindView(R.id.homelevel)
    TextView homelevel;
    @BindView(R.id.awaylevel)
    TextView awaylevel;

    /**
     * Set from outside through the setter and called by onIMCustomEvent; while it is null, group
     * messages are ignored.
     */
    private OnIMUpdateListener onIMUpdateListener;
    /**
     * Video sources from initMatchLiveWork followed by the group source; it stays empty until that
     * response arrives and is handed to LivePlayPopup on each video click.
     */
    List<MatchLivePackBean>newDta=new ArrayList<>();

    public void setOnIMUpdateListener(OnIMUpdateListener onIMUpdateListener) {
        this.onIMUpdateListener = onIMUpdateListener;
    }

    private static final String TAG = "SingleMatchActivity";
    private SingleMatchInfo matchInfo;
    /**
     * Tab titles; index i here pairs with index i of fragments in setViewPager, and the array
     * length also sets the pager's offscreen page limit.
     */
    private String[] tabsStr = {"情报", "分析", "阵容", "统计", "指数", "推荐\uD83D\uDD25"};

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private AnalyseFragment analyse;
    private BetContainerFragment bet;
    private LiveMatchFragment live;
    private PlayersFragment players;
    private RecommendFragment recommend;
    private IntelligenceFragment mIntelligenceFragment;
    /**
     * True while the web view panel replaces the blurred header; the back button reads it to
     * choose between closing the panel and finishing.
     */
    private Boolean isWebView = false;
    private String json = "";
    private String urladress;
    private int notifyID = 0;
    /**
     * Tab index from the intent extra POSITION, selected only after the pager is built in
     * setViewPager.
     */
    private int tapposition;
    /**
     * Created with the activity on the main thread, so its messages are handled there, which lets
     * worker threads hand results to the views.
     */
    MatchHandler handler = new MatchHandler(this);

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_match);
        ButterKnife.bind(this);
        // Three ways in: a SingleMatchInfo object, its JSON string, or a bare match_id with no
        // match object at all.
        if (getIntent().getExtras() != null) {
            Serializable serializable = getIntent().getExtras().getSerializable("match");
            if (serializable != null) {
                if (serializable instanceof SingleMatchInfo) {
                    matchInfo = (SingleMatchInfo) getIntent().getExtras().getSerializable("match");
                } else if (serializable instanceof String) {
                    // The JSON string is parsed into a SingleMatchInfo so that matchInfo has the
                    // same type on both of the first two paths.
                    json = getIntent().getExtras().getString("match");
                    Type obj = new TypeToken<SingleMatchInfo>() {}.getType();
                    matchInfo = new Gson().fromJson(json, obj);
                }
                // JSON conversion happens off the main thread and the result is posted through
                // handler, so setViewPager and initTitleView run later on the main thread, not
                // inside onCreate.
                new Thread(() -> {
                    Message msg = Message.obtain();
                    msg.obj = new Gson().toJson(matchInfo);
                    handler.sendMessage(msg);
                }).start();
            } else {
                // Only the id is known here, so matchInfo starts as a shell holding just that id,
                // and the calls below read only getId until getMatchInfo replaces it.
                long matchId = getIntent().getExtras().getLong("match_id");
                Log.e(TAG, "onCreate: " + matchId);
                matchInfo = new SingleMatchInfo();
                matchInfo.setId(matchId);
                getMatchInfo();
            }
        }
        tapposition = getIntent().getExtras().getInt("POSITION");
        // This registration pairs with the unregister in onStop; onRestart registers again after
        // each stop.
        EventBus.getDefault().register(this);
        // Joins the match's live-events IM group, whose messages tell of new match events.
        TIMGroupManager.getInstance().applyJoinGroup("live_events:" + matchInfo.getId(), "", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("notify", "join: " + s);
            }

            @Override
            public void onSuccess() {
            }
        });
        // Tabs are added now, but the pager and the tab selection listener come later in
        // setViewPager, so selecting a tab moves no page until then.
        setTablayout();
        // These three network requests are keyed only by the match id, so they can start before
        // the full match data exists.
        initMatchLiveWork();
        setAppBar();

        UserManager.getInstance().isUserLogin();

        getUrlAddress();

        // This listener is replaced by the one set in initTitleView once the match data has been
        // handled.
        imgAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicrospotUtils.pushCustomKVEvent(getContext(), "score_cartoon");
                isWebView = !isWebView;
                // Opening the panel switches the docker's scroll flags to another value, and the
                // back button restores the earlier one when it closes the panel.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mDocker.getLayoutParams();
                params.setScrollFlags(2);
                rlBlur.setVisibility(View.GONE);
                rlwebview.setVisibility(View.VISIBLE);
            }
        });
        // Back first closes the web view panel if it is open, restoring the blurred header and
        // scroll flags; only a press with the panel closed finishes the activity.
        mBackNew.setOnClickListener(v ->{
                if (isWebView) {
                    isWebView = !isWebView;
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mDocker.getLayoutParams();
                    params.setScrollFlags(3);
                    rlBlur.setVisibility(View.VISIBLE);
                    rlwebview.setVisibility(View.GONE);
                } else
                    finish();
        });

        imgVideo.setOnClickListener(v->{
            // newDta stays empty until the video response arrives, so a click before then gives
            // the popup an empty list.
            LivePlayPopup livePlayPopup=new LivePlayPopup(this);
            livePlayPopup.setData(newDta);
            livePlayPopup.showAtLocation((View) findViewById(R.id.popdiv), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }


    /**
     * 获取比赛信息
     * 一进来会传递matchId进来再去获取信息
     */
    private void getMatchInfo() {
        // onResponse merges the match's game info with its team info and time into one
        // SingleMatchInfo, because the header code reads all three from that object.
        MatchObservable<MatchInfo> observable = new MatchObservable<MatchInfo>(getContext()) {
            @Override
            protected void onResponse(MatchInfo response) {
                Log.e(TAG, "onResponse: "+response.toString() );
                SingleMatchInfo info = response.getMatch_info().getGame_info();
                info.setTeams(response.getMatch_info().getTeam_info());
                info.setTime(response.getMatch_info().getTime());
                // Replacing the id-only shell here gives later readers, such as onMessageEvent and
                // the tab listener, the full match object.
                matchInfo = info;
                new Thread(() -> {
                    Message msg = Message.obtain();
                    msg.obj = new Gson().toJson(info);
                    handler.sendMessage(msg);
                }).start();
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        observable.excuteRxJava(observable.getMatchInfo(matchInfo.getId(), 1));

    }

    /**
     * 初始化视频流
     */
    private void initMatchLiveWork() {

        MatchObservable<MatchLIveVideoInfo> observable = new MatchObservable<MatchLIveVideoInfo>(getContext()) {
            @Override
            protected void onResponse(MatchLIveVideoInfo response) {
                // Video sources are appended first and the group source last, so the popup
                // receives them in that order; on error newDta stays empty.
                MatchLivePackBean groups = response.getGroup_source();
                List<MatchLivePackBean> lives = response.getVideo_sources();
                newDta.addAll(lives);
                newDta.add(groups);
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        observable.excuteRxJava(observable.getMatchVideo(matchInfo.getId()));

    }

    private void getUrlAddress() {
        MatchObservable<LiveUrlBean> observable = new MatchObservable<LiveUrlBean>(getContext()) {
            @Override
            protected void onResponse(LiveUrlBean response) {
                // The web view is configured and loaded only once this URL arrives, so until then
                // it stays blank behind the progress bar.
                urladress = response.getLive_url();
                Log.d("urladress", urladress);
                WebSettings webSettings = mWebview.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                mWebview.loadUrl(urladress);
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
                        // After each finished load, a script defines getClass, which collects div
                        // elements whose class name matches exactly, and hideOther, which hides
                        // the first matching header div and the first event-button div.
                        String js = new StringBuilder()
                                .append("javascript:function getClass(parent,sClass){var aEle=parent.getElementsByTagName('div');var aResult=[];var i=0;for(i<0;i<aEle.length;i++){if(aEle[i].className==sClass){aResult.push(aEle[i]);}};return aResult;}function hideOther() {getClass(document,'d-header sr-theme-lmt')[0].style.display='none';getClass(document,'d-app__event-button')[0].style.display='none';}")
                                .toString();
                        // The definitions must be loaded before the call on the next line, because
                        // hideOther exists in the page only after that script has run.
                        mWebview.loadUrl(js);
                        mWebview.loadUrl("javascript:hideOther();");
                        // The progress bar is hidden only after the page and the injected script
                        // have been loaded.
                        mProgress.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            protected void onErrors(Throwable e) {
                // On error, urladress stays unset and the web view never loads a page.
                Log.d("urladress", String.valueOf(e.getLocalizedMessage()));
            }
        };
        observable.excuteRxJava(observable.getLiveUrl(matchInfo.getId()));
    }

    /**
     * 初始化tabLayout
     */
    private void setTablayout() {
        // One tab is added per title, in array order, which fixes the index that setViewPager's
        // fragment list must match.
        tlData.setSmoothScrollingEnabled(true);
        for (int i = 0; i < tabsStr.length; i++) {
            TabLayout.Tab tab = tlData.newTab();
            tab.setText(tabsStr[i]);
            tlData.addTab(tab);
        }
    }

    /**
     * 初始化viewPager和viewpager适配器
     *
     * @param marchinfo
     */
    private void setViewPager(String marchinfo) {
        analyse = new AnalyseFragment();
        bet = new BetContainerFragment();
        live = new LiveMatchFragment();
        players = new PlayersFragment();
        recommend = new RecommendFragment();
        mIntelligenceFragment = new IntelligenceFragment();
        fragments.add(mIntelligenceFragment);
        fragments.add(analyse);
        fragments.add(players);
        fragments.add(live);
        fragments.add(bet);
        fragments.add(recommend);
        // One Bundle carrying the same match JSON under the key marchinfo is given to all six
        // pages.
        Bundle bundle = new Bundle();
        bundle.putString("marchinfo", marchinfo);
        analyse.setArguments(bundle);
        bet.setArguments(bundle);
        live.setArguments(bundle);
        players.setArguments(bundle);
        recommend.setArguments(bundle);
        mIntelligenceFragment.setArguments(bundle);

        vpData.bringToFront();
        // The adapter serves pages straight from fragments, so each page position equals its list
        // index and its tab index.
        vpData.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Together with the tab listener below, this forms a two-way link: swiping updates the tab
        // strip, and selecting a tab moves the pager.
        vpData.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlData));
        // With six titles the limit is five, so every page other than the current one is kept
        // alive offscreen.
        vpData.setOffscreenPageLimit(tabsStr.length - 1);
        tlData.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection logs an event named by tab index and match id; for example, the
                // third tab of match 12345 logs 2/12345.
                StatService.trackCustomEvent(SingleMatchActivity.this, tab.getPosition() + "/" + matchInfo.getId());
                vpData.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The saved tab is selected only on API 19 and above; on older versions the first tab
        // added stays selected.
        if (Build.VERSION.SDK_INT >= 19) {
            tlData.getTabAt(tapposition).select();
        }

    }

    /**
     * 滑动的时候吧顶端的情况给显示出来
     */
    private void setAppBar() {
        // The compact row replaces the league title once the bar is within 50 pixels of fully
        // collapsed; with a scroll range of 300, offsets from -250 to -300 show rlTitle, and
        // offsets from -249 upward show tvTitle.
        alMatch.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            if (Math.abs(verticalOffset) >= totalScrollRange - 50) {
                rlTitle.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            } else {
                rlTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * 初始化标题布局
     */
    private void initTitleView(String json) {
        // Parses its own copy of the match from the string rather than reading matchInfo.
        if (json != null) {
            Gson gson = new Gson();
            Type obje = new TypeToken<SingleMatchInfo>() {
            }.getType();
            SingleMatchInfo info = gson.fromJson(json, obje);
            String leaname;
            // The league name prefers the short Chinese name and falls back to the plain name when
            // that is null.
            if (info.getUniquetournament().getNameCHSShort() != null) {
                leaname = info.getUniquetournament().getNameCHSShort();
            } else {
                leaname = info.getUniquetournament().getName();
            }
            // Names judged Chinese are cut by StringUtil.subString with limit 6, and all others
            // with limit 12.
            if (StringUtil.isChinese(leaname)) {
                tvTitle.setText(StringUtil.subString(leaname, 6));
            } else {
                tvTitle.setText(StringUtil.subString(leaname, 12));
            }

            // Uts is multiplied by 1000L, treating it as seconds and giving a long millisecond
            // value for the date formatter.
            tvStartTime.setText(DateUtil.dateTransmitsSub(info.getTime().getUts() * 1000L));

            String homeName;
            // Team names prefer the Chinese name and fall back to the plain name when that is
            // null, as the league name does.
            if (info.getTeams().getHome().getNameCHS() != null) {
                homeName = info.getTeams().getHome().getNameCHS();
            } else {
                homeName = info.getTeams().getHome().getName();
            }

            String awayName;
            if (info.getTeams().getAway().getNameCHS() != null) {
                awayName = info.getTeams().getAway().getNameCHS();
            } else {
                awayName = info.getTeams().getAway().getName();
            }

            // Team names use limits 7 and 14, and each result is written to both the full header
            // and the compact row.
            if (StringUtil.isChinese(homeName)) {
                tvHome.setText(StringUtil.subString(homeName, 7));
                invisibaleHome.setText(StringUtil.subString(homeName, 7));
            } else {
                tvHome.setText(StringUtil.subString(homeName, 14));
                invisibaleHome.setText(StringUtil.subString(homeName, 14));
            }
            if (StringUtil.isChinese(awayName)) {
                tvAway.setText(StringUtil.subString(awayName, 7));
                invisibaleAway.setText(StringUtil.subString(awayName, 7));
            } else {
                tvAway.setText(StringUtil.subString(awayName, 14));
                invisibaleAway.setText(StringUtil.subString(awayName, 14));
            }
            // A match time of zero or less shows the status text, with one status value swapped
            // for a different label; a positive time counts whole minutes, so 2730 and 2759 both
            // show as 45'.
            if (info.getMatchTime() <= 0) {
                if ("点球决胜后".equals(info.getStatus())) {
                    tvMatchTime.setText("常规时间");
                } else {
                    tvMatchTime.setText(info.getStatus());
                }
            } else {
                int minute = info.getMatchTime() / 60;
                tvMatchTime.setText(String.valueOf(minute) + "'");
            }

            //状态
            String status = DateUtil.matchLivingTime(info.getTime().getUts());
            if ("未开".equals(status)) {//未开始
                tvScore.setText("VS");
                invisibaleScore.setText("VS");
            } else {
                if (info.getPeriods() != null) {
                    if (info.getPeriods().getFt() != null) {
                        tvScore.setText(info.getPeriods().getFt().getHome() + " : " + info.getPeriods().getFt().getAway());
                        invisibaleScore.setText(info.getPeriods().getFt().getHome() + " : " + info.getPeriods().getFt().getAway());
                    } else if (info.getResult() != null) {
                        tvScore.setText(info.getResult().getHome() + " : " + info.getResult().getAway());
                        invisibaleScore.setText(info.getResult().getHome() + " : " + info.getResult().getAway());
                    } else {
                        tvScore.setText("暂缺");
                        invisibaleScore.setText("暂缺");
                    }
                } else if(info.getResult()!=null) {
                    tvScore.setText(info.getResult().getHome() + " : " + info.getResult().getAway());
                    invisibaleScore.setText(info.getResult().getHome() + " : " + info.getResult().getAway());
                }else {
                    tvScore.setText("暂缺");
                    invisibaleScore.setText("暂缺");
                }
            }
            // Crests are loaded by team uid, with the default team icon shown both while loading
            // and on failure.
            Glide.with(this)
                    .load("http://crest.example/ls/crest/big/" + info.getTeams().getHome().getUid() + ".png")
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default))
                    .into(imgHome);
            Glide.with(this)
                    .load("http://crest.example/ls/crest/big/" + info.getTeams().getAway().getUid() + ".png")
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default))
                    .into(imgAway);
        }

        // Replaces the listener set in onCreate, so once data has arrived, tapping the animation
        // opens ScoreWebViewActivity with matchInfo's live URL instead of the in-page panel.
        imgAnimation.setOnClickListener(v -> {
            IntentUtil.redirectToNextActivity(this, ScoreWebViewActivity.class, "url", matchInfo.getLiveUrl());
        });

    }


    /**
     * Static, and holding the activity only through a WeakReference, so a pending message does not
     * keep a finished activity alive; messages that arrive after the activity is collected are
     * dropped.
     */
    public static class MatchHandler extends Handler {
        private WeakReference<SingleMatchActivity> activity;

        public MatchHandler(SingleMatchActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SingleMatchActivity target = activity.get();
            if (target != null) {
                // Both senders in this class put a JSON string of a SingleMatchInfo in msg.obj,
                // and the same string feeds the pages and the header.
                target.setViewPager((String) msg.obj);
                target.initTitleView((String) msg.obj);
            }
        }
    }

    //离开页面时退出比赛直播群
    @Override
    protected void onDestroy() {
        // Leaves the group joined in onCreate, using the same name built from the match id.
        super.onDestroy();
        TIMGroupManager.getInstance().quitGroup("live_events:" + matchInfo.getId(), new TIMCallBack() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Level level) {
        // Uses the plain league name, not the short Chinese name the title prefers, followed by
        // each team's rank from the event.
        String leaname=matchInfo.getUniquetournament().getName();
        homelevel.setText(leaname+"排名"+level.getHomeLevel());
        awaylevel.setText(leaname+"排名"+level.getAwayLevel());
    }

    /**
     * A message of the match's live-events group tells the registered tab (LiveMatchFragment)
     * to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMCustomEvent(IMCustomEvent event) {
        // Only messages whose conversation peer equals this match's group name trigger an update,
        // so events from other groups are ignored.
        if (onIMUpdateListener != null && ("live_events:" + matchInfo.getId()).equals(event.getMsg().getConversation().getPeer())) {
            onIMUpdateListener.onUpdate();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registering again here is needed because onStop unregistered; the first start is covered
        // by the registration in onCreate.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onCreate or onRestart. After onStop no further Level
        // events are delivered to this activity.
        EventBus.getDefault().unregister(this);
    }
}
