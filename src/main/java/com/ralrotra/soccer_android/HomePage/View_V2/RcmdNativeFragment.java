/*
 * Hosts two RcmdChildFragment pages, football then basketball, in a ViewPager kept in step with a
 * two-tab TabLayout. onCreateView binds the views, adds the tabs and narrows their indicators,
 * then builds both children with their type argument and attaches a pager adapter over
 * fragmentArrayList. Pager swipes drive the tabs through TabLayoutOnPageChangeListener and tab
 * taps drive the pager back, so tab order has to match list order. currentPage tracks the page
 * last reported by the pager and is used to mark that page's fragment visible when the scroll
 * state changes.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.R;

import java.util.ArrayList;

public class RcmdNativeFragment extends BaseFragment {


    @BindView(R.id.tl_rcmd_cate)
    TabLayout tlRcmdCate;
    @BindView(R.id.vp_rcmd)
    ViewPager vpRcmd;

    private RcmdChildFragment footballFragment;
    private RcmdChildFragment basketballFragment;

    /**
     * Index into fragmentArrayList, written by onPageSelected and onPageScrolled and read in
     * onPageScrollStateChanged.
     */
    private int currentPage=0;

    /**
     * List order is page order: index 0 football, index 1 basketball, matching the tab order set
     * in setTablayout.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rcmd_native, container, false);
        ButterKnife.bind(this, view);
        setTablayout();
        setViewPager();
        return view;
    }

    private void setTablayout(){
        tlRcmdCate.addTab(tlRcmdCate.newTab().setText("足球"));
        tlRcmdCate.addTab(tlRcmdCate.newTab().setText("篮球"));
        wrapTabIndicatorToTitle(tlRcmdCate,50,50);
    }

    private void setViewPager(){
        footballFragment = new RcmdChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "football");
        footballFragment.setArguments(bundle);

        basketballFragment = new RcmdChildFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "basketball");
        basketballFragment.setArguments(bundle1);

        // Only the first page starts with a visible hint; the other is set visible later by the
        // page change listener.
        footballFragment.setUserVisibleHint(true);
        basketballFragment.setUserVisibleHint(false);
        // Cleared first so a repeated onCreateView does not append a second pair of pages.
        fragmentArrayList.clear();
        fragmentArrayList.add(footballFragment);
        fragmentArrayList.add(basketballFragment);

        vpRcmd.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });

        vpRcmd.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlRcmdCate){
           @Override
           public void onPageSelected(int position) {
               super.onPageSelected(position);
               currentPage = position;
           }
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               super.onPageScrolled(position, positionOffset, positionOffsetPixels);
               // During a drag, position is the page at the left edge, so currentPage can briefly
               // point at the page being left.
               currentPage = position;
           }
           @Override
           public void onPageScrollStateChanged(int state) {
               super.onPageScrollStateChanged(state);
               // Runs on every scroll state change and only sets hints to true; nothing in this
               // listener sets a page back to false.
               fragmentArrayList.get(currentPage).setUserVisibleHint(true);
           }
        });

        // With two pages and a limit of 1, the neighbouring child is kept alive while the other is
        // shown.
        vpRcmd.setOffscreenPageLimit(1);

        tlRcmdCate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager, and the pager then updates the tab through the page
                // listener above.
                vpRcmd.setCurrentItem(tab.getPosition());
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
     * 修正Tab Indicator的宽和padding
     */
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int padding, int offset) {
        // The TabLayout's first child is taken as the strip holding one view per tab; if it is not
        // a ViewGroup nothing changes.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                // Zero minimum width and zero horizontal padding let each tab shrink to its title,
                // so the indicator matches the text width.
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // Outer edges get padding and inner edges get offset; with the 50 and 50 used
                    // here every tab gets 50 on both sides. With a single tab the i == 0 branch
                    // wins, so it gets padding at the start and offset at the end.
                    if (i == 0) {
                        setMargin(layoutParams, padding, offset);
                    } else if (i == childCount - 1) {
                        setMargin(layoutParams, offset, padding);
                    } else {
                        setMargin(layoutParams, offset, offset);
                    }
                }
            }

            tabLayout.requestLayout();
        }
    }

    private void setMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        // Start and end margins follow layout direction and exist from API 17; older versions fall
        // back to left and right margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }
}
