/*
 * Binds one SingleMatchInfo to a recycled list row that holds three alternative panels: base info,
 * a statistics analysis panel and an odds grid. bindData fills all three panels on every bind
 * through initBaseInfo, initAnalyse and initBetInfo, and currentPage decides which single panel
 * stays visible. Each init method first returns its views to a default visible or cleared state
 * and then hides parts for which data is missing, because a recycled holder still carries whatever
 * the previous match left behind. Scores and the started state come from DateUtil.matchLivingTime
 * on the match time. Odds come as comma-separated strings and match statistics as a map of
 * two-element home/away Integer arrays.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.ralrotra.soccer_android.Models.ScoreListBetInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：比分界面RecycleView的编写类，一型只有一个子布局
 */
public class MatchListHolder extends CommonViewHolder<SingleMatchInfo> {

    /**
     * Collection star; bindData switches it between the shining and the plain icon from
     * data.isStore().
     */
    private ImageView imgStore;

    // 赔率数据（欧指、亚盘、大小球）
    private TextView tvdata11, tvdata12, tvdata13, tvdata14, tvdata15, tvdata16, tvdata17, tvdata18, tvdata19,
            tvdata21, tvdata22, tvdata23, tvdata24, tvdata25, tvdata26, tvdata27, tvdata28, tvdata29,
            tvdata31, tvdata32, tvdata33, tvdata34, tvdata35, tvdata36, tvdata37, tvdata38, tvdata39;
    private TextView tvBetScore, tvBetHome, tvBetAway, tvBetTime, tvBetNoData;
    /**
     * llbetdata1, llbetdata2 and llbetdata3 are the early, today and live odds rows. llTotal wraps
     * the whole odds grid and is swapped with tvBetNoData when there are no odds.
     */
    private LinearLayout llBet, llData, llbetdata1, llbetdata2, llbetdata3, llTotal;
    /**
     * Row of the two time progress bars and event markers in the analysis panel; it is hidden when
     * there are no stats or no brief.
     */
    private LinearLayout llMatchProgress;
    //共同信息布局
    private RelativeLayout rlBaseInfo;
    private TextView tvMatchCateGroy, tvStartTime, tvBigSmall, tvLivingTime, tvOfficailNum, tvHomeTeamBase,
            tvRang, tvFullScore, tvAwayTeamBase, tvHomeRed, tvHomeYellow, tvHomeCorner, tvHalfTimeScore,
            tvAwayRed, tvAwayYellow, tvAwayCorner;
    /**
     * Containers for the red, yellow and corner counters of each side; they are hidden while the
     * match has not started.
     */
    private RelativeLayout rlStatHome, rlStatAway; //整个统计布局

    //比赛数据分析布局
    private TextView tvAnalyseTime, tvAnalyseScore, tvAnalyseAway, tvAnalyseHome,
            tvShootHome, tvShootAway,
            tvInTargetHome, tvInTargetAway,
            tvInFBAreaHome, tvInFBAreaAway,
            tvOutFBAreaHome, tvOutFBAreaAway,
            tvControlBallHome, tvControlBallAway,
            tvShootNodata, tvInTargetNodata, tvInFBAreaNodata, tvOutFBAreaNodata,
            noData;
    /**
     * Marker rows for the events of each half, one pair per side. Each bind empties them and
     * refills them after layout.
     */
    private RelativeLayout rlHappenHalfHome, rlHappenFinalHome, rlHappenHalfAway, rlHappenFinalAway;
    /**
     * Holds the bar statistics. It is hidden and noData is shown when stat or brief is null.
     */
    private RelativeLayout rlStat; //goalattempts 基本统计布局包含实际没布局两个相斥布局
    /**
     * Ring chart built by setChartData, drawn only when the two values under key "110" add up to
     * 100.
     */
    private PieChart pcControlBall; //控球率
    /**
     * Bar fill is the home share in percent, 50 when both sides are zero. pbHalf and pbFinal
     * instead track elapsed minutes of each half.
     */
    private ProgressBar pbShoot, pbInTarget, pbInFBArea, pbOutFBArea, pbHalf, pbFinal;

    //用于选择显示的内容布局：0 基本信息，1 数据分析，2 投注
    private int currentPage;
    /**
     * Used for colour lookups and to create the event marker ImageViews inside the posted layout
     * callback.
     */
    private Context context;
    /**
     * Widths that the layout gives tvRang, read once in initView. initBaseInfo puts them back on
     * each bind because setWidth(1) in the no-handicap case pins both the minimum and maximum
     * width to 1.
     */
    private int rangMinWidth, rangMaxWidth;


