/*
 * Binds one AIInfo to an item_ai row. The row shows team crests, names, the score, optional league
 * and number labels, the start time, a same-game percentage and a prediction line. Every match
 * field is read from aiInfo.getMatchInfo(). The result area appears only when isOddsListControl is
 * true, and getSettle chooses its marker and text color. The prediction text comes from the first
 * odds entry's play_option and option codes. Several branches leave a view untouched when no case
 * matches, so a recycled row keeps what it showed before.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.AIInfo;
import com.ralrotra.soccer_android.Models.AIOddsListInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

public class AIHodler extends CommonViewHolder<AIInfo> {
    private TextView tvTime, tvHome, tvAway, tvScoer, tvTornument, tvChinese,tvSameGame,tvResult;
    private ImageView imgHome, imgAway,imgResult;
    private RelativeLayout rlResult;
    public AIHodler(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ai);
    }

    @Override
    public void bindData(AIInfo aiInfo) {

        // A null crest URL loads the default image directly. Otherwise the URL is loaded with the
        // default image as placeholder and error fallback. The away crest below follows the same
        // rule.
        if (aiInfo.getMatchInfo().getH_pic()==null){
            Glide.with(getContext()).load(R.mipmap.icon_team_default).into(imgHome);
        }else {
            Log.d("wxj","ai==="+aiInfo.getMatchInfo().getH_pic());
            Glide.with(getContext()).load(aiInfo.getMatchInfo().getH_pic()).apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default)).into(imgHome);
        }
        if (aiInfo.getMatchInfo().getA_pic()==null){
            Glide.with(getContext()).load(R.mipmap.icon_team_default).into(imgAway);
        }else {
            Glide.with(getContext()).load(aiInfo.getMatchInfo().getA_pic()).apply(new RequestOptions().placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default)).into(imgAway);
        }
        tvHome.setText(aiInfo.getMatchInfo().getH_cn());

        tvAway.setText(aiInfo.getMatchInfo().getA_cn());
        tvScoer.setText(aiInfo.getMatchInfo().getScore());
        // Only the exact text "VS" gets dark grey; any other score, null included, gets red.
        if ("VS".equals(aiInfo.getMatchInfo().getScore())){
            tvScoer.setTextColor(context.getResources().getColor(R.color.black_414141));
        }else {
            tvScoer.setTextColor(context.getResources().getColor(R.color.red_e94444));
        }
        // Shown only for a non-null, non-empty abbreviation; GONE otherwise, so the label takes no
        // space. The number label below uses the same rule.
        if (aiInfo.getMatchInfo().getL_cn_abbr()!=null&&!"".equals(aiInfo.getMatchInfo().getL_cn_abbr())){
            tvTornument.setVisibility(View.VISIBLE);
            tvTornument.setText(aiInfo.getMatchInfo().getL_cn_abbr());
        }else {
            tvTornument.setVisibility(View.GONE);
        }
        if (aiInfo.getMatchInfo().getS_num()!=null&&!"".equals(aiInfo.getMatchInfo().getS_num())){
            tvChinese.setVisibility(View.VISIBLE);
            tvChinese.setText(aiInfo.getMatchInfo().getS_num());
        }else {
            tvChinese.setVisibility(View.GONE);
        }
        // getUts is in seconds. Multiplying by 1000L makes it milliseconds in long arithmetic; in
        // int, anything above about 2,147,483 seconds would overflow.
        tvTime.setText(DateUtil.dateTransmitsCommon(aiInfo.getMatchInfo().getUts()*1000L,"MM-dd HH:mm"));
        if (aiInfo.isOddsListControl()){
            rlResult.setVisibility(View.VISIBLE);
            imgResult.setVisibility(View.VISIBLE);
            // 1 gives the red marker and red text. -1 and 0 hide the marker but keep its space
            // (INVISIBLE) with dark text. 100 gives the blue marker and blue text. Any other value
            // changes neither image nor color.
            switch (aiInfo.getSettle()){
                case 1:
                    imgResult.setImageResource(R.mipmap.redai);
                    tvResult.setTextColor(context.getResources().getColor(R.color.red_e94444));
                    break;
                case -1:
                    imgResult.setVisibility(View.INVISIBLE);
                    tvResult.setTextColor(context.getResources().getColor(R.color.black_414141));
                    break;
                case 0:
                    imgResult.setVisibility(View.INVISIBLE);
                    tvResult.setTextColor(context.getResources().getColor(R.color.black_414141));
                    break;
                case 100:
                    imgResult.setImageResource(R.mipmap.blueai);
                    tvResult.setTextColor(context.getResources().getColor(R.color.blue_3b59a5));
                    break;
            }
        }else {
            rlResult.setVisibility(View.GONE);
        }
        // Only the first tag is used, shown as its value with "%"; with no tags the text is left
        // as it was.
        if (aiInfo.getTags()!=null&&aiInfo.getTags().size()!=0){
            tvSameGame.setText(aiInfo.getTags().get(0).getValue()+"%");
        }
        if (aiInfo.getOddsList()!=null&&aiInfo.getOddsList().size()>0){
            // Only the first odds entry is used. A switch on a null String throws
            // NullPointerException, so play_option must be non-null here.
            AIOddsListInfo aiOddsListInfo=aiInfo.getOddsList().get(0);
            switch ((aiOddsListInfo.getPlay_option())){
                // "Over" or "Under" chooses the marker placed between the prefix and the goalline.
                // Example: Over with goalline 2.5 gives the prefix, 大2.5球.
                case "AsianTotals":
                    if ("Over".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+"大"+aiOddsListInfo.getGoalline()+"球");
                    }else if ("Under".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+"小"+aiOddsListInfo.getGoalline()+"球");
                    }
                    break;
                // Options h, a and d each append a different suffix after the home team name and
                // the goalline; any other option leaves the text unchanged.
                case "hhad":
                    if ("h".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+aiOddsListInfo.getGoalline()+"球胜");
                    }else if ("a".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+aiOddsListInfo.getGoalline()+"球负");
                    }else if ("d".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+aiOddsListInfo.getGoalline()+"球平");
                    }

                    break;
                // Same three options as above, but without the goalline in the text.
                case "had":

                    if ("h".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+"球胜");
                    }else if ("a".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+"球负");
                    }else if ("d".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+"球平");
                    }
                    break;
                // Options "1" and "2" choose between two suffixes after the home name and
                // goalline.
                case "AsianHandicaps":
                    if ("1".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+aiOddsListInfo.getGoalline()+"球胜");
                    }else if ("2".equals(aiOddsListInfo.getOption())){
                        tvResult.setText("本场预测: "+aiInfo.getMatchInfo().getH_cn()+aiOddsListInfo.getGoalline()+"球负");
                    }
                    break;
            }
        }

    }

    @Override
    protected void initView() {
        // bindData writes to every view found here, so these lookups must be done before binding.
        tvTornument = itemView.findViewById(R.id.tv_unique_tornumnet);
        tvChinese = itemView.findViewById(R.id.tv_chinese);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvHome = itemView.findViewById(R.id.tv_home_name);
        tvAway = itemView.findViewById(R.id.tv_away_name);
        tvScoer = itemView.findViewById(R.id.tv_score);
        imgHome = itemView.findViewById(R.id.img_ai_home);
        imgAway = itemView.findViewById(R.id.img_ai_away);
        tvSameGame=itemView.findViewById(R.id.tv_same_game_percent);
        tvResult=itemView.findViewById(R.id.tv_result);
        imgResult=itemView.findViewById(R.id.img_result);
        rlResult=itemView.findViewById(R.id.rl_result);
    }
}
