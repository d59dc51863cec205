/*
 * Binds one past match to a list row: the date, league, team names, the full-time or half-time
 * score, then the Asian handicap and over/under results. bindData first resets visibility and
 * colours, then fills the text fields. It then runs colour passes that highlight the team whose
 * uid equals the item's opinion value, and each later pass overwrites what an earlier one set. The
 * odds section takes today's line before the early one for the full match, or the half line for
 * half-time rows, and compares it with the matching score. ouLine turns over/under strings into
 * numbers, and initView must have filled every view field before bindData runs.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.Models.HistoryMatchInfo;
import com.ralrotra.soccer_android.Models.SingleBetSiteInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

public class HistoryMatchHolder extends CommonViewHolder<HistoryMatchInfo> {
    private TextView tvHome;
    private TextView tvAway;
    private TextView tvLeague;
    private TextView tvScore;
    private TextView tvTime;
    private LinearLayout llItem;
    private TextView tvHalf;
    private TextView tvBigSmall;
    private TextView tvBigSmallResult;
    private TextView tvRang;
    private TextView tvRangResult;

    public HistoryMatchHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_history_match);
    }

    @Override
    public void bindData(HistoryMatchInfo historyMatchInfo) {
        // Restore the default visibility and colour first: later branches hide these views or
        // recolour them, and without this reset a GONE view or a colour set by an earlier bindData
        // call on the same holder would carry over to the next item.
        tvBigSmall.setVisibility(View.VISIBLE);
        tvBigSmallResult.setVisibility(View.VISIBLE);
        tvRang.setVisibility(View.VISIBLE);
        tvRangResult.setVisibility(View.VISIBLE);

        tvBigSmall.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvRang.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvRangResult.setTextColor(context.getResources().getColor(R.color.black_414141));
        // The half-time view is made visible again here because both the postponed branch and the
        // half-time branch below set it to GONE.
        tvHalf.setVisibility(View.VISIBLE);
        tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));

        // The opinion value is compared with each team's uid below, and the side that matches is
        // the one the colour passes highlight; e.g. opinion 12 with home uid 12 colours the home
        // name.
        int tags = historyMatchInfo.getOpinion();
        // Full-time scores are read once and reused by the score text, the full-time colour passes
        // and the full-time over/under check.
        int homeScore = historyMatchInfo.getResult().getHome();
        int awayScore = historyMatchInfo.getResult().getAway();

        // uts is multiplied by 1000 to give milliseconds for DateUtil; the L suffix keeps the
        // product in long arithmetic, so large second counts cannot overflow int.
        tvTime.setText(DateUtil.dateTransmitsCommon(historyMatchInfo.getTime().getUts() * 1000L, "yyyy-MM-dd"));
        tvTime.setTextColor(context.getResources().getColor(R.color.black_414141));

        // The short name wins whenever it is non-null, even if it is empty; the full name is used
        // only when the short one is null.
        if (historyMatchInfo.getUniquetournament().getNameCHSShort() != null) {
            tvLeague.setText(historyMatchInfo.getUniquetournament().getNameCHSShort());
        }
        else {
            tvLeague.setText(historyMatchInfo.getUniquetournament().getName());
        }
        tvLeague.setTextColor(context.getResources().getColor(R.color.black_414141));

        if (historyMatchInfo.getTeams() != null) {
            // Logs the whole teams object as JSON under the tag match on every bind.
            Log.d("match",new Gson().toJson(historyMatchInfo.getTeams()));
            // Each side is filled on its own, and a null side leaves its TextView holding whatever
            // text it already had.
            if (historyMatchInfo.getTeams().getHome() != null) {
                if (historyMatchInfo.getTeams().getHome().getNameCHS() != null) {
                    tvHome.setText(historyMatchInfo.getTeams().getHome().getNameCHS());
                }
                else {
                    tvHome.setText(historyMatchInfo.getTeams().getHome().getName());
                }
            }


            if (historyMatchInfo.getTeams().getAway() != null) {
                if (historyMatchInfo.getTeams().getAway().getNameCHS() != null) {
                    tvAway.setText(historyMatchInfo.getTeams().getAway().getNameCHS());
                }
                else {
                    tvAway.setText(historyMatchInfo.getTeams().getAway().getName());
                }

            }

        }
        // A postponed match (status 延期) shows that word in place of a score and hides the
        // half-time view; any other status shows home-away, e.g. 2-1 followed by (1:0) from the
        // first period.
        if (!"延期".equals(historyMatchInfo.getStatus())) {
            tvScore.setText(homeScore + "-" + awayScore);

            // When the first period is null the half-time view is hidden.
            if (historyMatchInfo.getPeriods().getP1() != null) {
                tvHalf.setText("(" + historyMatchInfo.getPeriods().getP1().getHome() + ":" + historyMatchInfo.getPeriods().getP1().getAway() + ")");
            }
            else {
                tvHalf.setVisibility(View.GONE);
            }
        }
        else {
            tvScore.setText("延期");
            tvHalf.setVisibility(View.GONE);
        }

        // The score colour is always reset to the default, whichever branch filled the text.
        tvScore.setTextColor(context.getResources().getColor(R.color.black_414141));

        // From here the home and away team objects are dereferenced only when both sides are
        // present.
        boolean hasTeams = historyMatchInfo.getTeams() != null && historyMatchInfo.getTeams().getHome() != null && historyMatchInfo.getTeams().getAway() != null;
        if (hasTeams) {
            Log.d("match",tags + " / home: " + historyMatchInfo.getTeams().getHome().getUid() + " / away: " + historyMatchInfo.getTeams().getAway().getUid());
        }
        // First colour pass: the side whose uid equals opinion turns brown and the other turns
        // black_413e3e. The passes below run later and overwrite these colours whenever their own
        // conditions hold.
        if (hasTeams && historyMatchInfo.getTeams().getHome().getUid() == tags) {
            tvHome.setTextColor(context.getResources().getColor(R.color.brown_7a1810));
            tvAway.setTextColor(context.getResources().getColor(R.color.black_413e3e));
        }
        else if (hasTeams && historyMatchInfo.getTeams().getAway().getUid() == tags){
            tvAway.setTextColor(context.getResources().getColor(R.color.brown_7a1810));
            tvHome.setTextColor(context.getResources().getColor(R.color.black_413e3e));
        }

        // Draw pass: on equal scores the chosen side turns blue and the other goes back to the
        // default colour.
        if (hasTeams && homeScore == awayScore) {
            if (historyMatchInfo.getTeams().getHome().getUid() == tags) {
                tvHome.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
            else if (historyMatchInfo.getTeams().getAway().getUid() == tags) {
                tvAway.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
        }
        // Win/loss pass from the chosen side's point of view: for home, a higher home score is red
        // and a lower one green, and for away the comparisons flip. E.g. opinion on the away uid
        // with a 0-2 result turns away red. A draw leaves the blue set by the previous pass.
        if (hasTeams && historyMatchInfo.getTeams().getHome().getUid() == tags) {
            //主场
            if (homeScore > awayScore) {
                //主队胜利
                tvHome.setTextColor(context.getResources().getColor(R.color.red_e31010));
                tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
            else if (homeScore < awayScore) {
                //主队失利
                tvHome.setTextColor(context.getResources().getColor(R.color.loss_green));
                tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
        }
        else if (hasTeams && historyMatchInfo.getTeams().getAway().getUid() == tags) {
            //客场
            if (homeScore < awayScore) {
                //客队胜利
                tvAway.setTextColor(context.getResources().getColor(R.color.red_e31010));
                tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
            else if (homeScore > awayScore) {
                //客队失利
                tvAway.setTextColor(context.getResources().getColor(R.color.loss_green));
                tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
        }


        // Half-time rows show the first-period score in the main score view, falling back to 0:0
        // when the first period is missing. The colour pass repeats the full-time one with the
        // half-time score.
        if (historyMatchInfo.isHalf()) {
            //半场
            int homeHalfScore, awayHalfScore;
            if (historyMatchInfo.getPeriods().getP1() == null) {
                homeHalfScore = 0;
                awayHalfScore = 0;
            }
            else {
                homeHalfScore = historyMatchInfo.getPeriods().getP1().getHome();
                awayHalfScore = historyMatchInfo.getPeriods().getP1().getAway();
            }

            // A postponed half-time row keeps 延期 in the score view, but the colour passes below
            // still run on the P1 score or on 0:0.
            if (!"延期".equals(historyMatchInfo.getStatus())) {
                tvScore.setText(homeHalfScore + ":" + awayHalfScore);
                tvHalf.setVisibility(View.GONE);
            }



            // These are the same draw and win/loss passes applied to the half-time score, so for
            // half rows they replace the colours the full-time passes set; e.g. a 2-1 full time
            // with a 0-1 half and opinion on home leaves home green.
            if (hasTeams && homeHalfScore == awayHalfScore) {
                if (historyMatchInfo.getTeams().getHome().getUid() == tags) {
                    tvHome.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                    tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
                else if (historyMatchInfo.getTeams().getAway().getUid() == tags) {
                    tvAway.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                    tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
            }
            if (hasTeams && historyMatchInfo.getTeams().getHome().getUid() == tags) {
                //主场
                if (homeHalfScore > awayHalfScore) {
                    //主队胜利
                    tvHome.setTextColor(context.getResources().getColor(R.color.red_e31010));
                    tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
                else if (homeHalfScore < awayHalfScore) {
                    //主队失利
                    tvHome.setTextColor(context.getResources().getColor(R.color.loss_green));
                    tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
            }
            else if (hasTeams && historyMatchInfo.getTeams().getAway().getUid() == tags) {
                //客场
                if (homeHalfScore < awayHalfScore) {
                    //客队胜利
                    tvAway.setTextColor(context.getResources().getColor(R.color.red_e31010));
                    tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
                else if (homeHalfScore > awayHalfScore) {
                    //客队失利
                    tvAway.setTextColor(context.getResources().getColor(R.color.loss_green));
                    tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
                }
            }
        }

        // Without simple odds both lines read 无 (none), their result badges are hidden, and the
        // method returns before either odds block runs.
        if (historyMatchInfo.getSimpleodd() == null) {
            tvRang.setText("无");
            tvBigSmall.setText("无");
            tvRangResult.setVisibility(View.GONE);
            tvBigSmallResult.setVisibility(View.GONE);
            return;
        }
        // Handicap block, with three cases: no handicap odds, a full-time row, or a half-time row;
        // each puts the line or 无 in tvRang.
        SingleBetSiteInfo asOdd = historyMatchInfo.getSimpleodd().getAs();
        if (asOdd == null) {
            //亚指
            tvRang.setText("无");
            tvRangResult.setVisibility(View.GONE);
        }
        else if (!historyMatchInfo.isHalf()) {
            //全场
            if (historyMatchInfo.getSimpleodd().getAs().getToday() == null && historyMatchInfo.getSimpleodd().getAs().getEarly() == null) {
                tvRang.setText("无");
                tvRangResult.setVisibility(View.GONE);
            }
            else {
                int homeScoreAsOdd = historyMatchInfo.getResult().getHome();
                int awayScoreAsOdd = historyMatchInfo.getResult().getAway();
                float asRate = 0;
                // Today's line is preferred, and the early one is used only when today's is null;
                // only the first comma-separated field is parsed.
                if (historyMatchInfo.getSimpleodd().getAs().getToday() == null) {
                    try {
                        asRate = Float.parseFloat(historyMatchInfo.getSimpleodd().getAs().getEarly().split(",")[0]);
                    }
                    catch (NumberFormatException e) {
                        //空的话
                    }
                }
                else {
                    try {
                        asRate = Float.parseFloat(historyMatchInfo.getSimpleodd().getAs().getToday().split(",")[0]);
                    }
                    catch (NumberFormatException e) {

                    }

                }
                tvRang.setText(String.valueOf(asRate));

                if (homeScoreAsOdd < awayScoreAsOdd - asRate) {
                    tvRangResult.setText("主负");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.green));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.green));
                }
                else if (homeScoreAsOdd == awayScoreAsOdd - asRate) {
                    tvRangResult.setText("走盘");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.blue_3b59a5));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.blue_3b59a5));

                }
                else {
                    tvRangResult.setText("主胜");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.red_e94444));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.red_e94444));
                }
            }


        }
        else {
            //半场
            if (historyMatchInfo.getSimpleodd().getAs().getHalf() == null) {
                tvRang.setText("无");
                tvRangResult.setVisibility(View.GONE);
            }
            else {
                int homeScoreAsOdd, awayScoreAsOdd;
                // The half-time handicap compares the first-period score, or 0:0 when P1 is null,
                // with the half line; the three outcomes and colours match the full-time case.
                if (historyMatchInfo.getPeriods().getP1() == null) {
                    homeScoreAsOdd = 0;
                    awayScoreAsOdd = 0;
                }
                else {
                    homeScoreAsOdd = historyMatchInfo.getPeriods().getP1().getHome();
                    awayScoreAsOdd = historyMatchInfo.getPeriods().getP1().getAway();
                }
                // A half-time line that is not a plain number leaves the rate at 0, as for the full
                // match.
                float asRate = 0;
                try {
                    asRate = Float.parseFloat(historyMatchInfo.getSimpleodd().getAs().getHalf().split(",")[0]);
                }
                catch (NumberFormatException e) {

                }
                // The view shows the parsed number, so a line such as 0.25 reads as 0.25.
                tvRang.setText(String.valueOf(asRate));
                if (homeScoreAsOdd < awayScoreAsOdd - asRate) {
                    tvRangResult.setText("主负");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.green));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.green));
                }
                else if (homeScoreAsOdd == awayScoreAsOdd - asRate) {
                    tvRangResult.setText("走盘");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.blue_3b59a5));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.blue_3b59a5));

                }
                else {
                    tvRangResult.setText("主胜");
                    tvRangResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvRang.setTextColor(context.getResources().getColor(R.color.red_e94444));
                    tvRangResult.setBackgroundColor(context.getResources().getColor(R.color.red_e94444));
                }

            }

        }

        // Over/under block, with the same three cases as the handicap block, but comparing total
        // goals against the line.
        SingleBetSiteInfo ouOdd = historyMatchInfo.getSimpleodd().getOu();
        if (ouOdd == null) {
            //大小球
            tvBigSmall.setText("无");
            tvBigSmallResult.setVisibility(View.GONE);
        }
        else if (!historyMatchInfo.isHalf()) {
            //全场
            if (historyMatchInfo.getSimpleodd().getOu().getToday() == null && historyMatchInfo.getSimpleodd().getOu().getEarly() == null) {
                tvBigSmall.setText("无");
                tvBigSmallResult.setVisibility(View.GONE);
            }
            else {
                float homeScoreOuOdd = homeScore;
                float awayScoreOuOdd = awayScore;
                float ouRate = 0;

                // Today's string is preferred over the early one. The view shows the raw first
                // field, e.g. 2/2.5, while ouLine turns it into the number actually compared,
                // 2.25.
                if (historyMatchInfo.getSimpleodd().getOu().getToday() == null) {
                    //读取初盘
                    ouRate = ouLine(historyMatchInfo.getSimpleodd().getOu().getEarly());
                    tvBigSmall.setText(historyMatchInfo.getSimpleodd().getOu().getEarly().split(",")[0]);
                }
                else {
                    //读取即时
                    ouRate = ouLine(historyMatchInfo.getSimpleodd().getOu().getToday());
                    tvBigSmall.setText(historyMatchInfo.getSimpleodd().getOu().getToday().split(",")[0]);
                }


                // A total above the line is 大球 (red), below it 小球 (green), equal to it 走盘 (blue).
                // E.g. 1-1 against 2.5 totals 2 < 2.5, so 小球; 2-1 against 2/2.5 totals 3 > 2.25,
                // so 大球.
                if (homeScoreOuOdd + awayScoreOuOdd > ouRate) {
                    tvBigSmallResult.setText("大球");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.red_e94444));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.red_e94444));


                }
                else if (homeScoreOuOdd + awayScoreOuOdd < ouRate) {
                    tvBigSmallResult.setText("小球");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.green));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.green));
                }
                else if (homeScoreOuOdd + awayScoreOuOdd == ouRate) {
                    tvBigSmallResult.setText("走盘");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.blue_3b59a5));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.blue_3b59a5));
                }


            }
        }
        else {
            //半场
            if (historyMatchInfo.getSimpleodd().getOu().getHalf() == null) {
                tvBigSmall.setText("无");
                tvBigSmallResult.setVisibility(View.GONE);
            }
            else {
                // The first-period score, or 0:0 when P1 is null, gives the total that is checked
                // against the half line.
                float homeScoreOuOdd = 0;
                float awayScoreOuOdd = 0;
                if (historyMatchInfo.getPeriods().getP1() == null) {
                    homeScoreOuOdd = 0;
                    awayScoreOuOdd = 0;
                }
                else {
                    homeScoreOuOdd = historyMatchInfo.getPeriods().getP1().getHome();
                    awayScoreOuOdd = historyMatchInfo.getPeriods().getP1().getAway();
                }
                // Half-time over/under has a push case: a total equal to the line is shown as a
                // push.
                float ouRate = ouLine(historyMatchInfo.getSimpleodd().getOu().getHalf());
                // Unlike the full-time row, the half-time view shows the parsed number, so a 1/1.5
                // line reads 1.25.
                tvBigSmall.setText(String.valueOf(ouRate));
                // Half-time results use the short labels 大 and 小, and the final else covers every
                // total below the line; e.g. a 1:0 first half against 0.5/1 (0.75) gives 1 > 0.75,
                // so 大.
                if (homeScoreOuOdd + awayScoreOuOdd > ouRate) {
                    tvBigSmallResult.setText("大");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.red_e94444));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.red_e94444));

                }
                else if (homeScoreOuOdd + awayScoreOuOdd == ouRate) {
                    tvBigSmallResult.setText("走盘");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.blue_3b59a5));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.blue_3b59a5));
                }
                else {
                    tvBigSmallResult.setText("小");
                    tvBigSmallResult.setTextColor(context.getResources().getColor(R.color.white));
                    tvBigSmall.setTextColor(context.getResources().getColor(R.color.green));
                    tvBigSmallResult.setBackgroundColor(context.getResources().getColor(R.color.green));
                }

            }
        }
    }

    /**
     * The over/under line at the start of an odds string. A split line such as "2/2.5" fails the
     * plain parse and is averaged instead, e.g. (2 + 2.5) / 2 = 2.25; a line that parses neither
     * way gives 0. A single value with no slash throws on the second index.
     */
    private static float ouLine(String odds) {
        String line = odds.split(",")[0];
        try {
            return Float.parseFloat(line);
        } catch (NumberFormatException e) {
            String[] lines = line.split("/");
            try {
                return (Float.parseFloat(lines[0]) + Float.parseFloat(lines[1])) / 2;
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    @Override
    protected void initView() {
        // Each view is looked up once per holder, so bindData can reuse the same references on
        // every bind.
        tvAway = itemView.findViewById(R.id.tv_item_history_away);
        tvHome = itemView.findViewById(R.id.tv_item_history_home);
        tvLeague = itemView.findViewById(R.id.tv_history_match_league);
        tvScore = itemView.findViewById(R.id.tv_history_score);
        tvTime = itemView.findViewById(R.id.tv_history_match_time);
        llItem = itemView.findViewById(R.id.ll_item);
        tvHalf = itemView.findViewById(R.id.tv_history_half_score);
        tvBigSmall = itemView.findViewById(R.id.tv_big_small);
        tvBigSmallResult = itemView.findViewById(R.id.tv_big_small_result);
        tvRang = itemView.findViewById(R.id.tv_rang);
        tvRangResult = itemView.findViewById(R.id.tv_rang_result);
    }
}
