/*
 * Shows a single match's live page: bet odds, a timeline of events, goal-timing bar charts and
 * head-to-head statistics, each in its own section. onCreateView reads the match from the fragment
 * arguments as JSON, wires the collapse toggles, starts one rolling-info request and builds the
 * list adapters. When that request answers, operateData fills the shared lists and charts, or
 * hides any section whose data is absent. The hosting SingleMatchActivity gets this fragment as
 * its update listener, so each onUpdate call re-fetches only the event timeline and replaces the
 * event list.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.GoalDisplayInfo;
import com.ralrotra.soccer_android.Models.HappenInfo;
import com.ralrotra.soccer_android.Models.RollingInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.StatTotalInfo;
import com.ralrotra.soccer_android.Models.TimeLineWrapper;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.BarChartManager;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Utils.OnIMUpdateListener;
import com.ralrotra.soccer_android.Widget.Adapters.EventsAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.GoalDistributionAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.LiveOddsAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.StatTotalAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnIMUpdateListener so the host activity can push timeline refreshes. The RealmList
 * fields below are the data for the adapters and are filled by operateData and updateEvents.
 */
public class LiveMatchFragment extends BaseFragment implements OnIMUpdateListener {

    @BindView(R.id.rv_live_bet)
    RecyclerView rvLiveBet;
    @BindView(R.id.rv_event)
    RecyclerView rvEvent;
    @BindView(R.id.rv_stat)
    RecyclerView rvStat;
    @BindView(R.id.piechat_controll_ball)
    PieChart pcControllBall;
    @BindView(R.id.piechart_attack)
    PieChart pcAttack;
    @BindView(R.id.piechart_dangerass_attack)
    PieChart pcDangerassAttack;
    @BindView(R.id.img_live_bet_drop)
    ImageView imgliveBet;
    @BindView(R.id.ll_live_bet_content)
    LinearLayout llLiveBetContent;
    @BindView(R.id.img_live_event_drop)
    ImageView imgLiveEvent;
    @BindView(R.id.ll_live_event_content)
    LinearLayout llLiveEventContent;
    @BindView(R.id.img_statistics_drop)
    ImageView imgLiveStat;
    @BindView(R.id.ll_statistics_content)
    LinearLayout llStatisticsContent;
    @BindView(R.id.img_distribution_drop)
    ImageView imgLiveDis;
    @BindView(R.id.jinqiubar)
    BarChart jinqiuBar;
    @BindView(R.id.shiqiubar)
    BarChart shiqiubar;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.ll_distribution_title)
    RelativeLayout llDistributionTitle;
    @BindView(R.id.ll_live_bet_title)
    RelativeLayout llLiveBetTitle;
    @BindView(R.id.ll_live_event_title)
    RelativeLayout llLiveEventTitle;
    @BindView(R.id.ll_statistics_title)
    RelativeLayout llStatisticsTitle;
    @BindView(R.id.tv_home_dangerass_attack)
    TextView tvhomeDangrassAttack;
    @BindView(R.id.tv_home_attack)
    TextView tvHomeAttack;
    @BindView(R.id.tv_home_controll_ball)
    TextView tvHomeControllBall;
    @BindView(R.id.tv_away_controll_ball)
    TextView tvAwayControllBall;
    @BindView(R.id.tv_away_attack)
    TextView tvAwayAttack;
    @BindView(R.id.tv_away_dangerass_attack)
    TextView tvAwayDangrassAttack;
    @BindView(R.id.tv_title_controllball)
    TextView tvTitleControllBall;
    @BindView(R.id.tv_title_attack)
    TextView tvTitleAttack;
    @BindView(R.id.tv_title_dangerass_attack)
    TextView tvTitleDangerassAttack;
    @BindView(R.id.home_red)
    TextView tvHomeRed;
    @BindView(R.id.away_blue)
    TextView tvAwayBlue;
    @BindView(R.id.ll_live_event)
    LinearLayout llLiveEvent;
    @BindView(R.id.ll_live_bet)
    LinearLayout llLiveBet;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.tv_stat_home)
    TextView tvStatHome;
    @BindView(R.id.tv_stat_away)
    TextView tvStatAway;

    private LiveOddsAdapter liveOddsAdapter;
    private GoalDistributionAdapter goalAdapter;
    private StatTotalAdapter statAdapter;
    private EventsAdapter eventsAdapter;
    private LinearLayoutManager liveOddsManager;
    private LinearLayoutManager goalManager;
    private LinearLayoutManager statManager;
    private LinearLayoutManager eventsManager;
    /**
     * Taken from the parsed argument; both the initial rolling-info request and every timeline
     * refresh use it.
     */
    private long matchID;
    private String homeImg;
    private String awayImg;
    /**
     * Chosen in initView, preferring the short CHT name; shown in the statistics header and the
     * goal-distribution legend views.
     */
    private String homeName;
    private String awayName;
    private SingleMatchInfo matchInfo;

    /**
     * Each flag is true while its section is expanded; the title click handlers in initView flip
     * it together with the content visibility and the arrow icon.
     */
    private boolean betDrop = true;
    private boolean statDrop = true;
    private boolean eventDrop = true;
    private boolean DisDrop = true;
    /**
     * Each odds row is itself a list of strings, given to LiveOddsAdapter.
     */
    private RealmList<RealmList<String>> liveOdds = new RealmList<>();
    private RealmList<HappenInfo> eventsListShow = new RealmList<>();
    private RealmList<GoalDisplayInfo> goalList = new RealmList<>();
    /**
     * Rows for the statistics table; operateData appends nine rows to it in fixed order.
     */
    private RealmList<StatTotalInfo> statList = new RealmList<>();

    /**
     * Order matters: views are bound first, and matchInfo must be parsed before initView and
     * loadData read it. initList must also have run before a response reaches operateData, because
     * operateData calls notifyDataSetChanged on the adapters that initList creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_match, container, false);
        ButterKnife.bind(this, view);
        // operateData only appends to these lists, so clearing here keeps a recreated view from
        // showing rows left from an earlier one.
        liveOdds.clear();
        eventsListShow.clear();
        statList.clear();
        // The argument under key marchinfo holds the match as JSON, decoded with Gson into
        // SingleMatchInfo.
        matchInfo = new Gson().fromJson(getArguments().getString("marchinfo"), new TypeToken<SingleMatchInfo>() {
        }.getType());
        matchID = matchInfo.getId();
        initView();
        loadData();

        initList();
        return view;
    }

    /**
     * Sends an analytics key-value event each time the page becomes visible to the user, not when
     * it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MicrospotUtils.pushCustomKVEvent(getContext(), "score_statistics");
        }
    }

    /**
     * Starts the rolling-info request for matchID behind a loading indicator. On success the
     * indicator is hidden and the whole page is filled by operateData. On failure the error view
     * may return a retry button, and tapping it runs loadData again from the start, loading
     * indicator included; the null check covers error views that offer no button.
     */
    void loadData() {
        showLoading();
        MatchObservable<RollingInfo> matchObservable = new MatchObservable<RollingInfo>(getContext()) {
            @Override
            protected void onResponse(RollingInfo bean) {
                hideLoading();
                operateData(bean);
            }

            @Override
            protected void onErrors(Throwable e) {
                Button btn = showError(handleError(e));
                if (btn != null)
                    btn.setOnClickListener(v -> {
                        loadData();
                    });
            }
        };
        // Results come back through onResponse or onErrors above.
        matchObservable.excuteRxJava(matchObservable.getRollingInfo(matchID));
    }

    /**
     * Must run after matchInfo is set. The cast of getContext() requires SingleMatchActivity as
     * host, and registering here is what routes later onUpdate calls to updateEvents.
     */
    private void initView() {
        ((SingleMatchActivity) getContext()).setOnIMUpdateListener(this);
        homeImg = "http://img.example/ls/crest/big/" + matchInfo.getTeams().getHome().getUid() + ".png";
        awayImg = "http://img.example/ls/crest/big/" + matchInfo.getTeams().getAway().getUid() + ".png";
        homeName = "";
        awayName = "";
        // Falls back to the full name only when the short name is null; an empty short name is
        // still used as it is.
        if (matchInfo.getTeams().getHome().getNameCHTShort() != null) {
            homeName = matchInfo.getTeams().getHome().getNameCHTShort();
        } else {
            homeName = matchInfo.getTeams().getHome().getName();
        }
        if (matchInfo.getTeams().getAway().getNameCHTShort() != null) {
            awayName = matchInfo.getTeams().getAway().getNameCHTShort();
        } else {
            awayName = matchInfo.getTeams().getAway().getName();
        }
        // The statistics header uses the same chosen names.
        tvStatHome.setText(homeName);
        tvStatAway.setText(awayName);
        // While expanded (flag true), a tap hides the content and swaps the icon to icon_cast; the
        // next tap restores it with icon_drop. The event and statistics titles below repeat this
        // pattern.
        llLiveBetTitle.setOnClickListener(view -> {
            if (betDrop) {
                llLiveBetContent.setVisibility(View.GONE);
                imgliveBet.setImageResource(R.mipmap.icon_cast);
                betDrop = false;
            } else {
                llLiveBetContent.setVisibility(View.VISIBLE);
                imgliveBet.setImageResource(R.mipmap.icon_drop);
                betDrop = true;
            }

        });
        llLiveEventTitle.setOnClickListener(view -> {
            if (eventDrop) {
                llLiveEventContent.setVisibility(View.GONE);
                imgLiveEvent.setImageResource(R.mipmap.icon_cast);
                eventDrop = false;
            } else {
                llLiveEventContent.setVisibility(View.VISIBLE);
                imgLiveEvent.setImageResource(R.mipmap.icon_drop);
                eventDrop = true;
            }

        });

        llStatisticsTitle.setOnClickListener(view -> {
            if (statDrop) {
                llStatisticsContent.setVisibility(View.GONE);
                imgLiveStat.setImageResource(R.mipmap.icon_cast);
                statDrop = false;
            } else {
                llStatisticsContent.setVisibility(View.VISIBLE);
                imgLiveStat.setImageResource(R.mipmap.icon_drop);
                statDrop = true;
            }

        });
    }

    /**
     * Each list gets a vertical LinearLayoutManager, no footer, and nested scrolling turned off so
     * it does not scroll separately from its parent.
     */
    private void initList() {

        liveOddsAdapter = new LiveOddsAdapter(liveOdds);
        liveOddsManager = new LinearLayoutManager(getContext());
        rvLiveBet.setAdapter(liveOddsAdapter);
        rvLiveBet.setLayoutManager(liveOddsManager);
        liveOddsAdapter.isFooterVisible(false);
        rvLiveBet.setNestedScrollingEnabled(false);


        eventsAdapter = new EventsAdapter(eventsListShow);
        eventsManager = new LinearLayoutManager(getContext());
        rvEvent.setAdapter(eventsAdapter);
        rvEvent.setLayoutManager(eventsManager);
        eventsAdapter.isFooterVisible(false);
        rvEvent.setNestedScrollingEnabled(false);

        goalAdapter = new GoalDistributionAdapter(goalList);
        goalManager = new LinearLayoutManager(getContext());
        goalAdapter.isFooterVisible(false);

        statAdapter = new StatTotalAdapter(statList);
        statManager = new LinearLayoutManager(getContext());
        rvStat.setAdapter(statAdapter);
        rvStat.setLayoutManager(statManager);
        rvStat.setNestedScrollingEnabled(false);
        statAdapter.isFooterVisible(false);

        // Context.getDrawable(int) exists only from API 21, so older devices keep the decoration's
        // default divider; only the odds list gets this decoration.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_table));
        }
        rvLiveBet.addItemDecoration(dividerItemDecoration);


    }

    //处理数据
    void operateData(RollingInfo bean) {
        //处理赔率
        if (bean.getOddList() != null && bean.getOddList().size() > 0) {
            // Appends odds rows, or hides the whole odds section when the list is null or empty;
            // notifyDataSetChanged follows either way. These lists are appended to, not replaced,
            // so they rely on the clearing done in onCreateView.
            liveOdds.addAll(bean.getOddList());
        } else {
            llLiveBet.setVisibility(View.GONE);
        }
        liveOddsAdapter.notifyDataSetChanged();
        if (bean.getTimeLine() != null && bean.getTimeLine().size() > 0) {
            // Events for the initial load; later refreshes go through updateEvents, which replaces
            // this list.
            eventsListShow.addAll((bean.getTimeLine()));
        } else {
            // Hides the outer event layout, title included, not just the collapsible content.
            llLiveEvent.setVisibility(View.GONE);
        }
        eventsAdapter.notifyDataSetChanged();
        //处理得分、进球分布
        if (bean.getHomeGoalDistribution() != null && bean.getAwayGoalDistribution() != null) {
            // Per-team totals of goals scored and conceded, used as denominators below. A zero
            // total is replaced by 1 so the division cannot be by zero, and empty buckets then
            // give 0 percent.
            int homeSum = bean.getHomeGoalDistribution().getScoredsum() == 0 ? 1 : bean.getHomeGoalDistribution().getScoredsum();
            int homeConsum = bean.getHomeGoalDistribution().getConcededsum() == 0 ? 1 : bean.getHomeGoalDistribution().getConcededsum();
            int awaySum = bean.getAwayGoalDistribution().getScoredsum() == 0 ? 1 : bean.getAwayGoalDistribution().getScoredsum();
            int awayConSum = bean.getAwayGoalDistribution().getConcededsum() == 0 ? 1 : bean.getAwayGoalDistribution().getConcededsum();
            tvHomeRed.setText(homeName);
            tvAwayBlue.setText(awayName);
            // Each map holds a goal count per 15-minute bucket, keyed by the six strings "0-15"
            // through "76-90". Every one of those keys must be present in all four maps, because
            // each is unboxed by the float cast below.
            HashMap<String, Float> homeSc = bean.getHomeGoalDistribution().getScored();
            HashMap<String, Float> homeCon = bean.getHomeGoalDistribution().getConceded();
            HashMap<String, Float> awaySc = bean.getAwayGoalDistribution().getScored();
            HashMap<String, Float> awayCon = bean.getAwayGoalDistribution().getConceded();
            // X positions 0 to 5, one per time bucket, shared by both bar charts.
            List<Float> xlist = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                xlist.add(Float.valueOf(i));
            }
            List<List<Float>> homeyList = new ArrayList<>();
            List<Float> smlist = new ArrayList<Float>();
            // Each value is that bucket's share of the home side's scored goals, as a percentage:
            // 1 goal in "0-15" out of a total of 4 gives 1 / 4 * 100 = 25.0.
            smlist.add((float) homeSc.get("0-15") / homeSum * 100);
            smlist.add((float) homeSc.get("16-30") / homeSum * 100);
            smlist.add((float) homeSc.get("31-45") / homeSum * 100);
            smlist.add((float) homeSc.get("46-60") / homeSum * 100);
            smlist.add((float) homeSc.get("61-75") / homeSum * 100);
            smlist.add((float) homeSc.get("76-90") / homeSum * 100);
            // homeyList ends with two series, home scored shares and then away scored shares,
            // drawn together on jinqiuBar.
            homeyList.add(smlist);
            List<Float> amlist = new ArrayList<Float>();
            amlist.add((float) awaySc.get("0-15") / awaySum * 100);
            amlist.add((float) awaySc.get("16-30") / awaySum * 100);
            amlist.add((float) awaySc.get("31-45") / awaySum * 100);
            amlist.add((float) awaySc.get("46-60") / awaySum * 100);
            amlist.add((float) awaySc.get("61-75") / awaySum * 100);
            amlist.add((float) awaySc.get("76-90") / awaySum * 100);
            homeyList.add(amlist);
            // Conceded shares use the same arithmetic with the conceded totals, home and then
            // away, for shiqiubar.
            List<List<Float>> homeConyList = new ArrayList<>();
            List<Float> ccmlist = new ArrayList<Float>();
            ccmlist.add((float) homeCon.get("0-15") / homeConsum * 100);
            ccmlist.add((float) homeCon.get("16-30") / homeConsum * 100);
            ccmlist.add((float) homeCon.get("31-45") / homeConsum * 100);
            ccmlist.add((float) homeCon.get("46-60") / homeConsum * 100);
            ccmlist.add((float) homeCon.get("61-75") / homeConsum * 100);
            ccmlist.add((float) homeCon.get("76-90") / homeConsum * 100);
            homeConyList.add(ccmlist);
            List<Float> acmlist = new ArrayList<Float>();
            acmlist.add((float) awayCon.get("0-15") / awayConSum * 100);
            acmlist.add((float) awayCon.get("16-30") / awayConSum * 100);
            acmlist.add((float) awayCon.get("31-45") / awayConSum * 100);
            acmlist.add((float) awayCon.get("46-60") / awayConSum * 100);
            acmlist.add((float) awayCon.get("61-75") / awayConSum * 100);
            acmlist.add((float) awayCon.get("76-90") / awayConSum * 100);
            homeConyList.add(acmlist);
            // Colours pair by index with the series: red for the first (home), blue for the second
            // (away). The names are fixed legend labels in the same order.
            List<Integer> colours = new ArrayList<Integer>();
            colours.add(Color.parseColor("#E94444"));
            colours.add(Color.parseColor("#4467E9"));
            List<String> names = new ArrayList<String>();
            names.add("日本");
            names.add("坦桑尼亚");
            // Each chart gets its own BarChartManager, and the chart's description label is
            // switched off before drawing.
            BarChartManager barChartManager = new BarChartManager(jinqiuBar);
            jinqiuBar.getDescription().setEnabled(false);
            barChartManager.showBarChart(xlist, homeyList, names, colours);
            barChartManager.setXAxis(6f, 0, 6);

            BarChartManager shiqiuBarChart = new BarChartManager(shiqiubar);
            shiqiubar.getDescription().setEnabled(false);
            shiqiuBarChart.showBarChart(xlist, homeConyList, names, colours);
            shiqiuBarChart.setXAxis(6f, 0, 6);
        } else {
            // Either team's distribution missing hides both charts, since each chart needs a home
            // and an away series.
            llDistribution.setVisibility(View.GONE);
        }
        //处理统计数据
        HashMap<String, Integer[]> techStat = bean.getTechStat();
        // The statistics section shows only when the map has entries; otherwise it is hidden
        // entirely. Each value is an Integer array with the home value at index 0 and the away
        // value at index 1, as the text views and table rows below read them.
        if (techStat != null && techStat.size() != 0) {
            tvTitleAttack.setText("进攻");
            tvTitleDangerassAttack.setText("危险进攻");
            tvTitleControllBall.setText("控球率");
            // The pie input reverses that order: valueContr[0] is away and valueContr[1] is home,
            // so the first slice is away. Example: {55, 45} gives valueContr {45, 55}, home text
            // "55.0" and away text "45.0" (floats print with a decimal). Since 45 < 55 the colours
            // are grey then red, painting the home slice red.
            if (techStat.get("110") != null) {
                String[] typeContr = new String[]{"主队", "客队"};
                float[] valueContr = {techStat.get("110")[1], techStat.get("110")[0]};
                tvHomeControllBall.setText(valueContr[1] + "");
                tvAwayControllBall.setText(valueContr[0] + "");
                ArrayList<String> xValueContr = new ArrayList<>();

                ArrayList<PieEntry> valuesContr = new ArrayList<PieEntry>();
                ArrayList<Integer> colorsContr = new ArrayList<Integer>();
                // The larger side is red and the other grey; a tie gives red to the first (away)
                // slice.
                if (valueContr[0] >= valueContr[1]) {
                    colorsContr.add(Color.parseColor("#e94444"));
                    colorsContr.add(Color.parseColor("#999999"));
                } else {
                    colorsContr.add(Color.parseColor("#999999"));
                    colorsContr.add(Color.parseColor("#e94444"));
                }
                // Both zero would leave nothing to draw, so the home value becomes 1 and the pie
                // shows one full slice. The colours already run red then grey, so that home slice
                // at index 1 is grey.
                if (valueContr[0] == valueContr[1]) {
                    if (valueContr[0] == 0.0) {
                        valueContr[1] = 1.0f;
                        colorsContr.add(Color.parseColor("#999999"));
                        colorsContr.add(Color.parseColor("#e94444"));
                    }

                }
                // Entries are built away first and home second, as set up above; xValueContr
                // collects the side labels alongside them.
                for (int i = 0; i < 2; i++) {
                    xValueContr.add(i, typeContr[i]);
                    valuesContr.add(new PieEntry(valueContr[i], i));
                }
                // No values, entry labels or legend are drawn and touch is off, so the two text
                // views carry the numbers. The white hole at 60 percent radius turns the pie into
                // a ring.
                PieDataSet pieDataSetContr = new PieDataSet(valuesContr, "百分比占");
                pieDataSetContr.setDrawValues(false);
                pcControllBall.getLegend().setEnabled(false);
                pieDataSetContr.setColors(colorsContr);
                PieData pieDataContr = new PieData(pieDataSetContr);
                pcControllBall.setHoleColor(Color.WHITE);
                pcControllBall.setHoleRadius(60.0f);
                pcControllBall.setTouchEnabled(false);
                pcControllBall.setData(pieDataContr);
                Description description = new Description();
                description.setText("");
                pcControllBall.setDescription(description);
                pcControllBall.setNoDataText("暂无数据");
                pcControllBall.setDrawEntryLabels(false);
                // Both axes animate over 1000 ms with linear easing.
                pcControllBall.animateY(1000, Easing.EasingOption.Linear);
                pcControllBall.animateX(1000, Easing.EasingOption.Linear);
                pcControllBall.invalidate();
            } else {
                // Without the entry the chart gets no data and shows the placeholder text instead.
                pcControllBall.setNoDataText("暂无数据");
            }

            // Same steps as the ball-control pie, but the values are ints, so the text views print
            // whole numbers such as "7". When both are zero, the home value is set to 1 as above.
            if (techStat.get("1126") != null) {

                String[] typeAttack = new String[]{"主队", "客队"};
                int[] valueAttack = {techStat.get("1126")[1], techStat.get("1126")[0]};
                tvHomeAttack.setText(valueAttack[1] + "");
                tvAwayAttack.setText(valueAttack[0] + "");
                ArrayList<String> xValueAttack = new ArrayList<>();

                ArrayList<PieEntry> valuesAttack = new ArrayList<PieEntry>();
                ArrayList<Integer> colorsAttack = new ArrayList<Integer>();
                if (valueAttack[0] >= valueAttack[1]) {
                    colorsAttack.add(Color.parseColor("#e94444"));
                    colorsAttack.add(Color.parseColor("#999999"));
                } else {
                    colorsAttack.add(Color.parseColor("#999999"));
                    colorsAttack.add(Color.parseColor("#e94444"));
                }
                if (valueAttack[0] == valueAttack[1]) {
                    if (valueAttack[0] == 0) {
                        valueAttack[1] = 1;
                        colorsAttack.add(Color.parseColor("#999999"));
                        colorsAttack.add(Color.parseColor("#e94444"));
                    }
                }
                for (int i = 0; i < 2; i++) {
                    xValueAttack.add(i, typeAttack[i]);
                    valuesAttack.add(new PieEntry(valueAttack[i], i));
                }
                PieDataSet pieDataSetAttack = new PieDataSet(valuesAttack, "百分比占");
                pieDataSetAttack.setDrawValues(false);
                pcAttack.getLegend().setEnabled(false);
                pieDataSetAttack.setColors(colorsAttack);
                PieData pieDataAttack = new PieData(pieDataSetAttack);
                pcAttack.setHoleColor(Color.WHITE);
                pcAttack.setHoleRadius(60.0f);
                pcAttack.setTouchEnabled(false);
                pcAttack.setData(pieDataAttack);
                Description description = new Description();
                description.setText("");
                pcAttack.setDescription(description);
                pcAttack.setNoDataText("暂无数据");
                pcAttack.setDrawEntryLabels(false);
                pcAttack.animateY(1000, Easing.EasingOption.Linear);
                pcAttack.animateX(1000, Easing.EasingOption.Linear);
                pcAttack.invalidate();
            } else {
                pcAttack.setNoDataText("暂无数据");
            }
            // Third pie, again away first and home second: {3, 5} gives valueDang {5, 3}, and
            // since 5 >= 3 the away slice is red.
            if (techStat.get("1029") != null) {
                String[] typeDang = new String[]{"主队", "客队"};
                int[] valueDang = {techStat.get("1029")[1], techStat.get("1029")[0]};
                tvhomeDangrassAttack.setText(valueDang[1] + "");
                tvAwayDangrassAttack.setText(valueDang[0] + "");
                ArrayList<String> xValueDang = new ArrayList<>();

                ArrayList<PieEntry> valuesDang = new ArrayList<PieEntry>();
                ArrayList<Integer> colorsDang = new ArrayList<Integer>();
                if (valueDang[0] >= valueDang[1]) {
                    colorsDang.add(Color.parseColor("#e94444"));
                    colorsDang.add(Color.parseColor("#999999"));
                } else {
                    colorsDang.add(Color.parseColor("#999999"));
                    colorsDang.add(Color.parseColor("#e94444"));
                }
                if (valueDang[0] == valueDang[1]) {
                    if (valueDang[0] == 0) {
                        valueDang[1] = 1;
                        colorsDang.add(Color.parseColor("#999999"));
                        colorsDang.add(Color.parseColor("#e94444"));
                    }
                }
                for (int i = 0; i < 2; i++) {
                    xValueDang.add(i, typeDang[i]);
                    valuesDang.add(new PieEntry(valueDang[i], i));
                }
                PieDataSet pieDataSetDang = new PieDataSet(valuesDang, "百分比占");
                pieDataSetDang.setDrawValues(false);
                pcDangerassAttack.getLegend().setEnabled(false);
                pieDataSetDang.setColors(colorsDang);
                PieData pieDataDang = new PieData(pieDataSetDang);
                pcDangerassAttack.setHoleColor(Color.WHITE);
                pcDangerassAttack.setHoleRadius(60.0f);
                pcDangerassAttack.setTouchEnabled(false);
                pcDangerassAttack.setData(pieDataDang);
                Description description = new Description();
                description.setText("");
                pcDangerassAttack.setDescription(description);
                pcDangerassAttack.setNoDataText("暂无数据");
                pcDangerassAttack.setDrawEntryLabels(false);
                pcDangerassAttack.animateY(1000, Easing.EasingOption.Linear);
                pcDangerassAttack.animateX(1000, Easing.EasingOption.Linear);
                pcDangerassAttack.invalidate();
            } else {
                pcDangerassAttack.setNoDataText("暂无数据");
            }
            // One row per tracked key in fixed order. A missing key adds a 0 to 0 row instead of
            // being skipped, so a non-empty map always yields nine rows.
            if (techStat.get("goalattempts") != null) {
                // Index 0 is the home value and index 1 the away value, the same order the text
                // views above use.
                int homePos = techStat.get("goalattempts")[0];
                int guestPos = techStat.get("goalattempts")[1];
                statList.add(new StatTotalInfo(homePos, guestPos, "goalattempts", "射门", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "goalattempts", "射门", ""));
            }
            if (techStat.get("125") != null) {
                int homePos = techStat.get("125")[0];
                int guestPos = techStat.get("125")[1];
                statList.add(new StatTotalInfo(homePos, guestPos, "125", "射正", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "125", "射正", ""));
            }
            if (techStat.get("124") != null) {
                statList.add(new StatTotalInfo(techStat.get("124")[0], techStat.get("124")[1], "124", "角球", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "124", "角球", ""));
            }
            if (techStat.get("120") != null) {
                statList.add(new StatTotalInfo(techStat.get("120")[0], techStat.get("120")[1], "120", "任意球", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "120", "任意球", ""));
            }
            if (techStat.get("122") != null) {
                statList.add(new StatTotalInfo(techStat.get("122")[0], techStat.get("122")[1], "122", "界外球", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "122", "界外球", ""));
            }
            if (techStat.get("123") != null) {
                statList.add(new StatTotalInfo(techStat.get("123")[0], techStat.get("123")[1], "123", "越位", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "123", "越位", ""));
            }
            if (techStat.get("129") != null) {
                statList.add(new StatTotalInfo(techStat.get("129")[0], techStat.get("129")[1], "129", "犯规", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "129", "犯规", ""));
            }

            if (techStat.get("40") != null) {
                statList.add(new StatTotalInfo(techStat.get("40")[0], techStat.get("40")[1], "40", "黄牌", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "40", "黄牌", ""));
            }
            if (techStat.get("50") != null) {
                statList.add(new StatTotalInfo(techStat.get("50")[0], techStat.get("50")[1], "50", "红牌", ""));
            } else {
                statList.add(new StatTotalInfo(0, 0, "50", "红牌", ""));
            }
            // One notify after all nine rows. Like the other lists, statList is only appended to
            // here.
            statAdapter.notifyDataSetChanged();
        } else {
            llStatistics.setVisibility(View.GONE);
        }


    }

    /**
     * Draws jinqiuBar with the six bucket positions but two empty series, using the same colours
     * and legend names as operateData.
     */
    private void initBar() {
        List<Float> xlist = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            xlist.add(Float.valueOf(i));
        }
        List<List<Float>> ylist = new ArrayList<>();
        ylist.add(new ArrayList<Float>());
        ylist.add(new ArrayList<Float>());
        List<Integer> colours = new ArrayList<Integer>();
        colours.add(Color.parseColor("#E94444"));
        colours.add(Color.parseColor("#4467E9"));
        List<String> names = new ArrayList<String>();
        names.add("日本");
        names.add("坦桑尼亚");
        BarChartManager barChartManager = new BarChartManager(jinqiuBar);
        jinqiuBar.getDescription().setEnabled(false);
        barChartManager.showBarChart(xlist, ylist, names, colours);
        barChartManager.setXAxis(6f, 0, 6);
    }


    /**
     * Re-fetches the event timeline for matchID and replaces eventsListShow as a whole, so
     * repeated updates do not duplicate events. Failures are only logged, and the event list keeps
     * its previous contents.
     */
    public void updateEvents() {
        Log.d("notify", "update events");
        MatchObservable<TimeLineWrapper> matchObservable = new MatchObservable<TimeLineWrapper>(getContext()) {
            @Override
            protected void onResponse(TimeLineWrapper wrapper) {
                // Clear, then add, then notify, so the adapter never redraws a half-replaced list.
                eventsListShow.clear();
                eventsListShow.addAll(wrapper.getMatchTimeLine());
                eventsAdapter.notifyDataSetChanged();
                Log.d("notify", new Gson().toJson(wrapper));
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d("notify", handleError(e));
            }
        };
        matchObservable.excuteRxJava(matchObservable.getWhatHappen(matchID));
    }

    /**
     * Called through the listener registered in initView; each notification triggers one timeline
     * request.
     */
    @Override
    public void onUpdate() {
        updateEvents();
    }
}
