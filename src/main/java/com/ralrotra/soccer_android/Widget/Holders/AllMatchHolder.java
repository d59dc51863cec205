/*
 * Binds one SingleMatchInfo into a match-list row: team logos loaded through Glide, names, league,
 * kickoff time, status, score, handicap and over/under lines, half-time score and corners.
 * initView looks up the view references once, and every bindData call then reuses them. Each
 * branch sets or clears the views it touches, so a row reused for another match shows no stale
 * values. When the holder's tag is non-zero, bindData also fills the live-bet block: shot and
 * possession stats, a progress bar of elapsed match minutes, event icons placed along two
 * timelines, and the live Asian, over/under and European odds.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.StringUtil;

import java.util.HashMap;

public class AllMatchHolder extends CommonViewHolder<SingleMatchInfo> {

    private TextView tvLeague;
    private TextView tvStartTime;
    private TextView tvStatus;
    private TextView tvChinaMatchID;
    private TextView tvHome;
    private TextView tvScore;
    private TextView tvAway;
    private TextView tvRang;
    private TextView tvBigSmall;
    private TextView tvHalfScore;
    private TextView tvCorner;
    public TextView tvRcmNum;
    public ImageView imgCollect;
    private ImageView imgHome;
    private ImageView imgaway;
    //for living bets item
    private LinearLayout llForLiveBet;
    private TextView tvShootTotal;
    private TextView tvShootInTarget;
    private TextView tvShootInPenalty;
    private TextView tvShootOutPenalty;
    private TextView tvHomeControlBall;
    private TextView tvAwayControlBall;
    private ProgressBar pbEvent;//反映时间进度
    private RelativeLayout rlHomeEvent;//主队时间进度
    private RelativeLayout rlAwayEvent;//客队时间进度
    private TextView tvAs;
    private TextView tvOu;
    private TextView tvEu;
    private TextView isvideo;
    private TextView tvMin;
    /**
     * Copy of betTag taken in the constructor; bindData reads it to decide whether the live-bet
     * block is filled or hidden.
     */
    private int tag;

    /**
     * Passes betTag and the row layout on to the base holder and also keeps betTag in tag.
     */
    public AllMatchHolder(Context context, ViewGroup parent, int betTag) {
        super(context, parent, R.layout.item_all_match, betTag);
        tag = betTag;
    }

    @Override
    public void bindData(SingleMatchInfo singleMatchInfo) {
        // Picks the collect icon from the focus flag: a focused match gets scfalse and any other
        // match gets sctrue.
        if (singleMatchInfo.isFocus()) {
            imgCollect.setImageResource(R.mipmap.scfalse);
        } else {
            imgCollect.setImageResource(R.mipmap.sctrue);//收藏
        }

        // A null logo URL loads the default flag directly. Otherwise the URL is loaded with that
        // flag as both placeholder and error image, so a slow or failed download still leaves a
        // picture in the view.
        if (singleMatchInfo.getTeams().getHome().getPicUrl() == null) {
            Glide.with(context).load(R.mipmap.default_national_flag).into(imgHome);
        } else {
            Glide.with(context).load(singleMatchInfo.getTeams().getHome().getPicUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.default_national_flag).error(R.mipmap.default_national_flag))
                    .into(imgHome);
        }

        if (singleMatchInfo.getTeams().getAway().getPicUrl() == null) {
            Glide.with(context).load(R.mipmap.default_national_flag).into(imgaway);
        } else {
            Glide.with(context).load(singleMatchInfo.getTeams().getAway().getPicUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.default_national_flag).error(R.mipmap.default_national_flag))
                    .into(imgaway);
        }
        if (singleMatchInfo.getVideo()) {
          isvideo.setVisibility(View.VISIBLE);
        }else{
            isvideo.setVisibility(View.GONE);
        }
        // The Chinese name is preferred, and the plain name is used when it is null; both pass
        // through StringUtil.subString with 7.
        if (singleMatchInfo.getTeams().getHome().getNameCHS() != null) {
            tvHome.setText(StringUtil.subString(singleMatchInfo.getTeams().getHome().getNameCHS(), 7));
        } else {
            tvHome.setText(StringUtil.subString(singleMatchInfo.getTeams().getHome().getName(), 7));
        }
        if (singleMatchInfo.getTeams().getAway().getNameCHS() != null) {
            tvAway.setText(StringUtil.subString(singleMatchInfo.getTeams().getAway().getNameCHS(), 7));
        } else {
            tvAway.setText(StringUtil.subString(singleMatchInfo.getTeams().getAway().getName(), 7));
        }


        // Uses the same fallback rule as the team names, trying the short Chinese league name
        // first.
        if (singleMatchInfo.getUniquetournament().getNameCHSShort() != null) {//联赛名称
            tvLeague.setText(StringUtil.subString(singleMatchInfo.getUniquetournament().getNameCHSShort(), 7));
        } else {
            tvLeague.setText(StringUtil.subString(singleMatchInfo.getUniquetournament().getName(), 7));
        }

        // getUts is treated as seconds and scaled to milliseconds; the 1000L literal keeps the
        // product in long arithmetic.
        tvStartTime.setText(DateUtil.dateTransmitsSub(singleMatchInfo.getTime().getUts() * 1000L));//开赛时间
        // A non-positive matchTime is handled as not started or finished, so the status is shown
        // in black without the blinking minute marker. The two statuses reached after penalties or
        // extra time are both replaced by one fixed label; every other status is shown as
        // received.
        if (singleMatchInfo.getMatchTime() <= 0) {//未开赛或者结束 比赛状态---未开，完场
            if ("点球决胜后".equals(singleMatchInfo.getStatus())) {
                tvStatus.setText("常规时间");
            } else if ("加时赛后".equals(singleMatchInfo.getStatus())) {
                tvStatus.setText("常规时间");
            } else {
                tvStatus.setText(singleMatchInfo.getStatus());
            }
            tvMin.setVisibility(View.GONE);
            tvStatus.setTextColor(context.getResources().getColor(R.color.black_222222));
        } else {//比赛中，上半场，下半场，点球大战， matchtime 有值
            // matchTime is read as seconds and shown as whole minutes, dropping the remainder; for
            // example, 2730 gives 45.
            int min = singleMatchInfo.getMatchTime() / 60;
            tvStatus.setText(String.valueOf(min));
            //设置time 动画
            AlphaAnimation mShowAction = new AlphaAnimation(0.0f, 1.0f);
            mShowAction.setDuration(2000);
            // A repeat count of -1 is Animation.INFINITE, so the minute marker keeps fading in
            // every 2000 ms while the row is bound as live.
            mShowAction.setRepeatCount(-1);
            tvMin.setAnimation(mShowAction);
            tvMin.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(context.getResources().getColor(R.color.red_e31010));
        }

        // When there is no lottery number the view is made INVISIBLE rather than GONE, so it still
        // keeps its space in the row.
        if (singleMatchInfo.getCnkNum() != null) {//中国体彩
            tvChinaMatchID.setText(singleMatchInfo.getCnkNum());
            tvChinaMatchID.setVisibility(View.VISIBLE);
        } else {
            tvChinaMatchID.setText("");
            tvChinaMatchID.setVisibility(View.INVISIBLE);
        }

        // An empty string, rather than a hidden view, marks a missing count; the placeholder and
        // corner checks further down test for that empty text.
        if (singleMatchInfo.getmRcmdCount() != 0) {//推荐数量
            tvRcmNum.setText(String.format("推荐(%d)", singleMatchInfo.getmRcmdCount()));
        } else {
            tvRcmNum.setText("");
        }

        //比赛时间
        if ("未开".equals(DateUtil.matchLivingTime(singleMatchInfo.getTime().getUts()))) {
            // When DateUtil.matchLivingTime returns the not-started label for the kickoff seconds,
            // the score is replaced by VS in black.
            tvScore.setText("VS");
            tvScore.setTextColor(context.getResources().getColor(R.color.black_222222));
        } else if (singleMatchInfo.getPeriods() != null) {
            Log.d("vh", "periods: " + new Gson().toJson(singleMatchInfo.getPeriods()));
            // Score sources are tried in order: the full-time value in periods, then result, then
            // the grey placeholder. result is also used when periods itself is null.
            if (singleMatchInfo.getPeriods().getFt() != null) {
                tvScore.setText("" + singleMatchInfo.getPeriods().getFt().getHome() + " : "
                    + singleMatchInfo.getPeriods().getFt().getAway());
                tvScore.setTextColor(context.getResources().getColor(R.color.red_e31010));
            } else if (singleMatchInfo.getResult() != null) {
                tvScore.setText("" + singleMatchInfo.getResult().getHome() + " : " + singleMatchInfo.getResult().getAway());
                tvScore.setTextColor(context.getResources().getColor(R.color.red_e31010));
            } else {
                tvScore.setText("暂缺");
                tvScore.setTextColor(context.getResources().getColor(R.color.black_414141));
            }
        } else if (singleMatchInfo.getResult() != null) {
            Log.d("vh", "result: " + new Gson().toJson(singleMatchInfo.getResult()));
            tvScore.setText("" + singleMatchInfo.getResult().getHome() + " : " + singleMatchInfo.getResult().getAway());
            tvScore.setTextColor(context.getResources().getColor(R.color.red_e31010));
        } else {
            tvScore.setText("暂缺");
            tvScore.setTextColor(context.getResources().getColor(R.color.black_414141));
        }

        if (singleMatchInfo.getSimpleodd() == null) {
            tvRang.setText("");
            tvBigSmall.setText("");
        } else {
            // The handicap shows the first comma-separated part of the early line and falls back
            // to the first part of the live line; for example, an early value of "0.5,0.9" shows
            // as 让球 0.5. The length check covers a string such as "," whose split has no elements.
            if (singleMatchInfo.getSimpleodd().getAs() == null) {
                tvRang.setText("");
            } else if (singleMatchInfo.getSimpleodd().getAs().getEarly() != null
                && singleMatchInfo.getSimpleodd().getAs().getEarly().split(",").length > 0) {
                tvRang.setText("让球 " + (singleMatchInfo.getSimpleodd().getAs().getEarly().split(",")[0]));
            } else {
                if (singleMatchInfo.getSimpleodd().getAs().getLive() != null) {
                    tvRang.setText("让球 " + (singleMatchInfo.getSimpleodd().getAs().getLive().split(",")[0]));
                } else {
                    tvRang.setText("");
                }
            }

            // Over/under follows the same early-then-live rule as the handicap.
            if (singleMatchInfo.getSimpleodd().getOu() == null) {
                tvBigSmall.setText("");
            } else if (singleMatchInfo.getSimpleodd().getOu().getEarly() != null
                && singleMatchInfo.getSimpleodd().getOu().getEarly().split(",").length > 0) {
                tvBigSmall.setText("大小球 " + (singleMatchInfo.getSimpleodd().getOu().getEarly().split(",")[0]));
            } else {
                if (singleMatchInfo.getSimpleodd().getOu().getLive() != null) {
                    tvBigSmall.setText("大小球 " + singleMatchInfo.getSimpleodd().getOu().getLive().split(",")[0]);
                } else {
                    tvBigSmall.setText("");
                }
            }
        }

        // The half-time score comes only from the first period, shown in brackets; a null periods
        // or a null first period clears it.
        if (singleMatchInfo.getPeriods() == null) {
            tvHalfScore.setText("");
        } else if (singleMatchInfo.getPeriods().getP1() == null) {
            tvHalfScore.setText("");
        } else {
            tvHalfScore.setText("(" + singleMatchInfo.getPeriods().getP1().getHome() + " : "
                + singleMatchInfo.getPeriods().getP1().getAway() + ")");
        }

        if (singleMatchInfo.getStat() == null) {
            tvCorner.setText("");
        } else {
            // The stat entry "124" holds the corner pair, home at index 0 and away at index 1,
            // shown as home-away.
            Integer[] corner = (Integer[]) singleMatchInfo.getStat().get("124");
            if (corner == null) {
                tvCorner.setText("");
            } else {
                tvCorner.setText("角球 " + corner[0] + "-" + corner[1]);
            }
        }
        // The handicap view shows the no-data placeholder only when corners, over/under,
        // recommendation count and handicap are all empty, so this line of the row is not left
        // blank.
        if ("".equals(tvCorner.getText().toString()) && "".equals(tvBigSmall.getText().toString()) &&
            "".equals(tvRcmNum.getText().toString()) && "".equals(tvRang.getText().toString())) {
            tvRang.setText("暂无数据");
        }

        // The corner view is collapsed only when it is empty and the recommendation count has
        // text; in every other case it stays visible, even when empty.
        if ("".equals(tvCorner.getText().toString()) && !"".equals(tvRcmNum.getText().toString())) {
            tvCorner.setVisibility(View.GONE);
        } else {
            tvCorner.setVisibility(View.VISIBLE);
        }

        // Tag 0 hides the live-bet block and skips all of its work, so the views below are
        // refreshed only for other tags.
        if (tag == 0) {
            llForLiveBet.setVisibility(View.GONE);
        } else {
            //刷新其他view

            HashMap<String, Integer[]> stat = singleMatchInfo.getStat();
            // A null stat map sets every live stat to its placeholder in the else branch;
            // otherwise each key is checked on its own.
            if (stat != null) {
                if (stat.get("110") != null) { //控球率
                    tvHomeControlBall.setText("控球率" + (stat.get("110")[0]) + "%");
                    tvAwayControlBall.setText("控球率" + (stat.get("110")[1]) + "%");
                } else {
                    tvHomeControlBall.setText("暂无数据");
                    tvAwayControlBall.setText("暂无数据");
                }
                if (stat.get("goalattempts") != null) {
                    int homeValue = stat.get("goalattempts")[0];
                    int awayValue = stat.get("goalattempts")[1];
                    tvShootTotal.setText("射门" + homeValue + "-" + awayValue);
                } else {
                    tvShootTotal.setText("无");
                }
                int homeInPenalty = 0, awayInPenalty = 0;
                int homeOutPenalty = 0, awayOutPenalty = 0;
                // Shots outside the box are derived, not read: for each side, goalattempts minus
                // ShootInPenaltyArea, so 12 total and 7 inside gives 5. Without goalattempts the
                // outside counts stay 0.
                if (stat.get("ShootInPenaltyArea") != null) {
                    //禁区内射门
                    homeInPenalty = stat.get("ShootInPenaltyArea")[0];
                    awayInPenalty = stat.get("ShootInPenaltyArea")[1];
                    //禁区外射门
                    if (stat.get("goalattempts") != null) {
                        homeOutPenalty = stat.get("goalattempts")[0] - homeInPenalty;
                        awayOutPenalty = stat.get("goalattempts")[1] - awayInPenalty;
                    }
                    tvShootInPenalty.setText("禁区内射门" + homeInPenalty + "-" + awayInPenalty);
                    tvShootOutPenalty.setText("禁区外射门" + homeOutPenalty + "-" + awayOutPenalty);
                } else {
                    tvShootInPenalty.setText("无");
                    tvShootOutPenalty.setText("无");
                }
                //射正
                if (stat.get("155") != null) {
                    int homeTarget = stat.get("155")[0];
                    int awayTarget = stat.get("155")[1];
                    tvShootInTarget.setText("射正" + homeTarget + "-" + awayTarget);
                } else {
                    tvShootInTarget.setText("无");
                }
            } else {
                tvHomeControlBall.setText("暂无数据");
                tvAwayControlBall.setText("暂无数据");
                tvShootTotal.setText("无");
                tvShootInPenalty.setText("无");
                tvShootOutPenalty.setText("无");
                tvShootInTarget.setText("无");
            }
            // 开赛后经过的分钟数，扣除中场休息的15分钟
            int time = (int) (((System.currentTimeMillis() - singleMatchInfo.getTime().getUts() * 1000L) / 1000) / 60);
            // Elapsed minutes since kickoff, taken from the device clock, are mapped onto a 0 to
            // 90 scale. Negative becomes 0, 0 to 45 stays as is, 46 to 59 is held at 45 for the
            // break, 60 to 104 loses 15, and 105 or more caps at 90. For example, 70 minutes after
            // kickoff gives 55.
            if (time < 0) {
                time = 0;
            } else if (time >= 0 && time <= 45) {
                time = time;
            } else if (time > 45 && time < 60) {
                time = 45;
            } else if (time >= 60 && time < 105) {
                time = time - 15;
            } else if (time >= 105) {
                time = 90;
            }
            pbEvent.setProgress(time);

            // Icons from an earlier bind are removed first, because the row may be reused and
            // addView below would otherwise stack new icons on top of old ones.
            rlHomeEvent.removeAllViews();
            rlAwayEvent.removeAllViews();

            if (singleMatchInfo.getBrief() != null) {
                // Icons are added inside post so that getMeasuredWidth is read after layout
                // instead of during binding, when the container may not be measured yet. In each
                // brief entry, index 0 gives the position and index 1 the event code. Home
                // positions are scaled over 100, so with a width of 900 an entry at 45 gets a left
                // margin of 405.
                rlHomeEvent.post(() -> {
                    int width = rlHomeEvent.getMeasuredWidth();
                    for (Integer[] value : singleMatchInfo.getBrief().getHome()) {
                        ImageView imgView = new ImageView(context);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(32, 48);
                        // A code with no matching case leaves the ImageView without an image, but
                        // the view is still added.
                        switch (value[1]) {
                            case 30://进球
                                imgView.setImageResource(R.mipmap.score_now_icon_goal);
                                break;
                            case 40://黄牌
                                imgView.setImageResource(R.mipmap.score_icon_yellow_card);
                                break;
                            case 50://红牌
                                imgView.setImageResource(R.mipmap.score_icon_red_card);
                                break;
                        }
                        params.leftMargin = (int) (width * ((float) value[0] / 100));//根据事件发生时间确定位置
                        rlHomeEvent.addView(imgView, params);
                    }
                });

                // Away icons go into rlAwayEvent, but the width is read from rlHomeEvent and
                // positions are scaled over 90, so a width of 900 and position 45 give a left
                // margin of 450.
                rlHomeEvent.post(() -> {
                    int width = rlHomeEvent.getMeasuredWidth();
                    for (Integer[] value : singleMatchInfo.getBrief().getAway()) {
                        ImageView imgView = new ImageView(context);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(32, 48);
                        switch (value[1]) {
                            case 30://进球
                                imgView.setImageResource(R.mipmap.score_now_icon_goal);
                                break;
                            case 154://角球
                                imgView.setImageResource(R.mipmap.score_now_icon_corner_ball);
                                break;
                            case 40://黄牌
                                imgView.setImageResource(R.mipmap.score_icon_yellow_card);
                                break;
                            case 50://红牌
                                imgView.setImageResource(R.mipmap.score_icon_red_card);
                                break;
                        }
                        params.leftMargin = (int) (width * ((float) value[0] / 90));//根据事件发生时间确定位置
                        rlAwayEvent.addView(imgView, params);
                    }
                });
            }

            // Without simpleodd, the European view gets the placeholder right away; the final
            // check below would also set it.
            if (singleMatchInfo.getSimpleodd() == null) {
                tvAs.setText("");
                tvEu.setText("暂无数据");
                tvOu.setText("");
            } else {
                //亚盘赔率
                if (singleMatchInfo.getSimpleodd().getAs() == null) {
                    tvAs.setText("");
                } else if (singleMatchInfo.getSimpleodd().getAs().getLive() == null) {
                    tvAs.setText("");
                } else {
                    // The live Asian string needs at least three comma-separated parts, shown
                    // reordered so that "a,b,c" reads 亚 b a球 c.
                    String[] split = singleMatchInfo.getSimpleodd().getAs().getLive().split(",");
                    tvAs.setText("亚 " + split[1] + " " + split[0] + "球 " + split[2]);
                }

                //大小球赔率
                if (singleMatchInfo.getSimpleodd().getOu() == null) {
                    tvOu.setText("");
                } else if (singleMatchInfo.getSimpleodd().getOu().getLive() == null) {
                    tvOu.setText("");
                } else {
                    // Uses the same three-part reordering as the Asian odds, prefixed with 大.
                    String[] split = singleMatchInfo.getSimpleodd().getOu().getLive().split(",");
                    tvOu.setText("大 " + split[1] + " " + split[0] + "球 " + split[2]);
                }
                //欧盘赔率
                if (singleMatchInfo.getSimpleodd().getEu() == null) {
                    tvEu.setText("");
                } else if (singleMatchInfo.getSimpleodd().getEu().getLive() == null) {
                    tvEu.setText("");
                } else {
                    String[] split = singleMatchInfo.getSimpleodd().getEu().getLive().split(",");
                    // European odds keep their three parts in the given order.
                    tvEu.setText("欧 " + split[0] + " " + split[1] + " " + split[2]);
                }

            }

            Log.d("vh", "bets: " + tvOu.getText().toString() + " / " + tvAs.getText().toString() + " / "
                + tvEu.getText().toString());
            // If all three odds views end up empty, the European view carries the no-data
            // placeholder.
            if ("".equals(tvOu.getText().toString()) && "".equals(tvAs.getText().toString()) &&
                "".equals(tvEu.getText().toString())) {
                tvEu.setText("暂无数据");
            }
        }
    }

    @Override
    protected void initView() {
        tvLeague = itemView.findViewById(R.id.tv_league_name);
        tvStartTime = itemView.findViewById(R.id.tv_start_time);
        tvStatus = itemView.findViewById(R.id.tv_match_status);
        tvChinaMatchID = itemView.findViewById(R.id.tv_china_match_id);
        tvHome = itemView.findViewById(R.id.tv_item_home);
        tvScore = itemView.findViewById(R.id.tv_item_score);
        tvAway = itemView.findViewById(R.id.tv_item_away);
        tvRang = itemView.findViewById(R.id.tv_rang_ball);
        tvBigSmall = itemView.findViewById(R.id.tv_big_small);
        tvHalfScore = itemView.findViewById(R.id.tv_half_time_score);
        tvCorner = itemView.findViewById(R.id.tv_corner);
        imgCollect = itemView.findViewById(R.id.img_collect);
        llForLiveBet = itemView.findViewById(R.id.ll_for_live_bet);
        tvShootTotal = itemView.findViewById(R.id.tv_shoot_total);
        tvShootInTarget = itemView.findViewById(R.id.tv_shoot_in_target);
        tvShootInPenalty = itemView.findViewById(R.id.tv_shoot_in_penalty_area);
        tvShootOutPenalty = itemView.findViewById(R.id.tv_shoot_out_penalty_area);
        tvHomeControlBall = itemView.findViewById(R.id.tv_home_control_ball);
        tvAwayControlBall = itemView.findViewById(R.id.tv_away_control_ball);
        pbEvent = itemView.findViewById(R.id.pb_match_events);
        rlHomeEvent = itemView.findViewById(R.id.rl_home_events);
        rlAwayEvent = itemView.findViewById(R.id.rl_away_eventds);
        tvAs = itemView.findViewById(R.id.tv_as);
        tvOu = itemView.findViewById(R.id.tv_ou);
        tvEu = itemView.findViewById(R.id.tv_eu);
        isvideo = itemView.findViewById(R.id.isvideo);
        tvRcmNum = itemView.findViewById(R.id.tv_recommend);
        imgHome = itemView.findViewById(R.id.img_item_home);
        imgaway = itemView.findViewById(R.id.img_item_away);
        tvMin = itemView.findViewById(R.id.tv_min);
    }
}
