/*
 * Shows one AttackInfo row of attack and defence figures: initView caches nine text views from the
 * item layout, and bindData copies one getter into each.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.AttackInfo;
import com.ralrotra.soccer_android.R;

public class AttackHolder extends CommonViewHolder<AttackInfo> {

    private TextView tvWhole;
    private TextView tvAvaGoal;
    private TextView tvGoal;
    private TextView tvRankGoal;
    private TextView tvAvaLose;
    private TextView tvLose;
    private TextView tvRankLose;
    private TextView tvDiff;
    private TextView tvWinPercent;

    public AttackHolder(Context context, ViewGroup parent) {
        // Uses the base constructor without a bet tag.
        super(context, parent, R.layout.item_attack);
    }

    @Override
    public void bindData(AttackInfo leagueInfo) {
        tvWhole.setText(leagueInfo.getWhole());
        // Numeric getters are joined with an empty string so each value becomes text; an int
        // passed straight to setText would be taken as a string resource id. getWhole and
        // getWinPrecent are set as returned.
        tvAvaGoal.setText(leagueInfo.getAvaGoal() + "");
        tvGoal.setText(leagueInfo.getGoal() + "");
        tvRankGoal.setText(leagueInfo.getRankGoal() + "");
        tvAvaLose.setText(leagueInfo.getAvaLose() + "");
        tvLose.setText(leagueInfo.getLose() + "");
        tvRankLose.setText(leagueInfo.getRankLose() + "");
        tvDiff.setText(leagueInfo.getDiff() + "");
        tvWinPercent.setText(leagueInfo.getWinPrecent());
    }

    @Override
    protected void initView() {
        tvWhole = itemView.findViewById(R.id.tv_attack_whole);
        tvAvaGoal = itemView.findViewById(R.id.tv_attack_ava_goal);
        tvGoal = itemView.findViewById(R.id.tv_attack_goal);
        tvRankGoal = itemView.findViewById(R.id.tv_attack_rank_goal);
        tvAvaLose = itemView.findViewById(R.id.tv_attack_ava_lose);
        tvLose = itemView.findViewById(R.id.tv_attack_lose);
        tvRankLose = itemView.findViewById(R.id.tv_attack_rank_lose);
        tvDiff = itemView.findViewById(R.id.tv_attack_diff);
        tvWinPercent = itemView.findViewById(R.id.tv_attack_win_precent);
    }
}
