/*
 * Fills one goal-distribution row for a time period, showing home and away goals scored and
 * conceded, each as a count and as a percentage. initView looks up the nine text views in
 * item_goal_distribution, and bindData writes into them, so initView must have run before bindData
 * is called. Every bind rewrites all nine views.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.GoalDisplayInfo;
import com.ralrotra.soccer_android.R;

import java.text.DecimalFormat;

public class GoalDistributionHolder extends CommonViewHolder<GoalDisplayInfo>{

    private TextView tvGoalHome;
    private TextView tvGoalHomePre;
    private TextView tvGoalAway;
    private TextView tvGoalAwayPre;
    private TextView tvLoseHome;
    private TextView tvLoseHomePre;
    private TextView tvLoseAway;
    private TextView tvLoseAwayPre;
    private TextView tvTimeIntro;

    public GoalDistributionHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goal_distribution);
    }

    @Override
    public void bindData(GoalDisplayInfo data) {

        // String.valueOf turns each count into text, since an int passed straight to setText would
        // be taken as a string resource id.
        tvLoseHome.setText(String.valueOf(data.getHomeLose()));
        tvGoalHome.setText(String.valueOf(data.getHomeGoal()));
        // The ratio is expected as a fraction: 0.256 times 100 is 25.6, which the "0.0" pattern
        // prints with one decimal as "25.6%", and 0.5 gives "50.0%".
        tvGoalHomePre.setText(new DecimalFormat("0.0").format(data.getHomeGoalPrecent()*100) +"%");
        tvLoseHomePre.setText(new DecimalFormat("0.0").format(data.getHomeLosePrecent()*100) +"%");
        tvTimeIntro.setText(data.getTimeIntro());

        tvLoseAway.setText(String.valueOf(data.getAwayLosr()));
        tvGoalAway.setText(String.valueOf(data.getAwayGoal()));

        tvGoalAwayPre.setText(new DecimalFormat("0.0").format(data.getAwayGoalPrecent()*100) +"%");
        tvLoseAwayPre.setText(new DecimalFormat("0.0").format(data.getAwayLosePrecent()*100) +"%");
    }

    @Override
    protected void initView() {
        tvGoalHome = (TextView) itemView.findViewById(R.id.tv_home_goal);
        tvGoalHomePre = (TextView) itemView.findViewById(R.id.tv_home_goal_percent);
        tvLoseHome = (TextView) itemView.findViewById(R.id.tv_home_lose);
        tvLoseHomePre = (TextView) itemView.findViewById(R.id.tv_home_lose_percent);
        tvTimeIntro = (TextView) itemView.findViewById(R.id.tv_time_intro);

        tvGoalAway = (TextView) itemView.findViewById(R.id.tv_away_goal);
        tvGoalAwayPre = (TextView)itemView.findViewById(R.id.tv_away_goal_precent);
        tvLoseAway = (TextView) itemView.findViewById(R.id.tv_away_lose);
        tvLoseAwayPre = (TextView) itemView.findViewById(R.id.tv_away_lose_precent);
    }

}
