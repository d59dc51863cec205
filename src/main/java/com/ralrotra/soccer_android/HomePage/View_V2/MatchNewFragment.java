/*
 * Runs the match screen: a three-tab TabLayout kept in step with a ViewPager whose pages come from
 * fragmentArrayList, plus a filter button that is visible only on the first page. Tab taps move
 * the pager, and pager changes move the tab indicator and update currentPage, so the two listeners
 * together keep the tab, the page and currentPage in agreement. The filter button reads the
 * selected date from allMatchFragment and sends it, with currentPage, to the filter activity. A
 * visitor login path saves account fields to preferences, then logs into the IM SDK with the saved
 * uid and token, and sets MyTIMManager.IM_CONNECTED when that succeeds.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.FilterPage.View_V2.MatchFilterNewActivity;
import com.ralrotra.soccer_android.HomePage.BasketballFragment;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.FakePost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.TIM.MyTIMManager;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Utils.PrefsHelper;

import java.util.ArrayList;

public class MatchNewFragment extends BaseFragment {
    // IM SDK app id
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * These three views are filled by ButterKnife.bind in onCreateView and set back to null by
     * MatchNewFragment_ViewBinding.unbind, so use them only while the view exists.
     */
    @BindView(R.id.tl_match_cate)
    TabLayout tlMatch;
    @BindView(R.id.vp_match)
    ViewPager vpMatch;
    @BindView(R.id.btn_filter)
    Button btnFilter;

    /**
     * fragment组数据
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Index of the page last reported by onPageSelected or onPageScrolled. It is sent to the
     * filter activity as a string, and it picks which page gets setUserVisibleHint(true).
     */
    private int currentPage = 0;

    /**
     * Stays 0 until the filter button is tapped, which copies the date from allMatchFragment; it
     * is sent as the long extra "currentdate".
     */
    private long currentSelectedDate = 0;

    /**
     * Created in setViewPager; allMatchFragment is the pager's first page and the source of the
     * filter date.
     */
    private MyCollectionFragment myCollectionFragment;
    private AllMatchFragment allMatchFragment;
    private LiveBetFragment liveBetFragment;
    private ChinaBetFragment chinaBetFragment;

    private MyTIMManager.OnIMConnectedListener allMatchListener;

    /**
     * Replaces any listener stored earlier.
     */
    public void setOnIMConnectedListener(MyTIMManager.OnIMConnectedListener listener, String
            tag) {
        this.allMatchListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // view is the BaseFragment field. Binding must follow inflation and come before
        // setTablayout and setViewPager, because both use tlMatch, vpMatch and btnFilter.
        view = inflater.inflate(R.layout.fragment_match_new, container, false);
        ButterKnife.bind(this, view);
        setTablayout();
        setViewPager();


        // Reports a custom "tab_score" event each time the view is created.
        MicrospotUtils.pushCustomKVEvent(getContext(), "tab_score");

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start returns the screen to page 0 and tab 0. getTabAt(0) relies on setTablayout
        // having already added the tabs.
        vpMatch.setCurrentItem(0);
        tlMatch.getTabAt(0).select();
    }

    private void setTablayout() {
        // Tabs (football, basketball, followed) are added in the same order as the pages in
        // fragmentArrayList, so tab index equals page index.
        tlMatch.addTab(tlMatch.newTab().setText("足球"));
        tlMatch.addTab(tlMatch.newTab().setText("篮球"));
        tlMatch.addTab(tlMatch.newTab().setText("关注"));


        // Called after all three tabs exist, so every tab view gets its margins. With 50 and 50,
        // each tab ends up with 50 on both sides.
        wrapTabIndicatorToTitle(tlMatch, 50, 50);


        btnFilter.setOnClickListener(v ->

        {
            //弹出筛选框
            if (allMatchFragment != null)
                currentSelectedDate = allMatchFragment.getCurrentSelectedDate();
            Intent filterIntent = new Intent(getContext(), MatchFilterNewActivity.class);
            // "currentpage" is sent as a String and "currentdate" as a long, so the filter
            // activity must read each with its matching type.
            filterIntent.putExtra("currentpage", String.valueOf(currentPage));
            filterIntent.putExtra("currentdate", currentSelectedDate);
            startActivity(filterIntent);
        });
    }

    private void setViewPager() {
        allMatchFragment = new AllMatchFragment();
        liveBetFragment = new LiveBetFragment();
        chinaBetFragment = new ChinaBetFragment();
        myCollectionFragment = new MyCollectionFragment();

        // Only the first page is marked visible at the start; other pages get true from
        // onPageScrollStateChanged once they become current.
        allMatchFragment.setUserVisibleHint(true);
        liveBetFragment.setUserVisibleHint(false);
        chinaBetFragment.setUserVisibleHint(false);
        myCollectionFragment.setUserVisibleHint(false);

        // Insertion order sets the page index: 0 is allMatchFragment, 1 is BasketballFragment, 2
        // is AttentionMatchFragment.
        fragmentArrayList.add(allMatchFragment);
        fragmentArrayList.add(new BasketballFragment());
        fragmentArrayList.add(new AttentionMatchFragment());

        // getItem hands back the instances already held in the list instead of creating new ones,
        // so each page keeps its own fragment object.
        vpMatch.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });

        // Extending TabLayoutOnPageChangeListener and calling super in each override is what keeps
        // the tab indicator following swipes.
        vpMatch.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlMatch) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                if (position == 0) {
                    btnFilter.setVisibility(View.VISIBLE);
                } else {
                    btnFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page at the left edge during a drag; for example, while dragging
                // between pages 1 and 2 it stays 1 until onPageSelected reports 2.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // On every scroll state change, the page at currentPage gets
                // setUserVisibleHint(true). For MatchRootFragment pages this posts a message to
                // their handler after 500 ms.
                fragmentArrayList.get(currentPage).setUserVisibleHint(true);
            }
        });

        // Keeps one page on each side of the current page alive.
        vpMatch.setOffscreenPageLimit(1);

        tlMatch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moving the pager here triggers the pager listener above, which updates
                // currentPage and the filter button.
                vpMatch.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Registers through AccountObservable with an empty FakePost. On success it saves nick_name,
     * imtoken and uid and sets login to true, then calls IMLogin. IMLogin reads the same keys, so
     * the saves must come first.
     */
    private void loginAsVisitor() {
        AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(getContext()) {
            @Override
            protected void onResponse(AccountInfo response) {
                ///登陆成功之后保存uid，imtoken，nickName:
                PrefsHelper.setString(MatchNewFragment.this.getContext(), "nick_name", response.getUser().getNickName());
                PrefsHelper.setString(MatchNewFragment.this.getContext(), "imtoken", response.getUser().getImToken());
                PrefsHelper.setString(MatchNewFragment.this.getContext(), "uid", response.getUser().getUid());
                PrefsHelper.setBool(MatchNewFragment.this.getContext(), "login", true);
                Log.d("notify", "customer login");

                //登陆完成之后，尝试连接im
                IMLogin();
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d("notify", "visitor: " + handleError(e));
            }
        };
        observable.excuteRxJava(observable.register(new FakePost("")));
    }

    /**
     * Initialises the IM SDK with debug logging on and crash reporting off and applies an empty
     * user config. It then logs in with uid and imtoken from preferences, using an empty string
     * for any key that is absent.
     */
    private void IMLogin() {

        TIMSdkConfig config = new TIMSdkConfig(TIM_SDK_APP_ID)
                .enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG);
        TIMManager.getInstance().init(getContext(), config);
        TIMUserConfig userConfig = new TIMUserConfig();
        TIMManager.getInstance().setUserConfig(userConfig);
        TIMManager.getInstance().login(PrefsHelper.getString(getContext(), "uid", ""), PrefsHelper.getString(getContext(), "imtoken", "")
                , new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d("notify", "TIM error: " + s);
                    }

                    @Override
                    public void onSuccess() {

                        // Only a successful login sets the shared flag; onError just logs and
                        // leaves the flag unchanged.
                        MyTIMManager.IM_CONNECTED = true;
                        Log.d("notify", "IMLogin success");

                    }
                });
    }

    /**
     * 去掉tab的最小宽度和左右内边距，并给每个tab设置左右外边距，使指示线与标题等宽
     *
     * @param tabLayout
     * @param leftMargin
     * @param rightMargin
     */
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int leftMargin, int rightMargin) {
        // Child 0 of the TabLayout is treated as the strip that holds the tab views. If it is not
        // a ViewGroup, nothing is changed.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup llTab = (ViewGroup) tabStrip;
            int childCount = llTab.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = llTab.getChildAt(i);
                child.setMinimumWidth(0);

                child.setPadding(0, child.getPaddingTop(), 0, child.getPaddingBottom());
                ViewGroup.LayoutParams params = child.getLayoutParams();

                if (params instanceof ViewGroup.MarginLayoutParams) {

                    // The first tab gets (left, right), the last gets (right, left), and middle
                    // tabs get right on both sides. With a single tab, only the first branch runs.
                    if (i == 0) {
                        setMargin((ViewGroup.MarginLayoutParams) params, leftMargin, rightMargin);
                    } else if (i == childCount - 1) {
                        setMargin((ViewGroup.MarginLayoutParams) params, rightMargin, leftMargin);
                    } else {
                        setMargin((ViewGroup.MarginLayoutParams) params, rightMargin, rightMargin);
                    }
                }
            }
            // Requests a layout pass so the changed padding and margins take effect.
            tabLayout.requestLayout();
        }
    }

    private void setMargin(ViewGroup.MarginLayoutParams params, int start, int end) {
        // setMarginStart and setMarginEnd exist from API 17; older devices set left and right
        // margins instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(start);
            params.setMarginEnd(end);
        } else {
            params.leftMargin = start;
            params.rightMargin = end;
        }
    }

}
