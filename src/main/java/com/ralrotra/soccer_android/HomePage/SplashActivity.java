/*
 * Runs the launch screen. It starts statistics, requests the home-page data and an advert, and
 * counts down four seconds before opening HomeActivity. The home data is serialized into a string
 * and passed on as the "data" extra, together with any "notify" extra this screen received.
 * HomeActivity is opened, and this screen finished, by a skip tap, the timer ending, a failed
 * home-data request, or a tap on an advert that has a link. A device report is sent on the first
 * launch only, and a custom account is reported when a stored user exists.
 */
package com.ralrotra.soccer_android.HomePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Models.FirstOpenPost;
import com.ralrotra.soccer_android.Models.HeadPageWrapperInfo;
import com.ralrotra.soccer_android.Models.LoadingPageInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.IntentUtil;

public class SplashActivity extends Activity {

    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tv_start_comedown)
    TextView tvStart;
    @BindView(R.id.img_adv)
    ImageView imgAdv;
    /**
     * Holds the JSON of the home-page response. It stays empty if the timer or the skip tap fires
     * before that response arrives.
     */
    private String data = "";
    private String datafromNotify = "";
    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is null when the launching intent has no "notify" extra. The value is passed
        // unchanged to HomeActivity on every path.
        datafromNotify = getIntent().getStringExtra("notify");
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.7");
        } catch (MtaSDkException e) {
        }
        loadData();
        loadPage();
        ButterKnife.bind(this);
        initView();
        initTime();
        // The flag in preference file "app" defaults to "true", so initOther runs on the first
        // launch and the flag is turned off right after.
        if ("true".equals(SPUtils.getInstance("app").getString("firstOpen", "true"))) {
            initOther();
            SPUtils.getInstance("app").put("firstOpen", "false");
        }
        initMTA();

    }


    /**
     * Nothing is reported when the stored user JSON is empty or an empty object. Otherwise the uid
     * is reported with the current epoch second as the last login and an expiry one hour later;
     * for example, nowSec 1700 gives an expiry of 5300.
     */
    private void initMTA() {
        String avatar = SPUtils.getInstance("fast_store").getString("avatar", "");
        if (!"".equals(avatar) && !"{}".equals(avatar)) {
            String uid = new Gson().fromJson(avatar, UserInfo.class).getUid();
            StatMultiAccount multiAccount = new StatMultiAccount(StatMultiAccount.AccountType.CUSTOM,uid);
            long nowSec = System.currentTimeMillis() / 1000;
            //最后一次登录时间戳
            multiAccount.setLastTimeSec(nowSec);
            //账号过期时间戳
            multiAccount.setExpireTimeSec(nowSec + 3600);
            StatService.reportMultiAccount(this, multiAccount);
        }
    }

    private void initOther() {
        String androidVersionCode = String.valueOf(61);
        // This is whole minutes since the epoch; for example, 125000 ms gives 2.
        String timestamp = String.valueOf(TimeUtils.getNowMills() / 1000 / 60);
        // The token is the lowercase MD5 hex of a fixed salt, the channel, the version code and
        // that minute value joined in this order.
        String token = EncryptUtils.encryptMD5ToString("YOUR_TOKEN_SALT" + MyApp.qudao + androidVersionCode + timestamp).toLowerCase();
        // Both callbacks are empty, so the result of the first-open post and any error from it are
        // ignored.
        RecommendObservable<Object> recommendObservable = new RecommendObservable<Object>(this) {
            @Override
            protected void onResponse(Object o) {
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        FirstOpenPost firstOpenPost = new FirstOpenPost();
        firstOpenPost.setToken(token);
        recommendObservable.excuteRxJava(recommendObservable.initPhoneData(firstOpenPost));


    }

    private void initTime() {
        // Runs four seconds in total with one-second ticks. The label shows whole seconds left by
        // integer division; for example, 2999 ms shows 2.
        countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvStart.setText(millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                tvStart.setText(0 + " 跳过");
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("notify", datafromNotify);
                startActivity(intent);
                finish();

            }

        };
        countDownTimer.start();
        tvStart.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("notify", datafromNotify);
            startActivity(intent);
            // Cancelling stops the pending onFinish, which would otherwise open a second
            // HomeActivity.
            countDownTimer.cancel();

            finish();
        });


    }

    private void initView() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(2000);
        imgStart.setAnimation(alphaAnimation);
    }

    private void loadData() {
        RecommendObservable headPageObservable = new RecommendObservable<HeadPageWrapperInfo>(this) {
            @Override
            protected void onResponse(HeadPageWrapperInfo headPageWrapperInfo) {
                // The skip label becomes visible only once the home data has arrived.
                tvStart.setVisibility(View.VISIBLE);
                data = new Gson().toJson(headPageWrapperInfo);
            }

            @Override
            protected void onErrors(Throwable e) {
                // On error, this opens HomeActivity at once with data "error", without waiting for
                // the timer. The timer is cancelled here.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.putExtra("data", "error");
                intent.putExtra("notify", datafromNotify);
                startActivity(intent);

                finish();

            }
        };

        headPageObservable.excuteRxJava(headPageObservable.getHeadPageInfo());

    }

    private void loadPage() {
        AccountObservable accountObservable = new AccountObservable<LoadingPageInfo>(this) {
            @Override
            protected void onResponse(LoadingPageInfo loadingPageInfo) {
                Log.d("vh", new Gson().toJson(loadingPageInfo));
                if (SplashActivity.this != null) {
                    LogUtils.dTag("splash", loadingPageInfo.getImgUrlAndroid());
                    Glide.with(getApplicationContext()).load(loadingPageInfo.getImgUrlAndroid()).into(imgAdv);
                }
                // Moves the advert and the countdown label in front of their siblings, so the
                // loaded advert shows and the label stays tappable above it.
                imgAdv.bringToFront();
                tvStart.bringToFront();
                imgAdv.setOnClickListener(v -> {
                    // A tap on an advert without a link does nothing. Otherwise the timer is
                    // cancelled, HomeActivity gets data "adv", and the advert's name, link, show
                    // type and parameters are left in MyApp's static fields.
                    if (loadingPageInfo.getLinkUrl() != null) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        IntentUtil.redirectToNextActivity(SplashActivity.this, HomeActivity.class, "data", "adv");
                        MyApp.advName = loadingPageInfo.getName();
                        MyApp.advUrl = loadingPageInfo.getLinkUrl();
                        MyApp.showtype = loadingPageInfo.getShowType();
                        MyApp.advParam = loadingPageInfo.getLinkParams();
                        finish();
                    }
                });
            }

            @Override
            protected void onErrors(Throwable e) {
                // An advert failure is only logged, and the countdown still leads to HomeActivity.
                Log.d("wxj", handleError(e));
            }
        };

        accountObservable.excuteRxJava(accountObservable.getLoadingPage());
    }
}
