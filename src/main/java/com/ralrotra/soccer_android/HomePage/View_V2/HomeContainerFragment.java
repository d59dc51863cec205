/*
 * Builds the home screen's tabbed pager. A network request for columns decides the tab titles and
 * pages, and the fragment's "data" argument either opens an ad screen or is passed on to the first
 * page. initTabList starts the request, and its answer or error leads to setViewPager. initView
 * fills data, which setViewPager then hands to HomeFragment. Each resume also asks the server for
 * version and feature flags, stores them in MyApp fields and may prompt for an update.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeFragment;
import com.ralrotra.soccer_android.HomePage.HomeNewFragment;
import com.ralrotra.soccer_android.HomePage.InformationNaviveFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.TabListInfo;
import com.ralrotra.soccer_android.Models.VersionWrapperInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeContainerFragment extends BaseFragment {

    @BindView(R.id.tl_home)
    TabLayout tlHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    private String[] tabsStr = {"首页" };
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment;

    private String data;
    /**
     * Set once the optional update check has run, so the skippable prompt is offered at most once
     * per fragment instance even though the check repeats on every resume.
     */
    boolean hasShowUopdate = false;

    /**
     * Columns from the last answer. It stays empty until one arrives, so an error leaves
     * setViewPager with only the two fixed pages.
     */
    private List<TabListInfo.ColumnListBean> mTabLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_container, container, false);
        ButterKnife.bind(this, view);
        // Tabs and pages are built when the request answers; on error only the fixed tabs are.
        initTabList();
        initView();
        return view;
    }

    /**
     * Error path: adds only the fixed tabs, then builds pages from whatever mTabLists holds.
     */
    private void initTabListX() {
        tlHome.setSmoothScrollingEnabled(true);
        tlHome.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabsStr.length; i++) {
            TabLayout.Tab tab = tlHome.newTab();
            tab.setText(tabsStr[i]);
            tlHome.addTab(tab);
        }
        setViewPager();

    }

    private void initTabList() {
        // The answer comes back through these AccountObservable callbacks, and the tab strip is
        // filled only there, so the screen shows no tabs until the answer or error arrives.
        AccountObservable<TabListInfo> observable = new AccountObservable<TabListInfo>(getContext()) {
            @Override
            protected void onResponse(TabListInfo tabListInfo) {
                // Kept for setViewPager, which builds one page per column after the first.
                mTabLists = tabListInfo.getColumn_list();
                tlHome.setSmoothScrollingEnabled(true);
                tlHome.setTabMode(TabLayout.MODE_SCROLLABLE);
                for (int i = 0; i < tabsStr.length; i++) {
                    TabLayout.Tab tab = tlHome.newTab();
                    tab.setText(tabsStr[i]);
                    tlHome.addTab(tab);
                }
                // Example: three columns A, B and C give the tabs [fixed, A, B, C].
                for (int i = 0; i < tabListInfo.getColumn_list().size(); i++) {
                    TabLayout.Tab tab = tlHome.newTab();
                    tab.setText(tabListInfo.getColumn_list().get(i).getName());
                    tlHome.addTab(tab);
                }
                setViewPager();
            }

            @Override
            protected void onErrors(Throwable e) {
                initTabListX();
            }
        };
        // Hands the request built by getTabLists to excuteRxJava, which reports through the
        // callbacks above.
        observable.excuteRxJava(observable.getTabLists());
    }

    /**
     * The page list is rebuilt on each call, so a view created again does not double the pages.
     */
    private void setViewPager() {
        // The screen closed before the answer came.
        if (getContext() == null) {
            return;
        }
        // Positions 0 and 1 are the two fixed pages; column pages follow from position 2.
        fragments.clear();
        homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // data is filled by initView, so initView must have run before this point, or HomeFragment
        // receives null.
        bundle.putString("data", data);
        homeFragment.setArguments(bundle);
        fragments.add(homeFragment);
        fragments.add(new HomeNewFragment());
        for (int i = 0; i < mTabLists.size(); i++) {
            InformationNaviveFragment matchFragment = new InformationNaviveFragment();
            Bundle bun = new Bundle();
            // Column 0 gets no page. With columns A, B and C the pages are [HomeFragment,
            // HomeNewFragment, B, C], which match the four tabs [fixed, A, B, C] by position, so
            // tab A opens HomeNewFragment.
            if (i > 0) {
                bun.putString("id", mTabLists.get(i).getId() + "");
                bun.putString("idName", mTabLists.get(i).getName());
                matchFragment.setArguments(bun);
                fragments.add(matchFragment);
            }

        }
        // getItem and getCount read the fragments list directly, so page count and order follow
        // whatever the list holds when the pager asks.
        vpHome.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Pager swipes move the tab selection, and the tab listener below moves the pager, so the
        // two stay in step in both directions.
        vpHome.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHome));
        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // torn down while switching between nearby tabs.
        vpHome.setOffscreenPageLimit(5);
        tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpHome.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Acts on the "data" argument once per view creation: "error" does nothing here, "adv" opens
     * the stored ad target, and any other value is only passed on to HomeFragment.
     */
    private void initView() {
        data = getArguments().getString("data");
        if ("error".equals(data)) {
        } else if ("adv".equals(data)) {
            // Nothing happens when no ad URL is stored. MyApp.showtype chooses between a Weex
            // screen (1) and a banner screen (2); any other value does nothing.
            if (MyApp.advUrl != null) {

                if (MyApp.showtype == 1) {
                    String urlJs[] = MyApp.advUrl.split("/");
                    Map<String, String> params = MyApp.advParam;
                    // Users who are not logged in are sent to registration instead of the ad.
                    if (!UserManager.getInstance().isUserLogin()) {
                        IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
                    } else if (urlJs.length > 0) {
                        Intent intent = new Intent(getContext(), WeexActivity.class);
                        // Only the last path segment is passed: for a URL ending in
                        // "/promo/page.js" the extra is "page.js".
                        intent.putExtra("js", urlJs[urlJs.length - 1]);
                        //这里需要把动态参数传递到weex中
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            // eid is sent as a long and id as an int, so their values must be
                            // numeric or parsing throws NumberFormatException; every other key
                            // stays a string.
                            if ("eid".equals(entry.getKey())) {
                                intent.putExtra(entry.getKey(), Long.parseLong(entry.getValue()));
                            } else if ("id".equals(entry.getKey())) {
                                intent.putExtra(entry.getKey(), Integer.parseInt(entry.getValue()));
                            } else {
                                intent.putExtra(entry.getKey(), entry.getValue());
                            }
                        }
                        startActivity(intent);
                    }
                } else if (MyApp.showtype == 2) {
                    // Type 2 hands the stored URL and name to BannerDisplayActivity.
                    Intent intent = new Intent(getContext(), BannerDisplayActivity.class);
                    intent.putExtra("url", MyApp.advUrl);
                    intent.putExtra("bannername", MyApp.advName);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version check repeats on every resume, not only on first display.
        getVersion();

    }

    /**
     * Stores server flags and version data in MyApp, then chooses between a forced and an optional
     * update prompt by comparing the server's codes with 61, the same value sent in the request.
     */
    private void getVersion() {
        AccountObservable<VersionWrapperInfo> observable = new AccountObservable<VersionWrapperInfo>(getContext()) {

            @Override
            protected void onResponse(VersionWrapperInfo versionWrapperInfo) {
                if (versionWrapperInfo.getFlagInfo().isShowActivity()) {
                    MyApp.activityShow = true;
                }else {
                    MyApp.activityShow=false;
                }
                MyApp.showShare = versionWrapperInfo.getFlagInfo().isShowShare();
                MyApp.version = versionWrapperInfo.getAppVersion().getAndroidVersionCode();
                MyApp.updateurl = versionWrapperInfo.getAppVersion().getAndroidDownloadUrl();

                // Forced path: when the minimum code exceeds 61, the dialog has no cancel button
                // and cannot be dismissed. The early return leaves hasShowUopdate false, so the
                // dialog appears again on each resume. getContext() is checked because the answer
                // may arrive after the fragment is detached.
                if (61 < versionWrapperInfo.getAppVersion().getAndroidMinVersionCode() && null != getContext()) {
                    new MaterialDialog.Builder(getContext()).title("您的版本过低，请更新！").positiveText("确定").positiveColor(getResources().getColor(R.color.red_e31010)).
                            onPositive((dialog, which) -> shareAppShop("com.example.soccer_android", versionWrapperInfo))
                            .cancelable(false).show();
                    return;
                }
                // Optional path: for example, a minimum of 60 and a current code of 63 shows the
                // skippable dialog once. With a current code of 61 or lower no dialog shows, but
                // the flag is still set.
                if (61 < versionWrapperInfo.getAppVersion().getAndroidVersionCode() && hasShowUopdate == false && null != getContext()) {
                    new MaterialDialog.Builder(getContext()).title("检测到新版本，是否更新?").positiveText("确定").positiveColor(getResources().getColor(R.color.red_e31010)).negativeText("取消").negativeColor(getResources().getColor(R.color.grey_a09d9d)).onNegative((dialog, which) -> {
                        dialog.dismiss();
                    }).onPositive((dialog, which) -> shareAppShop("com.example.soccer_android", versionWrapperInfo))
                            .cancelable(false).show();
                    hasShowUopdate = true;
                } else {
                    hasShowUopdate = true;
                }
            }

            // Errors are ignored, which leaves the MyApp values from any earlier answer in place.
            @Override
            protected void onErrors(Throwable throwable) {

            }
        };
        observable.excuteRxJava(observable.getVersionInfo("android", 61));
    }

    /**
     * Opens the download URL from the version answer with ACTION_VIEW, letting the system pick the
     * app that handles it.
     */
    public void shareAppShop(String appPkgName, VersionWrapperInfo versionWrapperInfo) {

        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(Uri.parse(versionWrapperInfo.getAppVersion().getAndroidDownloadUrl()));
        this.startActivity(it);
    }
}
