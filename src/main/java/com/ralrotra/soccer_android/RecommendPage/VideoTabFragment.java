/*
 * Builds a tabbed pager of video categories. initTabList fetches the category list and adds one
 * titled tab per category. setViewPager then creates one VideoListFragment per category, passing
 * its id as the "id" argument. Tabs and pages come from the same list in the same order, so tab i
 * and page i always show the same category, and two listeners keep tab selection and page swipes
 * in step.
 */
package com.ralrotra.soccer_android.RecommendPage;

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

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.VideoTabListInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;

import java.util.ArrayList;
import java.util.List;

public class VideoTabFragment extends BaseFragment{

    @BindView(R.id.tl_home)
    TabLayout tlHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the response list before setViewPager reads it, so it must be assigned before
     * that call.
     */
    private List<VideoTabListInfo.CategorySingleVideoListBean> mTabLists = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_tab, container, false);
        ButterKnife.bind(this,view);
        initTabList();
        return view;
    }

    private void initTabList() {
        AccountObservable<VideoTabListInfo> observable=new AccountObservable<VideoTabListInfo>(getContext()) {
            @Override
            protected void onResponse(VideoTabListInfo videoTabListInfo) {
                mTabLists = videoTabListInfo.getCategory_single_video_list();
                tlHome.setSmoothScrollingEnabled(true);
                tlHome.setTabMode(TabLayout.MODE_SCROLLABLE);
                // An empty category list adds no tabs and leaves the pager with zero pages.
                for (int i = 0; i < videoTabListInfo.getCategory_single_video_list().size(); i++) {
                    TabLayout.Tab tab=tlHome.newTab();
                    tab.setText(videoTabListInfo.getCategory_single_video_list().get(i).getTitle());
                    tlHome.addTab(tab);
                }
                setViewPager();
            }

            // A failed request leaves the tabs and the pager empty.
            @Override
            protected void onErrors(Throwable e) {

            }
        };
        observable.excuteRxJava(observable.getVideoTabLists());

    }
    private void setViewPager() {
        // Rebuilt from mTabLists each time, so the page count matches the tab count.
        fragments.clear();
        for (int i = 0; i <mTabLists.size(); i++) {
            VideoListFragment homeInfoFragment = new VideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",mTabLists.get(i).getId());
            homeInfoFragment.setArguments(bundle);
            fragments.add(homeInfoFragment);
        }
        // Uses the child fragment manager because the pages are nested in this fragment; getItem
        // hands out the prebuilt instances.
        vpHome.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Swipes move the tab indicator, and the tab listener below moves the pager on tab taps.
        vpHome.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHome));
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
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
}
