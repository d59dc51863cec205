/*
 * Fetches the odds for one match and shows them in five RecyclerViews and a nine-bar chart.
 * onCreateView reads the match from a JSON argument, initView gives each RecyclerView its adapter,
 * and loadData requests the data for the match id. On success, operateData refills the lists
 * shared with those adapters. It builds three rows and nine chart values from the first hafu odds
 * entry, and a 36-cell score grid from the first crs entry. A post to rlContainer then places
 * three labelled boxes on a 6 by 6 split of that container once its size is known. initView must
 * run before any data arrives, because operateData notifies the adapters it creates.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.CnHalfInfo;
import com.ralrotra.soccer_android.Models.CnItemInfo;
import com.ralrotra.soccer_android.Models.CnMatchInfo;
import com.ralrotra.soccer_android.Models.CnWrapperInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.CnHalfAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.CnMatchAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.CnScoreAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.HadAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class BetSpecialFragment extends BaseFragment {

    @BindView(R.id.bc_half_had)
    BarChart barChart;
    /**
     * Both axes stay null until buildChart runs, so nothing should read them before the first
     * successful response.
     */
    private YAxis leftAxis;
    private XAxis xAxis;

    @BindView(R.id.tv_hhad_amount)
    TextView tvHhad;
    @BindView(R.id.tv_half_publish_time)
    TextView tvHalfPublish;
    @BindView(R.id.tv_score_publish_time)
    TextView tvScorePublish;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.bet_home_name)
    TextView mBetHomeName;
    @BindView(R.id.bet_away_name)
    TextView mBetAwayName;

    @BindView(R.id.rv_had)
    RecyclerView rvHad;
    @BindView(R.id.rv_hhad)
    RecyclerView rvHhad;
    @BindView(R.id.rv_total_goal)
    RecyclerView rvGoal;
    @BindView(R.id.rv_half_had)
    RecyclerView rvHalfHad;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;

    private HadAdapter hadAdapter;
    private HadAdapter hhadAdapter;
    private CnScoreAdapter cnScoreAdapter;
    private CnHalfAdapter cnHalfAdapter;
    private CnMatchAdapter cnMatchAdapter;

    private LinearLayoutManager hadManager;
    private LinearLayoutManager hhadManager;
    private LinearLayoutManager cnScoreManager;
    private LinearLayoutManager cnHalfManager;
    private GridLayoutManager cnMatchManager;


    /**
     * These instances go to the adapters in initView, so they must be refilled in place; assigning
     * a new list would leave an adapter drawing the old one. The RealmList is only used here as an
     * in-memory list.
     */
    private RealmList<HashMap<String, String>> hadList = new RealmList<>();
    private RealmList<HashMap<String, String>> hhadList = new RealmList<>();
    private RealmList<HashMap<String, String>> cnScoreList = new RealmList<>();
    private RealmList<CnHalfInfo> cnHalfList = new RealmList<>();
    private RealmList<CnMatchInfo> cnMatchList = new RealmList<>();


    /**
     * Nine bar labels in the order hh, hd, ha, dh, dd, da, ah, ad, aa that operateData uses to
     * build the chart values; MyXFormatter maps bar index i to entry i.
     */
    private String[] xValues = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
    /**
     * One colour per bar, in groups of three that match the three rows built from the hafu entry;
     * buildChart uses the same list for the value text.
     */
    private Integer[] colors = {
            Color.parseColor("#e94444"),
            Color.parseColor("#e94444"),
            Color.parseColor("#e94444"),
            Color.parseColor("#4467e9"),
            Color.parseColor("#4467e9"),
            Color.parseColor("#4467e9"),
            Color.parseColor("#49d04f"),
            Color.parseColor("#49d04f"),
            Color.parseColor("#49d04f")
    };


    /**
     * Copied from the parsed match so that loadData, including retries from the error view,
     * requests the same match.
     */
    private long matchID;
    private SingleMatchInfo matchInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bet_special, container, false);
        ButterKnife.bind(this, view);

        Gson gson = new Gson();
        Bundle bundle = getArguments();
        // The fragment needs an argument under the key "marchinfo" holding the match as JSON;
        // without it, the getId call below has nothing to read from.
        String info = bundle.getString("marchinfo");
        matchInfo = gson.fromJson(info, new TypeToken<SingleMatchInfo>() {
        }.getType());
        matchID = matchInfo.getId();
        // initView has to come before loadData, since the response handler notifies adapters that
        // only exist once initView has run.
        initView();
        loadData();
        return view;
    }

    /**
     * 网络获取数据
     */
    final void loadData() {
        // The loading view stays up until a response arrives; on error it is replaced by the error
        // view rather than hidden.
        showLoading();
        MatchObservable<CnWrapperInfo> observable = new MatchObservable<CnWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(CnWrapperInfo body) {
                hideLoading();
                operateData(body);
            }

            @Override
            protected void onErrors(Throwable e) {
                // The error view's click listener calls loadData again, which shows the loading
                // view and repeats the same request for matchID.
                showError(handleError(e)).setOnClickListener(view1 -> loadData());
            }
        };
        observable.excuteRxJava(observable.getCnLotteryInfo(matchID));
    }

    /**
     * 初始化布局
     */
    private void initView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);

        // Context.getDrawable(int) exists only from API 21, so older devices keep the decoration's
        // default divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_table));
        }

        // The adapters wrap the field lists directly; operateData fills those same lists and only
        // has to call notifyDataSetChanged.
        hadAdapter = new HadAdapter(hadList);
        hhadAdapter = new HadAdapter(hhadList);
        hadManager = new LinearLayoutManager(getContext());
        hhadManager = new LinearLayoutManager(getContext());

        rvHad.setAdapter(hadAdapter);
        rvHad.setLayoutManager(hadManager);

        rvHhad.setAdapter(hhadAdapter);
        rvHhad.setLayoutManager(hhadManager);

        // One decoration instance is shared by four lists; rvScore gets none, so its grid cells
        // have no divider.
        rvHad.addItemDecoration(dividerItemDecoration);
        // Nested scrolling is off for every list, so an enclosing scroll container handles
        // scrolling and the lists do not scroll on their own.
        rvHad.setNestedScrollingEnabled(false);
        hadAdapter.isFooterVisible(false);

        rvHhad.addItemDecoration(dividerItemDecoration);
        rvHhad.setNestedScrollingEnabled(false);
        hhadAdapter.isFooterVisible(false);

        cnScoreAdapter = new CnScoreAdapter(cnScoreList);
        cnScoreManager = new LinearLayoutManager(getContext());
        rvGoal.setNestedScrollingEnabled(false);
        rvGoal.setLayoutManager(cnScoreManager);
        rvGoal.setAdapter(cnScoreAdapter);
        cnScoreAdapter.isFooterVisible(false);
        rvGoal.addItemDecoration(dividerItemDecoration);

        cnHalfAdapter = new CnHalfAdapter(cnHalfList);
        cnHalfManager = new LinearLayoutManager(getContext());
        rvHalfHad.setAdapter(cnHalfAdapter);
        rvHalfHad.setLayoutManager(cnHalfManager);
        rvHalfHad.addItemDecoration(dividerItemDecoration);
        rvHalfHad.setNestedScrollingEnabled(false);
        cnHalfAdapter.isFooterVisible(false);

        cnMatchAdapter = new CnMatchAdapter(cnMatchList);
        // Six columns, so the 36 cells that operateData adds form six rows of six. The position of
        // each entry in that list decides its row and column.
        cnMatchManager = new GridLayoutManager(getContext(), 6);
        rvScore.setNestedScrollingEnabled(false);
        rvScore.setLayoutManager(cnMatchManager);
        rvScore.setAdapter(cnMatchAdapter);
        cnMatchAdapter.isFooterVisible(false);

    }

    /**
     * 处理获取到的数据
     */
    final void operateData(CnWrapperInfo info) {
        // The lists the adapters already hold are cleared and refilled. notifyDataSetChanged is
        // what makes the RecyclerViews show them.
        hadList.clear();
        hhadList.clear();
        cnScoreList.clear();
        cnHalfList.clear();
        cnMatchList.clear();
        // Each chain of getters expects every section (had, hhad, ttg, hafu, crs) in the response;
        // a missing section stops the method part-way, after some lists are refilled.
        hadList.addAll(info.getOddsList().getHad().getOdds());
        hhadList.addAll(info.getOddsList().getHhad().getOdds());
        hadAdapter.notifyDataSetChanged();
        hhadAdapter.notifyDataSetChanged();
        // Shows the hhad goalline in brackets next to that table; a missing value is shown as the
        // text null.
        tvHhad.setText("(" + info.getOddsList().getHhad().getGoalline() + ")");

        cnScoreList.addAll(info.getOddsList().getTtg().getOdds());
        cnScoreAdapter.notifyDataSetChanged();

        // Only the first odds entry of hafu is read, both here and for the chart values below. If
        // the odds list is empty, get(0) throws.
        CnItemInfo cnItemInfo = info.getOddsList().getHafu();
        // Each row joins a label with the raw value string. The hafu entry for hh is "2.10", for
        // example, so the first cell reads as its label followed by 2.10. All three rows carry the
        // same trend value.
        CnHalfInfo cnHalfInfo1 = new CnHalfInfo(
                "胜胜" + cnItemInfo.getOdds().get(0).get("hh"),
                "胜平" + cnItemInfo.getOdds().get(0).get("hd"),
                "胜负" + cnItemInfo.getOdds().get(0).get("ha"),
                cnItemInfo.getOdds().get(0).get("trend")
        );
        CnHalfInfo cnHalfInfo2 = new CnHalfInfo(
                "平胜" + cnItemInfo.getOdds().get(0).get("dh"),
                "平平" + cnItemInfo.getOdds().get(0).get("dd"),
                "平负" + cnItemInfo.getOdds().get(0).get("da"),
                cnItemInfo.getOdds().get(0).get("trend")
        );
        CnHalfInfo cnHalfInfo3 = new CnHalfInfo(
                "负胜" + cnItemInfo.getOdds().get(0).get("ah"),
                "负平" + cnItemInfo.getOdds().get(0).get("ad"),
                "负负" + cnItemInfo.getOdds().get(0).get("aa"),
                cnItemInfo.getOdds().get(0).get("trend")
        );
        // The publish text is the entry's date and time joined by a space, followed by the fixed
        // suffix.
        tvHalfPublish.setText(cnItemInfo.getOdds().get(0).get("date") + " " + cnItemInfo.getOdds().get(0).get("time") + " 发布");
        cnHalfList.add(cnHalfInfo1);
        cnHalfList.add(cnHalfInfo2);
        cnHalfList.add(cnHalfInfo3);
        cnHalfAdapter.notifyDataSetChanged();

        // Float.valueOf throws NumberFormatException for a non-numeric string and
        // NullPointerException for a missing key, so each of the nine keys must hold a number.
        ArrayList<Float> yValues = new ArrayList<>();
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("hh")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("hd")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("ha")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("dh")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("dd")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("da")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("ah")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("ad")));
        yValues.add(Float.valueOf(cnItemInfo.getOdds().get(0).get("aa")));

        //构建图表
        buildChart(yValues);

        // As with hafu, only the first crs odds entry is used, and one trend value is shared by
        // every cell.
        CnItemInfo cnScoreInfo = info.getOddsList().getCrs();
        String trend = cnScoreInfo.getOdds().get(0).get("trend");
        tvScorePublish.setText(cnScoreInfo.getOdds().get(0).get("date") + " " + cnScoreInfo.getOdds().get(0).get("time") + " 发布");
        // Keys are four digits: the first two give the number before the colon and the last two
        // the number after it. So "0201" fills the cell labelled 2:1.
        cnMatchList.add(new CnMatchInfo("0:0", cnScoreInfo.getOdds().get(0).get("0000"), trend));
        cnMatchList.add(new CnMatchInfo("1:0", cnScoreInfo.getOdds().get(0).get("0100"), trend));
        cnMatchList.add(new CnMatchInfo("2:0", cnScoreInfo.getOdds().get(0).get("0200"), trend));
        cnMatchList.add(new CnMatchInfo("3:0", cnScoreInfo.getOdds().get(0).get("0300"), trend));
        cnMatchList.add(new CnMatchInfo("4:0", cnScoreInfo.getOdds().get(0).get("0400"), trend));
        cnMatchList.add(new CnMatchInfo("5:0", cnScoreInfo.getOdds().get(0).get("0500"), trend));
        cnMatchList.add(new CnMatchInfo("0:1", cnScoreInfo.getOdds().get(0).get("0001"), trend));
        cnMatchList.add(new CnMatchInfo("1:1", cnScoreInfo.getOdds().get(0).get("0101"), trend));
        cnMatchList.add(new CnMatchInfo("2:1", cnScoreInfo.getOdds().get(0).get("0201"), trend));
        cnMatchList.add(new CnMatchInfo("3:1", cnScoreInfo.getOdds().get(0).get("0301"), trend));
        cnMatchList.add(new CnMatchInfo("4:1", cnScoreInfo.getOdds().get(0).get("0401"), trend));
        cnMatchList.add(new CnMatchInfo("5:1", cnScoreInfo.getOdds().get(0).get("0501"), trend));
        cnMatchList.add(new CnMatchInfo("0:2", cnScoreInfo.getOdds().get(0).get("0002"), trend));
        cnMatchList.add(new CnMatchInfo("1:2", cnScoreInfo.getOdds().get(0).get("0102"), trend));
        cnMatchList.add(new CnMatchInfo("2:2", cnScoreInfo.getOdds().get(0).get("0202"), trend));
        cnMatchList.add(new CnMatchInfo("3:2", cnScoreInfo.getOdds().get(0).get("0302"), trend));
        cnMatchList.add(new CnMatchInfo("4:2", cnScoreInfo.getOdds().get(0).get("0402"), trend));
        cnMatchList.add(new CnMatchInfo("5:2", cnScoreInfo.getOdds().get(0).get("0502"), trend));
        cnMatchList.add(new CnMatchInfo("0:3", cnScoreInfo.getOdds().get(0).get("0003"), trend));
        cnMatchList.add(new CnMatchInfo("1:3", cnScoreInfo.getOdds().get(0).get("0103"), trend));
        cnMatchList.add(new CnMatchInfo("2:3", cnScoreInfo.getOdds().get(0).get("0203"), trend));
        cnMatchList.add(new CnMatchInfo("3:3", cnScoreInfo.getOdds().get(0).get("0303"), trend));
        // The repeated -1-h, -1-a and -1-d cells fill grid positions: row 4 columns 5–6 hold -1-h,
        // column 4 of rows 5–6 holds -1-a, and columns 5–6 of rows 5–6 hold -1-d. The boxes built
        // in the post below use the same positions.
        cnMatchList.add(new CnMatchInfo("-1-h", cnScoreInfo.getOdds().get(0).get("-1-h"), trend));
        cnMatchList.add(new CnMatchInfo("-1-h", cnScoreInfo.getOdds().get(0).get("-1-h"), trend));
        cnMatchList.add(new CnMatchInfo("0:4", cnScoreInfo.getOdds().get(0).get("0004"), trend));
        cnMatchList.add(new CnMatchInfo("1:4", cnScoreInfo.getOdds().get(0).get("0104"), trend));
        cnMatchList.add(new CnMatchInfo("2:4", cnScoreInfo.getOdds().get(0).get("0204"), trend));
        cnMatchList.add(new CnMatchInfo("-1-a", cnScoreInfo.getOdds().get(0).get("-1-a"), trend));
        cnMatchList.add(new CnMatchInfo("-1-d", cnScoreInfo.getOdds().get(0).get("-1-d"), trend));
        cnMatchList.add(new CnMatchInfo("-1-d", cnScoreInfo.getOdds().get(0).get("-1-d"), trend));
        cnMatchList.add(new CnMatchInfo("0:5", cnScoreInfo.getOdds().get(0).get("0005"), trend));
        cnMatchList.add(new CnMatchInfo("1:5", cnScoreInfo.getOdds().get(0).get("0105"), trend));
        cnMatchList.add(new CnMatchInfo("2:5", cnScoreInfo.getOdds().get(0).get("0205"), trend));
        cnMatchList.add(new CnMatchInfo("-1-a", cnScoreInfo.getOdds().get(0).get("-1-a"), trend));
        cnMatchList.add(new CnMatchInfo("-1-d", cnScoreInfo.getOdds().get(0).get("-1-d"), trend));
        cnMatchList.add(new CnMatchInfo("-1-d", cnScoreInfo.getOdds().get(0).get("-1-d"), trend));
        cnMatchAdapter.notifyDataSetChanged();


        //延时初始化text布局
        rlContainer.post(() -> {
            // Running inside post defers this code until rlContainer has been laid out, so its
            // height and width are real sizes and not 0.
            int height = rlContainer.getHeight();
            int width = rlContainer.getWidth();
            // Integer division splits the container into six equal steps each way. For 600 by 360
            // pixels, widthTemp is 100 and heightTemp is 60, and any remainder below six pixels is
            // dropped.
            int heightTemp = height / 6;
            int widthTemp = width / 6;
            Log.d("vh", "height: " + height + " " + width);
            TextView tv1 = new TextView(getContext());

            View vview1 = new View(getContext());
            TextView tv2 = new TextView(getContext());

            View vview2 = new View(getContext());
            TextView tv3 = new TextView(getContext());

            View vview3 = new View(getContext());
            // In 6 by 6 cells, the three boxes are 2 by 1 at column 4, row 3 (counted from 0); 2
            // by 2 at column 4, row 4; and 1 by 2 at column 3, row 4. With the example above, the
            // first box is 200 by 60 at (400, 180).
            RelativeLayout.LayoutParams mRLLayoutParams = new RelativeLayout.LayoutParams(widthTemp * 2, heightTemp);
            RelativeLayout.LayoutParams mRLLayoutParamst2 = new RelativeLayout.LayoutParams(widthTemp * 2, heightTemp * 2);
            RelativeLayout.LayoutParams mRLLayoutParams3 = new RelativeLayout.LayoutParams(widthTemp, heightTemp * 2);
            mRLLayoutParams.leftMargin = widthTemp * 4;
            mRLLayoutParams.topMargin = heightTemp * 3;
            mRLLayoutParamst2.leftMargin = widthTemp * 4;
            mRLLayoutParamst2.topMargin = heightTemp * 4;
            mRLLayoutParams3.leftMargin = widthTemp * 3;
            mRLLayoutParams3.topMargin = heightTemp * 4;
            // These texts read the same three keys that fill the repeated cells, so each box shows
            // one value in place of the duplicates.
            tv1.setText("胜其他\n" + cnScoreInfo.getOdds().get(0).get("-1-h"));
            tv2.setText("平其他\n" + cnScoreInfo.getOdds().get(0).get("-1-d"));
            tv3.setText("负其他\n" + cnScoreInfo.getOdds().get(0).get("-1-a"));

            tv1.setTextColor(getContext().getResources().getColor(R.color.red_e94444));
            tv2.setTextColor(getContext().getResources().getColor(R.color.blue_3b59a5));
            tv3.setTextColor(getContext().getResources().getColor(R.color.green));


            tv1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tv2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tv3.setBackgroundColor(getContext().getResources().getColor(R.color.white));

            vview1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            vview2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            vview3.setBackgroundColor(getContext().getResources().getColor(R.color.white));

            tv1.setGravity(Gravity.CENTER);
            tv2.setGravity(Gravity.CENTER);
            tv3.setGravity(Gravity.CENTER);

            // The plain views go in first, so the text views added afterwards with the same layout
            // params draw on top of them.
            rlContainer.addView(vview1, mRLLayoutParams);
            rlContainer.addView(vview2, mRLLayoutParamst2);
            rlContainer.addView(vview3, mRLLayoutParams3);

            rlContainer.addView(tv1, mRLLayoutParams);
            rlContainer.addView(tv2, mRLLayoutParamst2);
            rlContainer.addView(tv3, mRLLayoutParams3);

            // The team names are set inside the same posted block, so they appear only after the
            // layout pass.
            mBetHomeName.setText(info.getTeams_info().getHome());
            mBetAwayName.setText(info.getTeams_info().getAway());


        });
    }


    /**
     * 构建半场胜负图表
     */
    private void buildChart(ArrayList<Float> values) {
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setBorderColor(Color.parseColor("#ededed"));
        // add a nice and smooth animation
        barChart.animateY(1000, Easing.EasingOption.Linear);
        // Both axes animate for 1000 ms with a linear curve. The animation starts here, before any
        // data has been set.
        barChart.animateX(1000, Easing.EasingOption.Linear);

        // The legend gets a style and is then disabled, so none of these settings show while
        // setEnabled(false) stays.
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        leftAxis = barChart.getAxisLeft();
        barChart.getAxisRight().setEnabled(false);

        //X轴设置显示位置在底部
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the x positions at whole numbers, which is what MyXFormatter
        // turns into label indices.
        xAxis.setGranularity(1f);

        leftAxis.setAxisMinimum(0f);
        // Takes the largest of the values; the >= test handles ties and a list of all zeros, where
        // max stays 0.
        float max = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) >= max) {
                max = values.get(i);
            }
        }
        // The y range starts at 0 and tops out at 50 or more. With a largest value of 32 the axis
        // ends at 50; with 80 it ends at 80.
        if (max > 50) leftAxis.setAxisMaximum(max);
        else
            leftAxis.setAxisMaximum(50);
        // Forcing five evenly spaced labels on a 0–50 axis gives 0, 12.5, 25, 37.5 and 50.
        leftAxis.setLabelCount(5, true);

        MyXFormatter xFormatter = new MyXFormatter(xValues);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Nine labels match the nine bars, so each bar gets its own label.
        xAxis.setLabelCount(9);
        xAxis.setValueFormatter(xFormatter);

        barChart.invalidate();

        ArrayList<BarEntry> barYValues = new ArrayList<>();
        // The loop runs over xValues.length, not values.size(), so values must hold at least nine
        // entries. Bar i sits at x = i and has height values.get(i).
        for (int i = 0; i < xValues.length; i++) {
            barYValues.add(new BarEntry((float) i, values.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(barYValues, "赔率");
        // Colours are matched to bars by index, so bar i uses colors[i] for its bar and its value
        // text.
        barDataSet.setColors(Arrays.asList(colors));
        barDataSet.setValueTextSize(12f);
        barDataSet.setValueTextColors(Arrays.asList(colors));
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);
        // Touch is off, so the chart cannot be zoomed, dragged or highlighted.
        barChart.setTouchEnabled(false);
        // setData is called last, after all styling and the axis range are in place.
        barChart.setData(data);
    }

    /**
     * 控制X轴值显示
     */
    public class MyXFormatter implements IAxisValueFormatter {
        /**
         * TAG is declared, but the log call below passes the same text as a literal.
         */
        private static final String TAG = "MyXFormatter";
        private String[] mValues;

        /**
         * Keeps the array passed in (xValues from buildChart), so label order follows that array.
         */
        public MyXFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Log.d("MyXFormatter", "----->getFormattedValue: " + value);
            // The cast truncates and the modulo wraps. The value 3.0 gives index 3, 3.9 also gives
            // 3, and 9.0 wraps back to label 0.
            return mValues[(int) value % mValues.length];
        }
    }

}