    /**
     * Passes R.layout.item_match_info to CommonViewHolder as the row layout. Context is kept for
     * later resource and view creation.
     */
    public MatchListHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_match_info);
        this.context = context;
    }

    /**
     * Chooses the visible panel from currentPage: 0 is base info, 1 is analysis, 2 is odds, and
     * any other value leaves the previous visibility untouched. All three panels are still filled,
     * so changing currentPage and rebinding shows fresh data in whichever panel is chosen.
     */
    @Override
    public void bindData(SingleMatchInfo data) {
        if (data.isStore()) {
            imgStore.setImageResource(R.mipmap.icon_starshinelist);
        } else {
            imgStore.setImageResource(R.mipmap.icon_starlist);
        }
        switch (currentPage) {
            case 0:
                rlBaseInfo.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
                llBet.setVisibility(View.GONE);
                break;
            case 1:
                rlBaseInfo.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);
                llBet.setVisibility(View.GONE);
                break;
            case 2:
                rlBaseInfo.setVisibility(View.GONE);
                llData.setVisibility(View.GONE);
                llBet.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Order between the three fills carries no dependency; each one reads only data and its
        // own views.
        initBaseInfo(data);
        initAnalyse(data);
        initBetInfo(data);
    }

    /**
     * Looks up every child view of the inflated row once so the bind methods can reuse the
     * references. The tvRang min and max widths are captured here, before any bind can narrow the
     * view.
     */
    @Override
    protected void initView() {
        llbetdata1 = itemView.findViewById(R.id.ll_data_early);
        imgStore = itemView.findViewById(R.id.img_collect);
        rlBaseInfo = itemView.findViewById(R.id.rl_base_info);
        llData = itemView.findViewById(R.id.ll_analyse);
        llBet = itemView.findViewById(R.id.ll_bet);
        tvMatchCateGroy = itemView.findViewById(R.id.tv_match_category);
        tvStartTime = itemView.findViewById(R.id.tv_match_start_time);
        tvBigSmall = itemView.findViewById(R.id.tv_rang_ball);
        tvLivingTime = itemView.findViewById(R.id.tv_living_time);
        tvOfficailNum = itemView.findViewById(R.id.tv_offical_num);
        tvHomeTeamBase = itemView.findViewById(R.id.tv_home_team);
        tvRang = itemView.findViewById(R.id.tv_rang_beside_home);
        // Captured before any setWidth call, so these hold the widths from the layout file.
        rangMinWidth = tvRang.getMinWidth();
        rangMaxWidth = tvRang.getMaxWidth();
        tvFullScore = itemView.findViewById(R.id.tv_full_score);
        tvAwayTeamBase = itemView.findViewById(R.id.tv_guest_team);
        tvHomeRed = itemView.findViewById(R.id.tv_home_red);
        tvHomeYellow = itemView.findViewById(R.id.tv_home_yellow);
        tvHomeCorner = itemView.findViewById(R.id.tv_home_corner);
        tvHalfTimeScore = itemView.findViewById(R.id.tv_half_score);
        tvAwayRed = itemView.findViewById(R.id.tv_away_red);
        tvAwayYellow = itemView.findViewById(R.id.tv_away_yellow);
        tvAwayCorner = itemView.findViewById(R.id.tv_away_corner);
        rlStatHome = itemView.findViewById(R.id.rl_stat_home);
        rlStatAway = itemView.findViewById(R.id.rl_stat_away);
        // 数据分析布局
        tvAnalyseTime = itemView.findViewById(R.id.tv_analyse_time);
        tvAnalyseHome = itemView.findViewById(R.id.tv_analyse_home);
        tvAnalyseAway = itemView.findViewById(R.id.tv_analyse_away);
        tvAnalyseScore = itemView.findViewById(R.id.tv_analyse_score);
        tvShootHome = itemView.findViewById(R.id.tv_shoot_home);
        tvShootAway = itemView.findViewById(R.id.tv_shoot_away);
        tvInTargetHome = itemView.findViewById(R.id.tv_in_target_home);
        tvInTargetAway = itemView.findViewById(R.id.tv_in_target_away);
        tvInFBAreaHome = itemView.findViewById(R.id.tv_in_fbarea_home);
        tvInFBAreaAway = itemView.findViewById(R.id.tv_in_fbarea_away);
        tvOutFBAreaHome = itemView.findViewById(R.id.tv_out_fbarea_home);
        tvOutFBAreaAway = itemView.findViewById(R.id.tv_out_fbarea_away);

        tvControlBallHome = itemView.findViewById(R.id.tv_control_ball_home);
        tvControlBallAway = itemView.findViewById(R.id.tv_control_ball_away);
        tvShootNodata = itemView.findViewById(R.id.tv_shoot_nodata);
        tvInTargetNodata = itemView.findViewById(R.id.tv_in_target_nodata);
        tvInFBAreaNodata = itemView.findViewById(R.id.tv_in_fbarea_nodata);
        tvOutFBAreaNodata = itemView.findViewById(R.id.tv_out_fbarea_nodata);

        noData = itemView.findViewById(R.id.tv_nodata);
        pbShoot = itemView.findViewById(R.id.progressBar_shoot);
        pbInTarget = itemView.findViewById(R.id.progressBar_in_target);
        pbInFBArea = itemView.findViewById(R.id.progressBar_in_fbarea);
        pbOutFBArea = itemView.findViewById(R.id.progressBar_out_fbarea);
        pbHalf = itemView.findViewById(R.id.progressBar_half);
        pbFinal = itemView.findViewById(R.id.progressBar_final);
        pcControlBall = itemView.findViewById(R.id.chart_analyse);
        rlStat = itemView.findViewById(R.id.rl_stat);
        llMatchProgress = itemView.findViewById(R.id.ll_match_progress);

        rlHappenHalfHome = itemView.findViewById(R.id.rl_happen_halftime_home);
        rlHappenFinalHome = itemView.findViewById(R.id.rl_happen_finaltime_home);
        rlHappenHalfAway = itemView.findViewById(R.id.rl_happen_halftime_away);
        rlHappenFinalAway = itemView.findViewById(R.id.rl_happen_finaltime_away);

        //投注布局
        tvBetScore = itemView.findViewById(R.id.tv_bet_score);
        tvBetHome = itemView.findViewById(R.id.tv_bet_home);
        tvBetAway = itemView.findViewById(R.id.tv_bet_away);
        tvBetTime = itemView.findViewById(R.id.tv_bet_time);

        // Odds grid: the tens digit is the row (1 early, 2 today, 3 live). Units 1 to 3 take the
        // getEu fields, 4 to 6 take getAs and 7 to 9 take getOu.
        tvdata11 = itemView.findViewById(R.id.tv_item_data11);
        tvdata12 = itemView.findViewById(R.id.tv_item_data12);
        tvdata13 = itemView.findViewById(R.id.tv_item_data13);
        tvdata14 = itemView.findViewById(R.id.tv_item_data14);
        tvdata15 = itemView.findViewById(R.id.tv_item_data15);
        tvdata16 = itemView.findViewById(R.id.tv_item_data16);

        tvdata17 = itemView.findViewById(R.id.tv_item_data17);
        tvdata18 = itemView.findViewById(R.id.tv_item_data18);
        tvdata19 = itemView.findViewById(R.id.tv_item_data19);

        tvdata21 = itemView.findViewById(R.id.tv_item_data21);
        tvdata22 = itemView.findViewById(R.id.tv_item_data22);
        tvdata23 = itemView.findViewById(R.id.tv_item_data23);
        tvdata24 = itemView.findViewById(R.id.tv_item_data24);
        tvdata25 = itemView.findViewById(R.id.tv_item_data25);
        tvdata26 = itemView.findViewById(R.id.tv_item_data26);

        tvdata27 = itemView.findViewById(R.id.tv_item_data27);
        tvdata28 = itemView.findViewById(R.id.tv_item_data28);
        tvdata29 = itemView.findViewById(R.id.tv_item_data29);

        tvdata31 = itemView.findViewById(R.id.tv_item_data31);
        tvdata32 = itemView.findViewById(R.id.tv_item_data32);
        tvdata33 = itemView.findViewById(R.id.tv_item_data33);
        tvdata34 = itemView.findViewById(R.id.tv_item_data34);
        tvdata35 = itemView.findViewById(R.id.tv_item_data35);
        tvdata36 = itemView.findViewById(R.id.tv_item_data36);
        tvdata37 = itemView.findViewById(R.id.tv_item_data37);
        tvdata38 = itemView.findViewById(R.id.tv_item_data38);
        tvdata39 = itemView.findViewById(R.id.tv_item_data39);

        // Remaining odds-panel views: the no-odds message, the today and live rows, and the
        // wrapper around the grid.
        tvBetNoData = itemView.findViewById(R.id.tv_no_bet_data);
        llbetdata2 = itemView.findViewById(R.id.ll_data_today);
        llbetdata3 = itemView.findViewById(R.id.ll_data_live);
        llTotal = itemView.findViewById(R.id.ll_bet_total);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Only stores the value; bindData reads it on the next bind, so the caller has to rebind the
     * row for the change to show.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Fills the odds panel. Each odds string is split on commas and at least three fields are
     * read, so an odds string with fewer than three parts throws ArrayIndexOutOfBoundsException.
     * Views in a row whose string is null are left empty.
     */
    private void initBetInfo(SingleMatchInfo data) {
        // May be null; the no-odds message handles that case below, after the header (time, score,
        // team names) is filled.
        ScoreListBetInfo betInfo = data.getSimpleodd();
        // Restore the default state first so a row recycled from a match without odds shows the
        // grid again.
        llTotal.setVisibility(View.VISIBLE);
        llbetdata1.setVisibility(View.VISIBLE);
        llbetdata2.setVisibility(View.VISIBLE);
        llbetdata3.setVisibility(View.VISIBLE);
        tvBetNoData.setVisibility(View.GONE);
        // Clear all 27 cells, because the branches below only set cells whose odds string is
        // non-null and a recycled row would otherwise keep old numbers.
        for (TextView tv : new TextView[]{tvdata11, tvdata12, tvdata13, tvdata14, tvdata15, tvdata16, tvdata17, tvdata18, tvdata19,
                tvdata21, tvdata22, tvdata23, tvdata24, tvdata25, tvdata26, tvdata27, tvdata28, tvdata29,
                tvdata31, tvdata32, tvdata33, tvdata34, tvdata35, tvdata36, tvdata37, tvdata38, tvdata39}) {
            tv.setText("");
        }
        // Before kick-off the time label shows "VS" as the score and switches to black and grey
        // colours. Otherwise the first-period score is shown, and the result score replaces it
        // when present.
        tvBetTime.setText(DateUtil.matchLivingTime(data.getTime().getUts()));
        if ("未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvBetScore.setText("VS");
            tvBetScore.setTextColor(context.getResources().getColor(R.color.black));
            tvBetTime.setTextColor(context.getResources().getColor(R.color.grey_9b9898));
        } else if (data.getPeriods() != null && data.getPeriods().getP1()!= null){
            tvBetScore.setText(data.getPeriods().getP1().getHome() + " : " + data.getPeriods().getP1().getAway());
        }
        // The result score overrides the first-period score whenever the match has started; the
        // started state is read from the same "未开" label used above.
        if (data.getResult() != null && !"未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvBetScore.setText(data.getResult().getHome() + " : " + data.getResult().getAway());
        }
        // Chinese short name is preferred and the plain name used when it is null.
        // StringUtil.subString gets a limit of 7 for names StringUtil.isChinese accepts and 14 for
        // others, the same rule used in the other two panels.
        String team1 = "";
        String team2 = "";
        if (data.getTeams().getHome().getNameCHS() != null) {
            team1 = data.getTeams().getHome().getNameCHS();
        } else {
            team1 = data.getTeams().getHome().getName();
        }

        if (data.getTeams().getAway().getNameCHS() != null) {
            team2 = data.getTeams().getAway().getNameCHS();
        } else {
            team2 = data.getTeams().getAway().getName();
        }
        if (StringUtil.isChinese(team1)) {
            tvBetHome.setText(StringUtil.subString(team1, 7));
        } else {
            tvBetHome.setText(StringUtil.subString(team1, 14));
        }
        if (StringUtil.isChinese(team2)) {
            tvBetAway.setText(StringUtil.subString(team2, 7));
        } else {
            tvBetAway.setText(StringUtil.subString(team2, 14));
        }
        // Either no odds object or all three markets null gives the same result: the grid is
        // hidden and the message shown.
        if (betInfo == null) {
            llTotal.setVisibility(View.GONE);
            tvBetNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            if (betInfo.getAs() == null && betInfo.getEu() == null && betInfo.getOu() == null) {
                llTotal.setVisibility(View.GONE);
                tvBetNoData.setVisibility(View.VISIBLE);
                return;
            }
        }

        // Handicap strings are read as field 0 = line, fields 1 and 2 = the two prices. For
        // example "0.5,0.92,0.88" early gives tvdata14 "0.92", tvdata15 "+0.5" and tvdata16
        // "0.88".
        if (betInfo.getAs() != null) {
            if (betInfo.getAs().getEarly() != null) {
                String[] earlyData = betInfo.getAs().getEarly().split(",");
                tvdata14.setText(earlyData[1]);
                // A line without a minus sign gets a "+" so both signs display, for example "0"
                // becomes "+0" and "-0.25" stays as is.
                if (earlyData[0].contains("-")) {
                    tvdata15.setText(earlyData[0]);
                } else {
                    tvdata15.setText("+" + earlyData[0]);
                }
                tvdata16.setText(earlyData[2]);
            }
            if (betInfo.getAs().getToday() != null) {
                String[] todayData = betInfo.getAs().getToday().split(",");
                tvdata24.setText(todayData[1]);
                if (todayData[0].contains("-")) {
                    tvdata25.setText(todayData[0]);
                } else {
                    tvdata25.setText("+" + todayData[0]);
                }
                tvdata26.setText(todayData[2]);
            }
            if (betInfo.getAs().getLive() != null) {
                String[] liveData = betInfo.getAs().getLive().split(",");
                tvdata34.setText(liveData[1]);
                if (liveData[0].contains("-")) {
                    tvdata35.setText(liveData[0]);
                } else {
                    tvdata35.setText("+" + liveData[0]);
                }
                tvdata36.setText(liveData[2]);
            }
        }

        // Over/under uses the same field order as the handicap (field 1, field 0, field 2 into
        // columns 7, 8, 9) but shows the line without adding a sign.
        if (betInfo.getOu() != null) {
            if (betInfo.getOu().getEarly() != null) {
                String[] earlyData = betInfo.getOu().getEarly().split(",");
                tvdata17.setText(earlyData[1]);
                tvdata18.setText(earlyData[0]);
                tvdata19.setText(earlyData[2]);
            }
            if (betInfo.getOu().getToday() != null) {
                String[] todayData = betInfo.getOu().getToday().split(",");
                tvdata27.setText(todayData[1]);
                tvdata28.setText(todayData[0]);
                tvdata29.setText(todayData[2]);
            }
            if (betInfo.getOu().getLive() != null) {
                String[] liveData = betInfo.getOu().getLive().split(",");
                tvdata37.setText(liveData[1]);
                tvdata38.setText(liveData[0]);
                tvdata39.setText(liveData[2]);
            }
        }

        // The 1X2 strings fill columns 1 to 3 with fields 0, 1 and 2 in order.
        if (betInfo.getEu() != null) {
            if (betInfo.getEu().getEarly() != null) {
                String[] earlyData = betInfo.getEu().getEarly().split(",");
                tvdata11.setText(earlyData[0]);
                tvdata12.setText(earlyData[1]);
                tvdata13.setText(earlyData[2]);
            }
            if (betInfo.getEu().getToday() != null) {
                String[] todayData = betInfo.getEu().getToday().split(",");
                tvdata21.setText(todayData[0]);
                tvdata22.setText(todayData[1]);
                tvdata23.setText(todayData[2]);
            }
            if (betInfo.getEu().getLive() != null) {
                String[] liveData = betInfo.getEu().getLive().split(",");
                tvdata31.setText(liveData[0]);
                tvdata32.setText(liveData[1]);
                tvdata33.setText(liveData[2]);
            }
        }
    }

    /**
     * Fills the analysis panel: header score and names, the stat bars and the pie from
     * data.getStat(), then the half-time progress bars and event markers from data.getBrief().
     * Every view is first reset to visible, and each missing stat key then hides only its own bar
     * and shows its no-data label.
     */
    private void initAnalyse(SingleMatchInfo data) {
        // Reset everything a previous bind may have hidden or shown, since each branch below only
        // hides or reveals its own views.
        tvAnalyseTime.setVisibility(View.VISIBLE);
        tvAnalyseHome.setVisibility(View.VISIBLE);
        tvAnalyseAway.setVisibility(View.VISIBLE);
        tvAnalyseScore.setVisibility(View.VISIBLE);
        tvShootHome.setVisibility(View.VISIBLE);
        tvShootAway.setVisibility(View.VISIBLE);
        tvInTargetHome.setVisibility(View.VISIBLE);
        tvInTargetAway.setVisibility(View.VISIBLE);
        tvInFBAreaHome.setVisibility(View.VISIBLE);
        tvInFBAreaAway.setVisibility(View.VISIBLE);
        tvOutFBAreaHome.setVisibility(View.VISIBLE);
        tvOutFBAreaAway.setVisibility(View.VISIBLE);
        tvControlBallHome.setVisibility(View.VISIBLE);
        tvControlBallAway.setVisibility(View.VISIBLE);
        tvShootNodata.setVisibility(View.GONE);
        tvInTargetNodata.setVisibility(View.GONE);
        tvInFBAreaNodata.setVisibility(View.GONE);
        tvOutFBAreaNodata.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        pbShoot.setVisibility(View.VISIBLE);
        pbInTarget.setVisibility(View.VISIBLE);
        pbInFBArea.setVisibility(View.VISIBLE);
        pbOutFBArea.setVisibility(View.VISIBLE);
        pbHalf.setVisibility(View.VISIBLE);
        pbFinal.setVisibility(View.VISIBLE);
        pcControlBall.setVisibility(View.VISIBLE);
        rlStat.setVisibility(View.VISIBLE);
        llMatchProgress.setVisibility(View.VISIBLE);

        // Default live colours; the not-started branch below overrides them with black and grey.
        tvAnalyseScore.setTextColor(context.getResources().getColor(R.color.dark_green));
        tvAnalyseTime.setTextColor(context.getResources().getColor(R.color.red_fb5d51));
        tvAnalyseTime.setText(DateUtil.matchLivingTime(data.getTime().getUts()));

        // Markers are added as child views, so the rows are emptied on every bind or they would
        // pile up across rebinds.
        rlHappenHalfAway.removeAllViews();
        rlHappenHalfHome.removeAllViews();
        rlHappenFinalAway.removeAllViews();
        rlHappenFinalHome.removeAllViews();
        // Same score rule as the odds panel: "VS" before kick-off, otherwise the first-period
        // score, replaced by the result when one exists.
        if ("未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvAnalyseScore.setText("VS");
            tvAnalyseScore.setTextColor(context.getResources().getColor(R.color.black));
            tvAnalyseTime.setTextColor(context.getResources().getColor(R.color.grey_9b9898));
        } else if (data.getPeriods() != null && data.getPeriods().getP1() != null){
            tvAnalyseScore.setText(data.getPeriods().getP1().getHome() + " : " + data.getPeriods().getP1().getAway());
        }
        if (data.getResult() != null && !"未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvAnalyseScore.setText(data.getResult().getHome() + " : " + data.getResult().getAway());
        }
        String team1 = "";
        String team2 = "";
        if (data.getTeams().getHome().getNameCHS() != null) {
            team1 = data.getTeams().getHome().getNameCHS();
        } else {
            team1 = data.getTeams().getHome().getName();
        }

        if (data.getTeams().getAway().getNameCHS() != null) {
            team2 = data.getTeams().getAway().getNameCHS();
        } else {
            team2 = data.getTeams().getAway().getName();
        }
        if (StringUtil.isChinese(team1)) {
            tvAnalyseHome.setText(StringUtil.subString(team1, 7));
        } else {
            tvAnalyseHome.setText(StringUtil.subString(team1, 14));
        }
        if (StringUtil.isChinese(team2)) {
            tvAnalyseAway.setText(StringUtil.subString(team2, 7));
        } else {
            tvAnalyseAway.setText(StringUtil.subString(team2, 14));
        }

        // 数据
        if (data.getStat() != null) {
            // Each entry is read as a pair, index 0 for home and index 1 for away.
            HashMap<String, Integer[]> stat = data.getStat();
            if (stat.get("110") != null) {
                // The two values under key "110" are shown as percentages. The pie is drawn only
                // when they add up to exactly 100, for example 55 and 45; any other total hides
                // the chart and shows "-" on both sides.
                tvControlBallHome.setText(stat.get("110")[0] + "%");
                tvControlBallAway.setText(stat.get("110")[1] + "%");

                String[] mParties = new String[]{
                        "主队", "客队"
                };
                // The away value is passed first, so the first slice and its first colour (blue in
                // setChartData) take stat[1].
                float[] yData = new float[]{(float) stat.get("110")[1], (float) stat.get("110")[0]};
                if (stat.get("110")[1] + stat.get("110")[0] == 100) {
                    setChartData(2, mParties, yData);
                } else {
                    pcControlBall.setVisibility(View.INVISIBLE);
                    tvControlBallAway.setText("-");
                    tvControlBallHome.setText("-");
                }

            } else {
                pcControlBall.setVisibility(View.INVISIBLE);
                tvControlBallAway.setText("-");
                tvControlBallHome.setText("-");
            }

            // Bar fill is the home share, truncated: home 6 and away 4 give (int)(6/10*100) = 60.
            // Two zeros give 50 instead of dividing by zero.
            if (stat.get("goalattempts") != null) {
                int home = stat.get("goalattempts")[0];
                int away = stat.get("goalattempts")[1];
                if (home == 0 && away == 0) {
                    pbShoot.setProgress(50);
                } else {
                    pbShoot.setProgress((int) ((float) home / (home + away) * 100));
                }
                tvShootHome.setText(String.valueOf(home));
                tvShootAway.setText(String.valueOf(away));
            } else {
                tvShootAway.setVisibility(View.GONE);
                tvShootHome.setVisibility(View.GONE);
                pbShoot.setVisibility(View.GONE);
                tvShootNodata.setVisibility(View.VISIBLE);
            }


            // Shots outside the area are derived as goalattempts minus ShootInPenaltyArea per
            // side. For example 10 attempts with 6 inside gives 4 outside. Without goalattempts
            // both outside counts stay 0, so that bar shows 50.
            if (stat.get("ShootInPenaltyArea") != null) {
                int homeIn = stat.get("ShootInPenaltyArea")[0];
                int awayIn = stat.get("ShootInPenaltyArea")[1];
                int homeOut = 0;
                int awayOut = 0;
                if (stat.get("goalattempts") != null) {
                    homeOut = stat.get("goalattempts")[0] - homeIn;
                    awayOut = stat.get("goalattempts")[1] - awayIn;
                }

                // Both zero means no division; the bar sits at 50. In that case the count labels
                // are not written here.
                if (homeIn == 0 && awayIn == 0) {
                    pbInFBArea.setProgress(50);
                } else {
                    pbInFBArea.setProgress((int) ((float) homeIn / (homeIn + awayIn) * 100));
                    tvInFBAreaHome.setText(String.valueOf(homeIn));
                    tvInFBAreaAway.setText(String.valueOf(awayIn));
                }

                // Same ratio for the derived outside counts: home 4 and away 1 give (int)(4/5*100)
                // = 80.
                if (awayOut == 0 && homeOut == 0) {
                    pbOutFBArea.setProgress(50);
                } else {
                    pbOutFBArea.setProgress((int) ((float) homeOut / (homeOut + awayOut) * 100));
                    tvOutFBAreaHome.setText(String.valueOf(homeOut));
                    tvOutFBAreaAway.setText(String.valueOf(awayOut));
                }

            } else {
                tvInFBAreaHome.setVisibility(View.GONE);
                tvInFBAreaAway.setVisibility(View.GONE);
                pbInFBArea.setVisibility(View.GONE);
                tvInFBAreaNodata.setVisibility(View.VISIBLE);

                tvOutFBAreaHome.setVisibility(View.GONE);
                tvOutFBAreaAway.setVisibility(View.GONE);
                pbOutFBArea.setVisibility(View.GONE);
                tvOutFBAreaNodata.setVisibility(View.VISIBLE);
            }

            // Key "155" fills the in-target bar with the same home-share rule, 50 when both are
            // zero.
            if (stat.get("155") != null) {
                int home = stat.get("155")[0];
                int away = stat.get("155")[1];
                if (home == 0 && away == 0) {
                    pbInTarget.setProgress(50);
                } else {
                    pbInTarget.setProgress((int) ((float) home / (home + away) * 100));
                }
                tvInTargetHome.setText(String.valueOf(home));
                tvInTargetAway.setText(String.valueOf(away));
            } else {
                tvInTargetHome.setVisibility(View.GONE);
                tvInTargetAway.setVisibility(View.GONE);
                pbInTarget.setVisibility(View.GONE);
                tvInTargetNodata.setVisibility(View.VISIBLE);
            }

        } else {
            // Without any stat map the whole bar block and the progress row are replaced by the
            // no-data label.
            rlStat.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            llMatchProgress.setVisibility(View.GONE);
        }

        //进度
        if (data.getBrief() != null) {
            // getUts is treated as seconds here, so it is scaled to milliseconds before
            // subtracting from the current time; 1000L keeps the multiply in long arithmetic.
            long currenttime = System.currentTimeMillis();
            // 开赛后经过的分钟数
            int goalTime = (int) ((currenttime - data.getTime().getUts() * 1000L) / 1000 / 60);
            // Minutes 0 to 45 fill the first bar, for example 30 gives (int)(30/45*100) = 66.
            // Minutes 46 to 89 fill the second, for example 60 gives (int)(15/45*100) = 33. From
            // 90 both are full, and a negative value (before kick-off) leaves both at 0.
            if (goalTime >= 0 && goalTime <= 45) {
                pbFinal.setProgress(0);
                pbHalf.setProgress((int) (goalTime / 45f * 100));
            } else if (goalTime > 45 && goalTime < 90) {
                pbHalf.setProgress(100);
                pbFinal.setProgress((int) ((goalTime - 45) / 45f * 100));
            } else if (goalTime >= 90) {
                pbHalf.setProgress(100);
                pbFinal.setProgress(100);
            } else {
                pbHalf.setProgress(0);
                pbFinal.setProgress(0);
            }

            // Posting runs the block after the row has been laid out, when getMeasuredWidth
            // returns the real width. If it is still 0, no markers are added. The away first-half
            // row's width is used to place markers in all four rows.
            rlHappenHalfAway.post(() -> {
                int width = rlHappenHalfAway.getMeasuredWidth();
                if (width != 0) {
                    // Each brief entry is read as [minute, event code]. Codes 30, 40 and 50 get
                    // the football, yellow card and red card icons; other codes get an ImageView
                    // with no image.
                    for (Integer[] data1 : data.getBrief().getHome()) {
                        ImageView imgHappen = new ImageView(context);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(15, 15);
                        switch (data1[1]) {
                            case 30:
                                imgHappen.setImageResource(R.mipmap.icon_football);
                                break;
                            case 40:
                                imgHappen.setImageResource(R.mipmap.icon_yellowcard);
                                break;
                            case 50:
                                imgHappen.setImageResource(R.mipmap.icon_redcard);
                                break;
                            default:
                                break;
                        }

                        // Minutes strictly between 0 and 45 go to the first-half row at
                        // width*minute/45; for example width 450 and minute 30 give a left margin
                        // of 300. Minutes 46 to 89 go to the second-half row offset by minute-45.
                        // Minutes of 0, exactly 45, or 90 and above are not placed.
                        if (data1[0] < 45 && data1[0] > 0) {
                            int totalWidth = (int) (width * (data1[0] / 45f));
                            layoutParams.leftMargin = totalWidth;
                            rlHappenHalfHome.addView(imgHappen, layoutParams);
                        } else if (data1[0] > 45 && data1[0] < 90) {
                            // A second-half example: minute 60 with width 450 gives
                            // (int)(450*(15/45f)) = 150.
                            int totalWidth = (int) (width * ((data1[0] - 45) / 45f));
                            layoutParams.leftMargin = totalWidth;
                            rlHappenFinalHome.addView(imgHappen, layoutParams);
                        }
                    }

                    // Away events use the same code-to-icon and minute-to-margin rules, placed
                    // into the away rows.
                    for (Integer[] data1 : data.getBrief().getAway()) {
                        ImageView imgHappen = new ImageView(context);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(15, 15);
                        switch (data1[1]) {
                            case 30:
                                imgHappen.setImageResource(R.mipmap.icon_football);
                                break;
                            case 40:
                                imgHappen.setImageResource(R.mipmap.icon_yellowcard);
                                break;
                            case 50:
                                imgHappen.setImageResource(R.mipmap.icon_redcard);
                                break;
                            default:
                                break;
                        }

                        if (data1[0] < 45 && data1[0] > 0) {
                            int totalWidth = (int) (width * (data1[0] / 45f));
                            layoutParams.leftMargin = totalWidth;
                            rlHappenHalfAway.addView(imgHappen, layoutParams);
                        } else if (data1[0] > 45 && data1[0] < 90) {
                            int totalWidth = (int) (width * ((data1[0] - 45) / 45f));
                            layoutParams.leftMargin = totalWidth;
                            rlHappenFinalAway.addView(imgHappen, layoutParams);
                        }
                    }
                }
                Log.d("mlh", "width: " + width);
            });
        } else {
            // A null brief hides the progress row and also the stat block, even when the stat map
            // itself was present.
            llMatchProgress.setVisibility(View.GONE);
            rlStat.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the base-info panel: competition label, start time, over/under line, live time, team
     * names, handicap, full and half-time scores, and the card and corner counters. Views are
     * reset first and then hidden where data is absent or the match has not started.
     */
    private void initBaseInfo(SingleMatchInfo data) {
        Log.d("vh", "initBaseInfo");
        // tvOfficailNum is always hidden here; everything else is shown again after a recycled
        // bind may have hidden it.
        tvMatchCateGroy.setVisibility(View.VISIBLE);
        tvStartTime.setVisibility(View.VISIBLE);
        tvBigSmall.setVisibility(View.VISIBLE);
        tvLivingTime.setVisibility(View.VISIBLE);
        tvOfficailNum.setVisibility(View.GONE);
        tvHomeTeamBase.setVisibility(View.VISIBLE);
        tvRang.setVisibility(View.VISIBLE);
        // Undo setWidth(1) from a previous bind without handicap odds, restoring the widths read
        // in initView.
        tvRang.setMinWidth(rangMinWidth);
        tvRang.setMaxWidth(rangMaxWidth);
        tvFullScore.setVisibility(View.VISIBLE);
        tvAwayTeamBase.setVisibility(View.VISIBLE);
        tvHomeRed.setVisibility(View.VISIBLE);
        tvHomeYellow.setVisibility(View.VISIBLE);
        tvHomeCorner.setVisibility(View.VISIBLE);
        tvHalfTimeScore.setVisibility(View.VISIBLE);
        tvAwayRed.setVisibility(View.VISIBLE);
        tvAwayYellow.setVisibility(View.VISIBLE);
        tvAwayCorner.setVisibility(View.VISIBLE);
        rlStatAway.setVisibility(View.VISIBLE);
        rlStatHome.setVisibility(View.VISIBLE);
        // Live colours by default; the not-started branch below switches to black and grey.
        tvFullScore.setTextColor(context.getResources().getColor(R.color.dark_green));
        tvLivingTime.setTextColor(context.getResources().getColor(R.color.red_fb5d51));
        // categroy
        String category = "--";
        // Prefers the Chinese short name, then the plain name, and falls back to "--" when both
        // are null. The limit is 6 for text StringUtil.isChinese accepts and 12 otherwise.
        if (data.getUniquetournament().getNameCHSShort() != null) {
            category = data.getUniquetournament().getNameCHSShort();
        } else if (data.getUniquetournament().getName() != null) {
            category = data.getUniquetournament().getName();
        }
        if (StringUtil.isChinese(category)) {
            tvMatchCateGroy.setText(StringUtil.subString(category, 6));
        } else {
            tvMatchCateGroy.setText(StringUtil.subString(category, 12));
        }
        // 开赛时间
        tvStartTime.setText(DateUtil.dateTransmitsSub(data.getTime().getUts() * 1000L));
        //大小球
        if (data.getSimpleodd() != null) {
            // Shows field 0 of the first non-null over/under string, checked in the order early,
            // today, live; empty text when none exists.
            if (data.getSimpleodd().getOu() != null) {
                String early = data.getSimpleodd().getOu().getEarly();
                String today = data.getSimpleodd().getOu().getToday();
                String live = data.getSimpleodd().getOu().getLive();
                if (early != null) {
                    early = early.split(",")[0];
                    tvBigSmall.setText(early);
                } else if (today != null) {
                    today = today.split(",")[0];
                    tvBigSmall.setText(today);
                } else if (live != null) {
                    live = live.split(",")[0];
                    tvBigSmall.setText(live);
                } else {
                    tvBigSmall.setText("");
                }
            } else {
                tvBigSmall.setText("");
            }
        } else {
            tvBigSmall.setText("");
        }
        // livingtime
        tvLivingTime.setText(DateUtil.matchLivingTime(data.getTime().getUts()));
        // 主客队名
        String team1;
        String team2;
        // Same name choice and 7/14 truncation rule as the other panels.
        if (data.getTeams().getHome().getNameCHS() != null) {
            team1 = data.getTeams().getHome().getNameCHS();
        } else {
            team1 = data.getTeams().getHome().getName();
        }

        if (data.getTeams().getAway().getNameCHS() != null) {
            team2 = data.getTeams().getAway().getNameCHS();
        } else {
            team2 = data.getTeams().getAway().getName();
        }
        if (StringUtil.isChinese(team1)) {
            tvHomeTeamBase.setText(StringUtil.subString(team1, 7));
        } else {
            tvHomeTeamBase.setText(StringUtil.subString(team1, 14));
        }
        if (StringUtil.isChinese(team2)) {
            tvAwayTeamBase.setText(StringUtil.subString(team2, 7));
        } else {
            tvAwayTeamBase.setText(StringUtil.subString(team2, 14));
        }
        // 让球
        if (data.getSimpleodd() != null) {
            // Handicap line taken from field 0 of the first non-null string in the order early,
            // today, live, with "+" added unless the value contains "-". When no string exists the
            // text is cleared and the width shrunk to 1 so the view takes almost no space beside
            // the home name.
            if (data.getSimpleodd().getAs() != null) {
                String early = data.getSimpleodd().getAs().getEarly();
                String today = data.getSimpleodd().getAs().getToday();
                String live = data.getSimpleodd().getAs().getLive();

                if (early != null) {
                    String[] earlyData = early.split(",");
                    early = earlyData[0];
                    if (early.contains("-")) {
                        tvRang.setText(early);
                    } else {
                        tvRang.setText("+" + early);
                    }
                } else if (today != null) {
                    String[] todayData = today.split(",");
                    today = todayData[0];
                    if (today.contains("-")) {
                        tvRang.setText(today);
                    } else {
                        tvRang.setText("+" + today);
                    }
                } else if (live != null) {
                    String[] liveData = live.split(",");
                    live = liveData[0];
                    if (live.contains("-")) {
                        tvRang.setText(live);
                    } else {
                        tvRang.setText("+" + live);
                    }
                } else {
                    tvRang.setText("");
                    tvRang.setWidth(1);
                }
            } else {
                tvRang.setText("");
                tvRang.setWidth(1);
            }
        } else {
            tvRang.setText("");
            tvRang.setWidth(1);
        }

        //全场比分
        if ("未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            // Before kick-off the score reads "VS" and the card and corner containers are hidden.
            tvFullScore.setText("VS");
            tvFullScore.setTextColor(context.getResources().getColor(R.color.black));
            tvLivingTime.setTextColor(context.getResources().getColor(R.color.grey_9b9898));
            rlStatHome.setVisibility(View.GONE);
            rlStatAway.setVisibility(View.GONE);
        } else if (data.getPeriods() != null && data.getPeriods().getP1() != null){
            tvFullScore.setText(data.getPeriods().getP1().getHome() + " : " + data.getPeriods().getP1().getAway());
        }
        // Started matches show the result score when present; otherwise the first-period score set
        // just above remains.
        if (data.getResult() != null && !"未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvFullScore.setText(data.getResult().getHome() + " : " + data.getResult().getAway());
        }
        // 半场比分
        if (data.getPeriods() != null && data.getPeriods().getP1() != null) {
            // The half-time label always takes the first-period score when present, and is then
            // hidden before kick-off.
            tvHalfTimeScore.setText(data.getPeriods().getP1().getHome() + " : " + data.getPeriods().getP1().getAway());
        }
        if ("未开".equals(DateUtil.matchLivingTime(data.getTime().getUts()))) {
            tvHalfTimeScore.setVisibility(View.GONE);
        }
        // 红黄牌、角球
        if (data.getStat() != null) {
            // Counters read index 0 for home and index 1 for away.
            HashMap<String, Integer[]> score = data.getStat();
            // The red counter is the sum of keys "45" and "50" per side, for example 1 + 0 = 1. A
            // side whose sum is 0 has its counter hidden, as are both when either key is missing.
            if (score.get("45") != null && score.get("50") != null) {
                if (data.getStat().get("45")[0] + data.getStat().get("50")[0] == 0) {
                    tvHomeRed.setVisibility(View.GONE);
                } else {
                    tvHomeRed.setText(String.valueOf(data.getStat().get("45")[0] + data.getStat().get("50")[0]));
                }
                if (data.getStat().get("45")[1] + data.getStat().get("50")[1] == 0) {
                    tvAwayRed.setVisibility(View.GONE);
                } else {
                    tvAwayRed.setText(String.valueOf(data.getStat().get("45")[1] + data.getStat().get("50")[1]));
                }
            } else {
                tvHomeRed.setVisibility(View.GONE);
                tvAwayRed.setVisibility(View.GONE);
            }

            // Key "40" gives the yellow counters; without it both are hidden.
            if (score.get("40") != null) {
                tvHomeYellow.setText(String.valueOf(data.getStat().get("40")[0]));
                tvAwayYellow.setText(String.valueOf(data.getStat().get("40")[1]));
            } else {
                tvHomeYellow.setVisibility(View.GONE);
                tvAwayYellow.setVisibility(View.GONE);
            }

            // Key "124" gives the corner counters; when the key is absent they are left as they
            // are.
            if (score.get("124") != null) {
                tvHomeCorner.setText(String.valueOf(data.getStat().get("124")[0]));
                tvAwayCorner.setText(String.valueOf(data.getStat().get("124")[1]));
            }
        } else {
            // With no stat map at all, every card and corner counter is hidden.
            tvHomeRed.setVisibility(View.GONE);
            tvHomeYellow.setVisibility(View.GONE);
            tvHomeCorner.setVisibility(View.GONE);
            tvAwayRed.setVisibility(View.GONE);
            tvAwayYellow.setVisibility(View.GONE);
            tvAwayCorner.setVisibility(View.GONE);
        }
    }

    /**
     * 设置圆盘内的数据和颜色填充
     */
    private void setChartData(int count, String[] strData, float[] floatData) {
        // Builds one PieEntry per slot for the first count elements of floatData; both arrays must
        // hold at least count items. The index i is passed as the entry's data object.
        ArrayList<String> xVals = new ArrayList<>();

        List<PieEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            xVals.add(i, strData[i]);
            yVals1.add(new PieEntry(floatData[i], i));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "百分比占");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are applied to slices in entry order, so the first value is blue and the second
        // red.
        colors.add(context.getResources().getColor(R.color.blue_3b59a5));
        colors.add(context.getResources().getColor(R.color.red_fb5d51));
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Values are formatted as percentages but drawn in the transparent colour, so the ring
        // shows only coloured slices without labels.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextColor(context.getResources().getColor(R.color.transparent));
        pcControlBall.setData(pieData);

        // Hole radius is a percentage of the chart radius, so 80 leaves a thin ring. Description,
        // legend, entry labels and rotation are all turned off.
        pcControlBall.setHoleRadius(80);
        Description description = new Description();
        description.setText("");
        pcControlBall.setDescription(description);
        pcControlBall.setRotationEnabled(false);
        pcControlBall.getLegend().setEnabled(false);
        pcControlBall.setDrawEntryLabels(false);
        pcControlBall.setExtraOffsets(0, 0, 0, 0);


        // Forces a redraw with the new data, because the row view may already be on screen.
        pcControlBall.invalidate();
    }

    private void inflaterImage(Integer[] data1, RelativeLayout rl) {

    }
}
