/*
 * Binds one row of a two-sided statistic comparison, showing the statistic name plus either count
 * labels with a pair of progress bars or a single icon on the home or away side. bindData first
 * resets every view to the counts-and-bars layout and then picks a layout from data.getFirst().
 * For the empty-string case it hands the numbers to operateData, which sizes both bars from the
 * combined total. The view fields come from initView, which must have run before bindData touches
 * them.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.StatTotalInfo;
import com.ralrotra.soccer_android.R;

public class StatTotalHolder extends CommonViewHolder<StatTotalInfo> {

    private TextView tvStatName;
    private TextView tvHomeStat;
    private TextView tvAwayStat;
    private ProgressBar pbHome;
    private ProgressBar pbAway;
    private ImageView imgHome;
    private ImageView imgAway;

    public StatTotalHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_stat_total);
    }

    @Override
    public void bindData(StatTotalInfo data) {
        // Reset to the counts-and-bars layout first, because the same holder can be bound again
        // with a different value, and without this any views hidden by an earlier icon row would
        // stay hidden.
        tvAwayStat.setVisibility(View.VISIBLE);
        tvHomeStat.setVisibility(View.VISIBLE);
        pbAway.setVisibility(View.VISIBLE);
        pbHome.setVisibility(View.VISIBLE);
        imgHome.setVisibility(View.GONE);
        imgAway.setVisibility(View.GONE);
        // Only the empty string fills the bars. "home" or "away" hide counts and bars and show the
        // matching icon. Any other value, including null, keeps counts and bars visible but leaves
        // their numbers and progress as an earlier bind set them.
        if("".equals(data.getFirst())){
            operateData(data);
        }else if("home".equals(data.getFirst())){
            tvAwayStat.setVisibility(View.GONE);
            tvHomeStat.setVisibility(View.GONE);
            pbAway.setVisibility(View.GONE);
            pbHome.setVisibility(View.GONE);
            imgHome.setVisibility(View.VISIBLE);
        }else if("away".equals(data.getFirst())){
            tvAwayStat.setVisibility(View.GONE);
            tvHomeStat.setVisibility(View.GONE);
            pbAway.setVisibility(View.GONE);
            pbHome.setVisibility(View.GONE);
            imgAway.setVisibility(View.VISIBLE);
        }
        tvStatName.setText(data.getName());
    }

    @Override
    protected void initView() {
        tvStatName=(TextView)itemView.findViewById(R.id.tv_stat_name);
        tvHomeStat=(TextView)itemView.findViewById(R.id.tv_stat_home);
        tvAwayStat=(TextView)itemView.findViewById(R.id.tv_stat_away);
        pbHome=(ProgressBar)itemView.findViewById(R.id.pb_stat_home);
        pbAway=(ProgressBar)itemView.findViewById(R.id.pb_stat_away);
        imgHome=(ImageView)itemView.findViewById(R.id.iv_info_h);
        imgAway=(ImageView)itemView.findViewById(R.id.iv_info_a);

    }

    /**
     * Both bars share the combined total as their max. For example, home 3 and away 1 give max 4,
     * home progress 4-3=1 and away progress 1. The side with the larger count gets the winning
     * drawable and the other side the losing one, with home winning a tie.
     */
    private void operateData(StatTotalInfo statTotalInfo){
        int homeCount=statTotalInfo.getHomeCount();
        int awayCount=statTotalInfo.getAwayCount();
        int proMaxCount=homeCount+awayCount;
        // A zero total would make both maxima zero, so the bars get max 1 instead: home progress
        // 100 lies above that max, so the home bar draws full and the away bar stays empty.
        // Drawables are not touched in this branch, so they keep whatever an earlier bind set.
        if(proMaxCount==0){
            pbHome.setMax(1);
            pbAway.setMax(1);
            pbHome.setProgress(100);
            pbAway.setProgress(0);
        }else{
            if(homeCount>=awayCount){
                pbHome.setProgressDrawable(context.getResources().getDrawable(R.drawable.stat_home));
                pbAway.setProgressDrawable(context.getResources().getDrawable(R.drawable.stat_away_lose));
            }else {
                pbHome.setProgressDrawable(context.getResources().getDrawable(R.drawable.stat_home_lose));
                pbAway.setProgressDrawable(context.getResources().getDrawable(R.drawable.stat_away));
            }
            pbHome.setMax(proMaxCount);
            pbAway.setMax(proMaxCount);
            pbHome.setProgress(proMaxCount-homeCount);
            pbAway.setProgress(awayCount);
        }
        // The labels always show the raw counts, whichever branch set the bars.
        tvHomeStat.setText(String.valueOf(homeCount));
        tvAwayStat.setText(String.valueOf(awayCount));
    }
}
