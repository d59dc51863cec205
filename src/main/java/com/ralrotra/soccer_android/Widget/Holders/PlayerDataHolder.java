/*
 * Shows one player's season statistics (name, position, appearances, minutes, goals, assists,
 * best-player awards, rating and market value) as a row from item_player_data. initView stores the
 * nine TextViews. bindData writes into them, so initView must run before any bindData call.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.AbilityInfo;
import com.ralrotra.soccer_android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PlayerDataHolder extends CommonViewHolder<AbilityInfo> {
    private TextView tvName;
    private TextView tvPos;
    private TextView tvApps;
    private TextView tvMins;
    private TextView tvGoal;
    private TextView tvAssist;
    private TextView tvBest;
    private TextView tvRate;
    private TextView tvPrice;

    public PlayerDataHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_player_data);
    }

    @Override
    public void bindData(AbilityInfo data) {
        tvName.setText(data.getPlayerName());
        // Selecting the TextView lets the name scroll if the layout gives it marquee ellipsizing.
        tvName.setSelected(true);
        tvPos.setText(data.getPlayerMainPosition());
        // Shows appearances with substitute appearances in brackets, e.g. 12 and 3 give "12 (3)".
        tvApps.setText(data.getApps()+" ("+data.getAppsSub()+")");
        // Appending an empty string makes the value text. For an int, this avoids the setText(int)
        // overload, which would treat the number as a resource id.
        tvMins.setText(data.getMins()+"");
        tvGoal.setText(data.getGoals()+"");
        tvAssist.setText(data.getAssists()+"");
        tvBest.setText(data.getMans()+"");
        // Rounds the rating to two decimals with a '.' separator, which Float.parseFloat needs; a
        // comma would make it throw. The float's own toString then drops trailing zeros: 7.456
        // becomes "7.46" then 7.46, 7.5 gives "7.50" then "7.5", and 7 gives "7.0".
        tvRate.setText(Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(data.getRate()))+"");
        tvPrice.setText(data.getCurrentMarketValue());
    }

    @Override
    protected void initView() {
        tvName=itemView.findViewById(R.id.tv_data_name);
        tvPos=itemView.findViewById(R.id.tv_data_pos);
        tvApps=itemView.findViewById(R.id.tv_data_apps);
        tvMins=itemView.findViewById(R.id.tv_data_mins);
        tvGoal=itemView.findViewById(R.id.tv_data_goal);
        tvAssist=itemView.findViewById(R.id.tv_data_assist);
        tvBest=itemView.findViewById(R.id.tv_data_best);
        tvRate=itemView.findViewById(R.id.tv_data_rate);
        tvPrice=itemView.findViewById(R.id.tv_data_price);
    }
}
