/*
 * Builds six tab pages in a fixed order and shows one at a time in fl_home_content, hiding the
 * previous page and showing or adding the chosen one. pages and the TabLayout's tabs are filled
 * together, so a tab's position is its page's index, and current holds the index on screen. After
 * setup, onCreate selects the requested tab, opens a pushed route if there is one, and asks the
 * server for an interstitial ad.
 */
package com.ralrotra.soccer_android.HomePage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.ChatPage.ChatGroupFragment;
import com.ralrotra.soccer_android.HomePage.View_V2.HomeContainerFragment;
import com.ralrotra.soccer_android.HomePage.View_V2.MatchNewFragment;
import com.ralrotra.soccer_android.HomePage.View_V2.RcmdNativeFragment;
import com.ralrotra.soccer_android.RecommendPage.VideoTabFragment;
import com.ralrotra.soccer_android.Models.ActivityInfo;
import com.ralrotra.soccer_android.Models.Pushdata.PushWrapperData;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.RouterUtils;
import com.ralrotra.soccer_android.Widget.CustomView.AdvPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: bottom tabs, each showing one page. Extras: "data" (the splash screen's home
 * data, "error" or "adv") goes to the home page; "notify" (a push payload) opens the page its
 * android route names; "rcmdlist" is the tab to show (0 home, 1 scores, 2 chat groups, 3 plans,
 * 4 mine, 5 videos).
 */
public class HomeActivity extends BasicActivity {

    /**
     * Same order and size as the tabs; selectTab's bounds check relies on that.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private TabLayout tabs;
    /**
     * -1 means nothing is shown yet, so showPage has nothing to hide the first time.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = findViewById(R.id.tl_home_tabs);
        // After recreation the fragment manager brings back the old pages while new ones are built
        // below; removing the old ones keeps them from stacking in the container.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    restored.remove(fragment);
                }
            }
            restored.commitNow();
        }

        HomeContainerFragment home = new HomeContainerFragment();
        Bundle args = new Bundle();
        // Passed through unchanged; HomeContainerFragment decides what the value means.
        args.putString("data", getIntent().getStringExtra("data"));
        home.setArguments(args);
        addPage("首页", home);
        addPage("比分", new MatchNewFragment());
        addPage("聊天", new ChatGroupFragment());
        addPage("推荐", new RcmdNativeFragment());
        addPage("我的", new UserNewFragment());
        addPage("视频", new VideoTabFragment());

        // The listener is added after all tabs were added unselected, so building the tabs never
        // triggers showPage.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Values outside 0 to 5 fall back to tab 0 in selectTab.
        selectTab(getIntent().getIntExtra("rcmdlist", 0));
        openNotify(getIntent().getStringExtra("notify"));
        showInterstitial();
    }

    /**
     * The server's interstitial ad, shown over the home screen when there is one.
     */
    private void showInterstitial() {
        RecommendObservable<ActivityInfo> observable = new RecommendObservable<ActivityInfo>(this) {
            @Override
            protected void onResponse(ActivityInfo adv) {
                // The isFinishing check keeps the popup off a screen that is closing; tabs serves
                // as the anchor view for its window.
                if (adv != null && adv.getImgUrl() != null && !isFinishing()) {
                    new AdvPopupWindow(HomeActivity.this, adv.getImgUrl(), adv.getLinkUrl(), adv.getName(),
                            adv.getShowType(), adv.getLinkParams()).showAtLocation(tabs, Gravity.CENTER, 0, 0);
                }
            }

            // A failed ad request is ignored; the home screen works without it.
            @Override
            protected void onErrors(Throwable e) {
            }
        };
        observable.excuteRxJava(observable.getHeadAdv());
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Falls back to current, so an intent without "rcmdlist" keeps the visible tab.
        selectTab(intent.getIntExtra("rcmdlist", current));
    }

    private void addPage(String title, Fragment page) {
        pages.add(page);
        // Added unselected so no page appears until selectTab chooses one.
        tabs.addTab(tabs.newTab().setText(title), false);
    }

    private void selectTab(int index) {
        if (index < 0 || index >= pages.size()) {
            index = 0;
        }
        TabLayout.Tab tab = tabs.getTabAt(index);
        // select() on a tab that is already selected does not reach onTabSelected, so the page is
        // shown directly.
        if (tab.isSelected()) {
            showPage(index);
        } else {
            tab.select();
        }
    }

    private void showPage(int index) {
        // Choosing the page already on screen does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages.get(current));
        }
        Fragment page = pages.get(index);
        // A page is added to the container only the first time and is shown again with its state
        // afterwards. Example: going from 0 to 2 hides the home page and adds the chat page; going
        // back to 0 hides the chat page and shows the home page.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.fl_home_content, page);
        }
        // commitNow applies the change at once, so isAdded is up to date on the next call.
        transaction.commitNow();
        current = index;
    }

    /**
     * A push payload whose android route has the form "native:&lt;Activity class&gt;?k=v" opens that
     * screen.
     */
    private void openNotify(String notify) {
        if (notify == null || "".equals(notify)) {
            return;
        }
        // Gson parses the whole payload; a missing message or route_info leaves nothing to open.
        PushWrapperData push = new Gson().fromJson(notify, PushWrapperData.class);
        if (push.getMessage() != null && push.getMessage().getRoute_info() != null) {
            String route = push.getMessage().getRoute_info().getAndroid();
            // Only routes with the "native:" prefix are handed to RouterUtils; others are ignored.
            if (route != null && route.startsWith("native:")) {
                RouterUtils.INSTANCE.gotoPage(this, route);
            }
        }
    }
}
