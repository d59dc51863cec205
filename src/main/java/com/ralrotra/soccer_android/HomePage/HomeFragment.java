/*
 * Builds the home page from one head-page payload plus two separate requests, hot matches and
 * editor plans. onCreateView binds the views, wires adapters in initView, then uses the head page
 * passed in as an argument or fetches it; pull-to-refresh repeats all three requests. showHeadPage
 * fans that payload out to the banners, rankings, picks, activities and analysis list, hiding each
 * section that has nothing. The adapters draw the fragment's own lists, which are cleared and
 * refilled in place before each notify, while the carousels get a new Pages adapter every time
 * their data arrives.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.AIListActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.OneWeekTwoMatchActivity;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.Models.ActivityInfo;
import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.Models.ExpertListInfo;
import com.ralrotra.soccer_android.Models.FxDiyBean;
import com.ralrotra.soccer_android.Models.HeadPageInfo;
import com.ralrotra.soccer_android.Models.HeadPageWrapperInfo;
import com.ralrotra.soccer_android.Models.HotListInfo;
import com.ralrotra.soccer_android.Models.PlanListInfo;
import com.ralrotra.soccer_android.Models.PlanListWrapperInfo;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Models.TypeOneBean;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Widget.Adapters.ActivityAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.ExpertRankAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.HostListAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemHomeFxdapter;
import com.ralrotra.soccer_android.Widget.Adapters.PlanListAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.RcmdAdapter;
import com.ralrotra.soccer_android.Widget.Holders.ExpertHolder;
import com.tmall.ultraviewpager.UltraViewPager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 "首页" of HomeContainerFragment: banners, expert rankings, hot matches, editor picks,
 * editor plans, activities and the data-analysis card. The "data" argument may hold the splash
 * screen's HeadPageWrapperInfo as JSON; anything else ("error", "adv", "" or null) loads it here.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView; all are null before that, so nothing below may run
     * earlier.
     */
    UltraViewPager upBanner;
    UltraViewPager upExpert;
    TextView tvRankName;
    TextView tvRankTotal;
    TextView lookmorematch;
    TextView lookmoredata;
    RecyclerView rvElect;
    SwipeRefreshLayout swipeHome;
    RecyclerView rvActivity;
    NestedScrollView scrollView;
    RelativeLayout rootView;
    TabLayout tlExpert;
    ViewPager vpExpert;
    RecyclerView rvPlanList;
    RecyclerView zqfenxiRecycler;
    UltraViewPager rvHotList;
    TextView tvPlanListTotal;
    LinearLayout llPlanList;
    LinearLayout llHotList;
    ImageView imgAI;
    ImageView imgChat;
    ImageView peoplebanner;
    TabLayout tlElect;

    /**
     * Every editor pick from the head page; electList is the part of it matching sportId and is
     * what electAdapter draws.
     */
    private final RealmList<RcmdWrapperInfo> electOrigin = new RealmList<>();
    private final RealmList<RcmdWrapperInfo> electList = new RealmList<>();
    private final RealmList<PlanListInfo> planList = new RealmList<>();
    private final RealmList<ActivityInfo> activityList = new RealmList<>();
    private final List<FxDiyBean> fxList = new ArrayList<>();
    /**
     * Replaced as a whole by showRanks; showRankTitle and the ranking pager's titles read it by
     * position.
     */
    private RealmList<ExpertListInfo> ranks = new RealmList<>();

    private RcmdAdapter electAdapter;
    private PlanListAdapter planAdapter;
    private ActivityAdapter activityAdapter;
    private MultipleItemHomeFxdapter fxAdapter;
    /**
     * Sport of the editor picks shown: 1 football (tab 0), 2 basketball (tab 1).
     */
    private int sportId = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before initView wires them.
        ButterKnife.bind(this, view);
        initView();
        HeadPageInfo headPage = headPageFromArguments();
        // Argument data spares a request; otherwise the loading view covers the page until
        // loadHeadPage answers.
        if (headPage != null) {
            showHeadPage(headPage);
        } else {
            showLoading();
            loadHeadPage();
        }
        // Hot matches and plans are never in the argument data, so they are always fetched.
        loadHotList();
        loadPlanList();
        return view;
    }

    private HeadPageInfo headPageFromArguments() {
        String data = getArguments() == null ? null : getArguments().getString("data");
        // "error", "adv" and "" are markers, not JSON.
        if (data == null || !data.trim().startsWith("{")) {
            // Example: "error" does not start with "{" and returns null, so the page loads itself;
            // JSON that fails to parse returns null the same way.
            return null;
        }
        try {
            HeadPageWrapperInfo wrapper = new Gson().fromJson(data, HeadPageWrapperInfo.class);
            return wrapper == null ? null : wrapper.getRcmdHeadPage();
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private void initView() {
        // A refresh repeats all three requests; only the head-page response or error stops the
        // refresh spinner.
        swipeHome.setOnRefreshListener(() -> {
            loadHeadPage();
            loadHotList();
            loadPlanList();
        });

        electAdapter = new RcmdAdapter(electList, (v, position) -> {
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "planView.js");
            // Opens the pick's plan page by the id of its rcmd info.
            intent.putExtra("id", electList.get(position).getRcmdInfos().getId());
            startActivity(intent);
        }, 0);
        electAdapter.setOnAvatarClickListener((v, position) -> openExpert(electList.get(position).getUser()));
        setList(rvElect, electAdapter);
        electAdapter.isFooterVisible(false);
        tlElect.addTab(tlElect.newTab().setText("足球"));
        tlElect.addTab(tlElect.newTab().setText("篮球"));
        tlElect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching sport refilters the picks already loaded; no request is made.
                sportId = tab.getPosition() + 1;
                filterElect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        planAdapter = new PlanListAdapter(planList, (v, position) -> {
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "revenueDetial.js");
            intent.putExtra("pid", planList.get(position).getEarningPlan().getPid());
            startActivity(intent);
        });
        planAdapter.setOnAvatarClickListener((v, position) -> openExpert(planList.get(position).getExpertInfo()));
        setList(rvPlanList, planAdapter);
        planAdapter.isFooterVisible(false);

        // Each activity is copied into a TypeOneBean by a JSON round trip, so fields with the same
        // keys carry over and openLink treats it like a banner.
        activityAdapter = new ActivityAdapter(activityList, (v, position) ->
                openLink(new Gson().fromJson(new Gson().toJson(activityList.get(position)), TypeOneBean.class)));
        setList(rvActivity, activityAdapter);
        activityAdapter.isFooterVisible(false);

        fxAdapter = new MultipleItemHomeFxdapter(fxList);
        setList(zqfenxiRecycler, fxAdapter);

        // The ranking name and count above the pager follow the page in view.
        vpExpert.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showRankTitle(position);
            }
        });

        imgAI.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getContext(), AIListActivity.class));
        // rcmdlist 2 and 1 ask HomeActivity for its chat and scores tabs.
        imgChat.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getContext(), HomeActivity.class, "rcmdlist", 2));
        lookmorematch.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getContext(), HomeActivity.class, "rcmdlist", 1));
        lookmoredata.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getContext(), OneWeekTwoMatchActivity.class));
        peoplebanner.setOnClickListener(v -> {
            // The new-user gift: recharge page when logged in, registration otherwise.
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                intent.putExtra("fromweex", "0");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
    }

    /**
     * The lists sit inside the NestedScrollView, so they do not scroll by themselves.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    private void loadHeadPage() {
        RecommendObservable<HeadPageWrapperInfo> observable = new RecommendObservable<HeadPageWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(HeadPageWrapperInfo info) {
                // Both outcomes end the pull-to-refresh spinner.
                swipeHome.setRefreshing(false);
                hideLoading();
                // A response without a head page leaves the sections as they are.
                if (info.getRcmdHeadPage() != null) {
                    showHeadPage(info.getRcmdHeadPage());
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                swipeHome.setRefreshing(false);
                // Tapping the error view retries only the head page.
                showError(handleError(e)).setOnClickListener(v -> loadHeadPage());
            }
        };
        observable.excuteRxJava(observable.getHeadPageInfo());
    }

    private void showHeadPage(HeadPageInfo info) {
        if (info.getBanners() != null && !info.getBanners().isEmpty()) {
            // Banners have the same keys as the news banners, so they are read as TypeOneBean.
            List<TypeOneBean> banners = new Gson().fromJson(new Gson().toJson(info.getBanners()),
                    new TypeToken<List<TypeOneBean>>() {}.getType());
            upBanner.setVisibility(View.VISIBLE);
            initBanner(banners);
        } else {
            // An absent or empty banner list hides the carousel.
            upBanner.setVisibility(View.GONE);
        }

        // Rankings come with the head page when present; otherwise they are fetched on their own.
        if (info.getRanks() != null && !info.getRanks().isEmpty()) {
            showRanks(info.getRanks());
        } else {
            loadRankList();
        }

        // Refilled from scratch, then cut down to the current sport by filterElect.
        electOrigin.clear();
        if (info.getRcmd() != null) {
            electOrigin.addAll(info.getRcmd());
        }
        filterElect();

        activityList.clear();
        if (info.getActivities() != null) {
            activityList.addAll(info.getActivities());
        }
        activityAdapter.notifyDataSetChanged();
        // Activity list hidden when the payload has none.
        rvActivity.setVisibility(activityList.isEmpty() ? View.GONE : View.VISIBLE);

        // The new-user banner appears only when the payload marks the account as new; missing user
        // info counts as not new.
        boolean newUser = info.getUser_info() != null && info.getUser_info().isIs_new_acc();
        peoplebanner.setVisibility(newUser ? View.VISIBLE : View.GONE);

        fxList.clear();
        if (info.getmDataAnalyse() != null && info.getmDataAnalyse().getList() != null) {
            fxList.addAll(info.getmDataAnalyse().getList());
        }
        fxAdapter.notifyDataSetChanged();
        // Analysis list hidden when the payload has no entries.
        zqfenxiRecycler.setVisibility(fxList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilt from electOrigin each time. Example: picks with sports 1, 2, 1 and sportId 1 keep
     * the first and third; picks without rcmd info are always dropped.
     */
    private void filterElect() {
        electList.clear();
        for (RcmdWrapperInfo wrapper : electOrigin) {
            if (wrapper.getRcmdInfos() != null && wrapper.getRcmdInfos().getSportId() == sportId) {
                electList.add(wrapper);
            }
        }
        electAdapter.notifyDataSetChanged();
    }

    private void loadRankList() {
        RecommendObservable<HeadPageInfo> observable = new RecommendObservable<HeadPageInfo>(getContext()) {
            @Override
            protected void onResponse(HeadPageInfo info) {
                // A failed or empty rankings request leaves the section as it was.
                if (info.getRanks() != null) {
                    showRanks(info.getRanks());
                }
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        observable.excuteRxJava(observable.getTankList());
    }

    /**
     * One tab and one list page per ranking; the carousel shows the experts of the first one.
     */
    private void showRanks(RealmList<ExpertListInfo> rankLists) {
        // ranks is set before the pager adapter, because the page factory, the titles and
        // showRankTitle all read it.
        ranks = rankLists;
        // Each ranking page is a new list built when the pager asks for it; tapping an expert
        // opens that expert's page.
        vpExpert.setAdapter(new Pages(ranks.size(), (container, position) -> {
            RealmList<ExpertInfo> experts = ranks.get(position).getRank();
            ExpertRankAdapter adapter = new ExpertRankAdapter(experts, (v, i) -> openExpert(experts.get(i)), 1);
            adapter.isFooterVisible(false);
            return newList(container, adapter);
        }) {
            @Override
            public CharSequence getPageTitle(int position) {
                return ranks.get(position).getRankName();
            }
        });
        // The tabs take their labels from getPageTitle.
        tlExpert.setupWithViewPager(vpExpert);
        // Setting an adapter does not report page 0 as selected, so its title is filled here.
        showRankTitle(0);

        // Only the first ranking feeds the carousel; without rankings or without its list the
        // carousel is hidden.
        List<ExpertInfo> top = ranks.isEmpty() || ranks.get(0).getRank() == null
                ? new ArrayList<>() : ranks.get(0).getRank();
        upExpert.setVisibility(top.isEmpty() ? View.GONE : View.VISIBLE);
        upExpert.setAdapter(new Pages(top.size(), (container, position) -> {
            ExpertHolder holder = new ExpertHolder(container.getContext(), container);
            holder.bindData(top.get(position));
            holder.itemView.setOnClickListener(v -> openExpert(top.get(position)));
            return holder.itemView;
        }));
    }

    private void showRankTitle(int position) {
        // Covers an empty ranks list, where page 0 does not exist; the title is blanked instead.
        if (position >= ranks.size()) {
            tvRankName.setText("");
            tvRankTotal.setText("");
            return;
        }
        ExpertListInfo rank = ranks.get(position);
        tvRankName.setText(rank.getRankName());
        // Example: a ranking of 12 experts reads "共12位专家"; a missing list counts as 0.
        tvRankTotal.setText("共" + (rank.getRank() == null ? 0 : rank.getRank().size()) + "位专家");
    }

    private void loadHotList() {
        RecommendObservable<HotListInfo> observable = new RecommendObservable<HotListInfo>(getContext()) {
            @Override
            protected void onResponse(HotListInfo info) {
                // A missing match list becomes empty, which hides the section.
                showHotList(info.getHot_matches() == null ? new ArrayList<>() : info.getHot_matches());
            }

            @Override
            protected void onErrors(Throwable e) {
                // On error the whole hot-match section is hidden.
                llHotList.setVisibility(View.GONE);
            }
        };
        observable.excuteRxJava(observable.getHotListInfo());
    }

    /**
     * One match per carousel page, each drawn by HostListAdapter.
     */
    private void showHotList(List<HotListInfo.HotMatchesBean> hots) {
        llHotList.setVisibility(hots.isEmpty() ? View.GONE : View.VISIBLE);
        rvHotList.setAdapter(new Pages(hots.size(), (container, position) -> {
            HotListInfo.HotMatchesBean hot = hots.get(position);
            // subList(position, position + 1) is a one-item view of hots, so each page's adapter
            // shows only its own match; at position 2 it holds just hots[2].
            HostListAdapter adapter = new HostListAdapter(container.getContext(), hots.subList(position, position + 1));
            // Clicks use the captured match rather than i, which indexes the one-item list.
            adapter.setOnItemImgAllClickListener((v, i) -> openMatch(hot, 0));
            // "解读方案" opens the match on its recommendations tab.
            adapter.setOnItemClickListener((v, i) -> openMatch(hot, 5));
            adapter.setOnItemImgClickListener((v, i) -> {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "aiDetail.js");
                intent.putExtra("ai_rid", hot.getAi_rid());
                startActivity(intent);
            });
            return newList(container, adapter);
        }));
    }

    private void openMatch(HotListInfo.HotMatchesBean hot, int tab) {
        Bundle bundle = new Bundle();
        bundle.putString("match", new Gson().toJson(hot));
        // The tab index travels as "POSITION"; 0 opens the match's first tab.
        bundle.putInt("POSITION", tab);
        IntentUtil.redirectToNextActivity(getContext(), SingleMatchActivity.class, bundle);
    }

    private void loadPlanList() {
        RecommendObservable<PlanListWrapperInfo> observable = new RecommendObservable<PlanListWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(PlanListWrapperInfo info) {
                // Refilled in place so planAdapter keeps drawing the same list.
                planList.clear();
                if (info.getPlanListInfos() != null) {
                    planList.addAll(info.getPlanListInfos());
                }
                planAdapter.notifyDataSetChanged();
                // Example: 4 plans read "共4个计划"; with none the section is hidden.
                tvPlanListTotal.setText("共" + planList.size() + "个计划");
                llPlanList.setVisibility(planList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onErrors(Throwable e) {
                // On error the plan section is hidden.
                llPlanList.setVisibility(View.GONE);
            }
        };
        observable.excuteRxJava(observable.getPlanListInfo());
    }

    private void openExpert(ExpertInfo expert) {
        // Picks or plans without an expert object open nothing.
        if (expert == null) {
            return;
        }
        Intent intent = new Intent(getContext(), WeexActivity.class);
        intent.putExtra("js", "expertIntro.js");
        intent.putExtra("eid", expert.getUid());
        startActivity(intent);
    }

    /**
     * Same as the news banners: show_type 1 opens the Weex page named by the last segment of
     * link_url (login required), 2 opens link_url as a web page.
     */
    private void openLink(TypeOneBean link) {
        // A null, missing or empty link_url opens nothing; show types other than 1 and 2 are
        // ignored too.
        if (link == null || link.getLink_url() == null || "".equals(link.getLink_url())) {
            return;
        }
        if (link.getShow_type() == 1) {
            if (!UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
                return;
            }
            // Example: "x/y/page.js" gives js "page.js"; a url made only of slashes splits into no
            // parts and is ignored.
            String[] parts = link.getLink_url().split("/");
            if (parts.length == 0) {
                return;
            }
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", parts[parts.length - 1]);
            TypeOneBean.LinkParamsBean params = link.getLink_params();
            // eid wins over id when both are present; eid is sent as a long, id as an int.
            if (params != null && params.getEid() != null) {
                intent.putExtra("eid", params.getEid().longValue());
            } else if (params != null && params.getId() != null) {
                intent.putExtra("id", params.getId().intValue());
            }
            startActivity(intent);
        } else if (link.getShow_type() == 2) {
            Intent intent = new Intent(getContext(), BannerDisplayActivity.class);
            intent.putExtra("url", link.getLink_url());
            intent.putExtra("bannername", link.getName());
            startActivity(intent);
        }
    }

    private void initBanner(List<TypeOneBean> banners) {
        upBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        upBanner.setAdapter(new Pages(banners.size(), (container, position) -> {
            // Inflated without a parent because Pages.instantiateItem adds the view to the pager
            // itself.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, null);
            ImageView imageView = itemView.findViewById(R.id.banner_image);
            // Images are cut to rounded corners of 30 pixels.
            Glide.with(container.getContext()).load(banners.get(position).getImg_url())
                    .apply(new RequestOptions().transform(new RoundedCorners(30))).into(imageView);
            // The click reads the same banner list as the image, so position maps to the same
            // entry.
            itemView.setOnClickListener(v -> openLink(banners.get(position)));
            return itemView;
        }));
        // The carousel loops endlessly and advances every 3000 ms.
        upBanner.setInfiniteLoop(true);
        upBanner.setAutoScroll(3000);
        upBanner.initIndicator();
        // After initIndicator: a white dot marks the current banner, translucent white the rest,
        // and the radius is 4 dp converted to pixels for this screen.
        upBanner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.white))
                .setNormalColor(getResources().getColor(R.color.white_transparent))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        upBanner.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).setMargin(2, 0, 2, 20);
        // build() comes last, after orientation, colors, radius, gravity and margin are set.
        upBanner.getIndicator().build();
    }

    private RecyclerView newList(ViewGroup container, RecyclerView.Adapter adapter) {
        // A plain vertical list that serves as one pager page.
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Makes the view for one pager position; Pages calls it each time a page is instantiated.
     */
    private interface PageFactory {
        View create(ViewGroup container, int position);
    }

    /**
     * Pager of count views made by the factory, added to the pager on demand and removed again.
     */
    private static class Pages extends PagerAdapter {
        /**
         * Fixed when the adapter is made, so new data always needs a new Pages.
         */
        private final int count;
        private final PageFactory factory;

        Pages(int count, PageFactory factory) {
            this.count = count;
            this.factory = factory;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page that left the pager is rebuilt by the factory when it comes back, so no view
            // is reused.
            View page = factory.create(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity decides the
            // match.
            return view == object;
        }
    }
}
