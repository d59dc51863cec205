/*
 * Binds followed-match rows in a list: item type 1 fills a football row and type 2 a basketball
 * row, each from one AttentionBean. BaseMultiItemQuickAdapter picks the layout registered in the
 * constructor by the bean's item type, then calls convert with a view holder, which may be
 * recycled, for each visible position. Both branches register the whole row and the collect icon
 * as click targets, so the hosting screen handles taps through the adapter's child-click listener.
 * Both also format the start time with DateUtil from the same seconds timestamp. Values are read
 * straight from nested game and team objects, with null checks only where the code shows them.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrotra.soccer_android.Models.AttentionBean;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.StringUtil;

import java.util.List;

public class MultipleItemAttentionAdapter extends BaseMultiItemQuickAdapter<AttentionBean, BaseViewHolder> {

    /**
     * Type 1 maps to the football layout and type 2 to the basketball layout; convert binds only
     * these two keys, and any other type falls to its default branch, which sets nothing.
     */
    public MultipleItemAttentionAdapter(List<AttentionBean> data) {
        super(data);
        addItemType(1, R.layout.multi_att_football);
        addItemType(2, R.layout.tuijian_lanqiu);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean item) {
        // The case labels must stay equal to the addItemType keys in the constructor, since the
        // view type comes from that registration.
        switch (helper.getItemViewType()) {
            case 1:
                // Registering both ids lets one child-click listener tell a row tap from a tap on
                // the collect icon, and it must do so by view id.
                helper.addOnClickListener(R.id.rl_for_all);
                helper.addOnClickListener(R.id.img_collect);

                // The icon mirrors the focus flag: a followed match gets scfalse and an unfollowed
                // one gets sctrue. Setting it in both branches keeps a recycled row from showing
                // the previous match's icon.
                if (item.getGame_info().isIs_focus()) {
                    helper.setImageResource(R.id.img_collect, R.mipmap.scfalse);
                } else {
                    helper.setImageResource(R.id.img_collect, R.mipmap.sctrue);
                }
                // A null URL loads the bundled flag directly. A non-null URL uses the same flag as
                // the placeholder while loading and as the fallback when the load fails, so the
                // view always ends up with some flag.
                if (item.getTeam_info().getHome().getPic_url() == null ){
                        Glide.with(mContext)
                                .load(R.mipmap.default_national_flag)
                                .into((ImageView) helper.getView(R.id.img_item_home));
                    }else{
                        Glide.with(mContext)
                                .load(item.getTeam_info().getHome().getPic_url())
                                .apply(new RequestOptions() //配置错误图片
                                        .placeholder(R.mipmap.default_national_flag)
                                        .error(R.mipmap.default_national_flag))
                                .into((ImageView) helper.getView(R.id.img_item_home));
                    }
                // The away flag follows the same rule as the home flag.
                if (item.getTeam_info().getAway().getPic_url() == null ){
                        Glide.with(mContext)
                                .load(R.mipmap.default_national_flag)
                                .into((ImageView) helper.getView(R.id.img_item_away));
                    }else{
                        Glide.with(mContext)
                                .load(item.getTeam_info().getAway().getPic_url())
                                .apply(new RequestOptions() //配置错误图片
                                        .placeholder(R.mipmap.default_national_flag)
                                        .error(R.mipmap.default_national_flag))
                                .into((ImageView) helper.getView(R.id.img_item_away));
                    }
                // StringUtil.subString is called with a limit of 7 to fit the row. When a name is
                // null, the text view is left as it was.
                if (item.getTeam_info().getHome().getName() != null ){
                    helper.setText(R.id.tv_item_home, StringUtil.subString(item.getTeam_info().getHome().getName(), 7));
                }
                if (item.getTeam_info().getAway().getName() != null ){
                    helper.setText(R.id.tv_item_away, StringUtil.subString(item.getTeam_info().getAway().getName(), 7));
                }
                if (item.getGame_info().getUniquetournament().getName() != null ){
                    helper.setText(R.id.tv_league_name, StringUtil.subString(item.getGame_info().getUniquetournament().getName(), 7));
                }
                // 开赛时间
                helper.setText(R.id.tv_start_time, DateUtil.dateTransmitsSub(item.getTime().getUts() * 1000L));
                // A positive match time marks a running match. It is divided by 60 with integer
                // division, so 2730 shows as 45, and the value turns red while the blinking tv_min
                // view is shown. Otherwise the status text is shown in dark grey and tv_min is
                // removed.
                if (item.getGame_info().getMatchTime() > 0) {
                    helper.setText(R.id.tv_match_status, String.valueOf(item.getGame_info().getMatchTime() / 60));

                    // The animation fades tv_min from transparent to opaque over 2000 ms and
                    // repeats without end, which makes it blink while the match runs.
                    AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
                    aa.setDuration(2000); //闪烁频率
                    aa.setRepeatCount(Animation.INFINITE);
                    helper.getView(R.id.tv_min).setAnimation(aa);
                    helper.setGone(R.id.tv_min, true);
                    helper.setTextColor(R.id.tv_match_status, mContext.getResources().getColor(R.color.red_e31010));
                } else {
                    // Results after a penalty shoot-out and results after extra time both get the
                    // same regular-time label. Any other status, including null, is passed to
                    // setText as received.
                    if ("点球决胜后".equals(item.getGame_info().getStatus())) {
                        helper.setText(R.id.tv_match_status, "常规时间");
                    } else if ("加时赛后".equals(item.getGame_info().getStatus())) {
                        helper.setText(R.id.tv_match_status, "常规时间");
                    } else {
                        helper.setText(R.id.tv_match_status, item.getGame_info().getStatus());
                    }
                    // setGone with false removes tv_min from the layout and true shows it, so each
                    // of the two branches sets it explicitly.
                    helper.setGone(R.id.tv_min, false);
                    helper.setTextColor(R.id.tv_match_status, mContext.getResources().getColor(R.color.black_222222));
                }

                // The else branch resets both text and visibility, so a recycled row never shows
                // the previous match's number.
                if (item.getGame_info().getCnl_num() != null) {
                    helper.setText(R.id.tv_china_match_id, item.getGame_info().getCnl_num());
                    helper.setVisible(R.id.tv_china_match_id, true);
                } else {
                    helper.setText(R.id.tv_china_match_id, "");
                    helper.setVisible(R.id.tv_china_match_id, false);
                }

                // A nonzero count is formatted into the recommend label, so 3 gives the label
                // followed by (3). A count of zero clears the text.
                if (item.getGame_info().getRcmd_count() != 0) {
                    helper.setText(R.id.tv_recommend, String.format("推荐(%d)", item.getGame_info().getRcmd_count()));
                } else {
                    helper.setText(R.id.tv_recommend, "");
                }

                // 比分
                if ("未开".equals(DateUtil.matchLivingTime(item.getTime().getUts()))) {
                    // Before kick-off, as reported by DateUtil.matchLivingTime on the raw seconds
                    // timestamp, the score slot shows VS in dark grey.
                    helper.setText(R.id.tv_item_score, "VS");
                    helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.black_222222));
                } else {
                    // The score is chosen in this order: the Ft period when periods exist and Ft
                    // is set, then result, then the placeholder in a lighter grey. Red marks any
                    // real score. The outer else applies the same result fallback when periods is
                    // null.
                    if (item.getGame_info().getPeriods() != null) {
                        if (item.getGame_info().getPeriods().getFt() != null ) {  //加时决胜以及点球  至少正赛结束以后
                            helper.setText(R.id.tv_item_score, item.getGame_info().getPeriods().getFt().getHome() + " : " + item.getGame_info().getPeriods().getFt().getAway());
                            helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.red_e31010));
                        } else {
                            if (item.getGame_info().getResult() != null) {
                                helper.setText(R.id.tv_item_score, item.getGame_info().getResult().getHome() + " : " + item.getGame_info().getResult().getAway());
                                helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.red_e31010));
                            } else {
                                helper.setText(R.id.tv_item_score, "暂缺");
                                helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.black_414141));
                            }
                        }
                    } else {
                        if (item.getGame_info().getResult() != null) {
                            helper.setText(R.id.tv_item_score, item.getGame_info().getResult().getHome() + " : " + item.getGame_info().getResult().getAway());
                            helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.red_e31010));
                        } else {
                            helper.setText(R.id.tv_item_score, "暂缺");
                            helper.setTextColor(R.id.tv_item_score, mContext.getResources().getColor(R.color.black_414141));
                        }
                    }

                }


                // 盘口：让球、大小球，各取初盘第一项
                if (item.getGame_info().getSimpleodd() == null) {
                    // With no odds object, both odds fields are cleared so recycled rows show
                    // nothing stale.
                    helper.setText(R.id.tv_rang_ball, "");
                    helper.setText(R.id.tv_big_small, "");
                } else {
                    //让球
                    if (item.getGame_info().getSimpleodd().getAs() == null) {
                        helper.setText(R.id.tv_rang_ball, "");
                    } else {
                        // Only the first comma-separated value of the early line is shown, so an
                        // early value of 0.5,0.85 gives 0.5. The length check catches strings made
                        // only of commas, for which split returns an empty array. An empty string
                        // still yields one empty element.
                        if (item.getGame_info().getSimpleodd().getAs().getEarly() == null || item.getGame_info().getSimpleodd().getAs().getEarly().split(",").length <= 0) {
                            helper.setText(R.id.tv_rang_ball, "");
                        } else {
                            helper.setText(R.id.tv_rang_ball, "让球 " + item.getGame_info().getSimpleodd().getAs().getEarly().split(",")[0]);
                        }
                    }
                    //大小球
                    if (item.getGame_info().getSimpleodd().getOu() == null) {
                        helper.setText(R.id.tv_big_small, "");
                    } else {
                        if (item.getGame_info().getSimpleodd().getOu().getEarly() == null || item.getGame_info().getSimpleodd().getOu().getEarly().split(",").length <= 0) {
                            helper.setText(R.id.tv_big_small, "");
                        } else {
                            // The over-under field uses the same first-element rule on its own
                            // early line.
                            helper.setText(R.id.tv_big_small, "大小球 " + item.getGame_info().getSimpleodd().getOu().getEarly().split(",")[0]);
                        }
                    }
                }

                // 半场比分
                if (item.getGame_info().getPeriods() == null) {
                    // The half-time score comes from P1 and is shown in parentheses, so home 1 and
                    // away 0 gives (1 : 0). A missing periods object or a missing P1 clears the
                    // field.
                    helper.setText(R.id.tv_half_time_score, "");
                } else {
                    if (item.getGame_info().getPeriods().getP1() == null) {
                        helper.setText(R.id.tv_half_time_score, "");
                    } else {
                        helper.setText(R.id.tv_half_time_score, "(" + item.getGame_info().getPeriods().getP1().getHome() + " : " + item.getGame_info().getPeriods().getP1().getAway() + ")");
                    }
                }
                // 角球比分
                if (item.getGame_info().getStat() == null) {
                    helper.setText(R.id.tv_corner, "");
                } else {
                    // get_$124 returns a raw list whose first and second elements are printed in
                    // order, joined by a dash. For example, [5, 3] gives the corner label followed
                    // by 5-3.
                    List<?> stat = item.getGame_info().getStat().get_$124();
                    if(stat == null){
                        helper.setText(R.id.tv_corner, "");
                    }else{
                        helper.setText(R.id.tv_corner, "角球 " +  stat.get(0) + "-" + stat.get(1));
                    }

                }
                break;
            case 2:
                // Basketball rows use rllanqiu as the row click target, alongside the same collect
                // icon id as football.
                helper.addOnClickListener(R.id.rllanqiu);
                helper.addOnClickListener(R.id.img_collect);

                if(item.getGame_info().isIs_focus()){
                    helper.setImageResource(R.id.img_collect,R.mipmap.scfalse);
                }else {
                    helper.setImageResource(R.id.img_collect,R.mipmap.sctrue);
                }
                // Rows whose status name is one of the two finished names are grey and show the
                // name alone. Not-started rows show a fixed red label. Any other status shows its
                // name plus period_remaining parsed with Integer.valueOf and divided by 60, so 540
                // gives 9'. That field must hold an integer string, or Integer.valueOf throws.
                if (!"完场".equals(item.getGame_info().getStatus_info().getName()) && !"加时赛后".equals(item.getGame_info().getStatus_info().getName())){//完场和加时赛后为灰色，其余为红色
                    if("未开始".equals(item.getGame_info().getStatus_info().getName())){
                        helper.setTextColor(R.id.basket_league_now_time , Color.parseColor("#ffe94444"));
                        helper.setText(R.id.basket_league_now_time , "未开始");
                    }else {
                        if (item.getGame_info().getStatus_info().isIs_live() && Integer.valueOf(item.getGame_info().getStatus_info().getPeriod_remaining()) != 0){//奇怪的逻辑   是否比赛中和是否完场不知道谁对谁错   同时不为0只能说这边逻辑不对
                            helper.setTextColor(R.id.basket_league_now_time , Color.parseColor("#ffe94444"));
                            helper.setText(R.id.basket_league_now_time , item.getGame_info().getStatus_info().getName()+ "  " + Integer.valueOf(item.getGame_info().getStatus_info().getPeriod_remaining())/60 + "'");
                        }else {
                            helper.setTextColor(R.id.basket_league_now_time , Color.parseColor("#ffe94444"));
                            helper.setText(R.id.basket_league_now_time , item.getGame_info().getStatus_info().getName()+ "  " + Integer.valueOf(item.getGame_info().getStatus_info().getPeriod_remaining())/60 + "'");
                        }
                    }
                }else{
                    helper.setTextColor(R.id.basket_league_now_time , Color.parseColor("#FFC4C4C4"));
                    helper.setText(R.id.basket_league_now_time , item.getGame_info().getStatus_info().getName());
                }
                helper.setText(R.id.basket_league_name , item.getGame_info().getUt_info().getName());
                // The 1000L factor scales the seconds timestamp to milliseconds in long arithmetic
                // before DateUtil.dateTransmitsSub formats it, the same call the football row
                // makes.
                helper.setText(R.id.basket_league_start_time ,DateUtil.dateTransmitsSub(item.getTime().getUts() * 1000L) );
                helper.setText(R.id.basket_league_home , item.getTeam_info().getHome().getName());
                helper.setText(R.id.basket_league_away , item.getTeam_info().getAway().getName());
                // Team logos load with no placeholder or error image, unlike the football row's
                // flag handling.
                Glide.with(mContext).load(item.getTeam_info().getHome().getPic_url()).into((ImageView) helper.getView(R.id.home_img));
                Glide.with(mContext).load(item.getTeam_info().getAway().getPic_url()).into((ImageView) helper.getView(R.id.away_img));
                // getPeriods() is checked for null in this branch, as in the football branch, and
                // a null value leaves every period column empty.
                if (item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getP1() != null){
                    // Appending an empty string makes the argument a String whatever the getter's
                    // type, so setText shows the value as text.
                    helper.setText(R.id.home_one , item.getGame_info().getPeriods().getP1().getHome()  + "");
                    helper.setText(R.id.away_one , item.getGame_info().getPeriods().getP1().getAway() + "");
                }else {
                    helper.setText(R.id.home_one , "");
                    helper.setText(R.id.away_one , "");
                }
                if (item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getP2() != null){
                    helper.setText(R.id.home_two , item.getGame_info().getPeriods().getP2().getHome() + "");
                    helper.setText(R.id.away_two , item.getGame_info().getPeriods().getP2().getAway() + "");
                }else {
                    helper.setText(R.id.home_two , "");
                    helper.setText(R.id.away_two , "");
                }
                if(item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getP3() != null){
                    helper.setText(R.id.home_three , item.getGame_info().getPeriods().getP3().getHome() + "");
                    helper.setText(R.id.away_three , item.getGame_info().getPeriods().getP3().getAway() + "");
                }else {
                    helper.setText(R.id.home_three , "");
                    helper.setText(R.id.away_three , "");
                }
                if (item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getP4() != null){
                    helper.setText(R.id.home_four , item.getGame_info().getPeriods().getP4().getHome() + "");
                    helper.setText(R.id.away_four , item.getGame_info().getPeriods().getP4().getAway() + "");
                }else {
                    helper.setText(R.id.home_four , "");
                    helper.setText(R.id.away_four , "");
                }
                // Ot fills the fifth column pair and Total fills the sixth.
                if(item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getOt() != null){
                    helper.setText(R.id.home_five , item.getGame_info().getPeriods().getOt().getHome() + "");
                    helper.setText(R.id.away_five , item.getGame_info().getPeriods().getOt().getAway() + "");
                }else {
                    helper.setText(R.id.home_five , "");
                    helper.setText(R.id.away_five , "");
                }
                if (item.getGame_info().getPeriods() != null && item.getGame_info().getPeriods().getTotal() != null){
                    helper.setText(R.id.home_six , item.getGame_info().getPeriods().getTotal().getHome() + "");
                    helper.setText(R.id.away_six , item.getGame_info().getPeriods().getTotal().getAway() + "");
                }else {
                    helper.setText(R.id.home_six , "");
                    helper.setText(R.id.away_six , "");
                }
                // Not-started rows blank the total column even when a total exists, and remove
                // viewfenge; started rows show it. This has to run after the totals are set above,
                // because it overwrites them.
                if ("未开始".equals(item.getGame_info().getStatus_info().getName())){//未开始数据都为0的ui处理
                    helper.setText(R.id.home_six ,  "");
                    helper.setText(R.id.away_six ,  "");
                    helper.setGone(R.id.viewfenge , false);

                }else {
                    helper.setGone(R.id.viewfenge , true);
                }
                // Only an exactly empty s_num hides the match number. A null s_num takes the else
                // branch and is passed to setText.
                if ("".equals(item.getGame_info().getS_num())){
                    helper.setGone(R.id.basket_match_id , false);
                }else {
                    helper.setGone(R.id.basket_match_id , true);
                    helper.setText(R.id.basket_match_id ,  item.getGame_info().getS_num());
                }
                break;

            default:
                break;
        }
    }

}
