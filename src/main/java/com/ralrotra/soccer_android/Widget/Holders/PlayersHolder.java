/*
 * Fills one lineup row from a Playerinfo: shirt number, tidied player name, position and minutes
 * played. The event text view is hidden on every bind. The constructor keeps the context and a tag
 * string besides inflating item_playersinfo.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.Playerinfo;
import com.ralrotra.soccer_android.R;

public class PlayersHolder extends CommonViewHolder<Playerinfo> {
    private Context context;
    private LinearLayout llEventcontainer;
    private TextView tvPlayerNum;
    private TextView tvPlayerName;
    private TextView tvOnMatchTime;
    private TextView tvPosition;
    private TextView tvShijian;
    private String tag;
    public PlayersHolder(Context context, ViewGroup root,String tag) {
        super(context,root,R.layout.item_playersinfo);
        this.context=context;
        this.tag=tag;
    }

    @Override
    public void bindData(Playerinfo data) {
        //设置值
        tvPlayerNum.setText(String.valueOf(data.getShirtnumber()));
        // setTextSize takes scaled pixels, so this tracks the user's font size setting.
        tvPlayerNum.setTextSize(14);
        // Commas become middle dots, then every space is removed. For example, "A, B" becomes "A·
        // B" and then "A·B".
        tvPlayerName.setText(data.getPlayername().replace(",","·").replace(" ",""));
        tvPlayerName.setTextSize(14);
        tvPosition.setText(data.getName());
        tvOnMatchTime.setText(String.valueOf(data.getMinutes()));
        // Hidden on each bind, so a recycled row never shows event text here.
        tvShijian.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        tvPlayerNum=itemView.findViewById(R.id.tv_player_num);
        tvPlayerName=itemView.findViewById(R.id.tv_player_name);
        tvOnMatchTime=itemView.findViewById(R.id.tv_onmatch_time);
        tvPosition=itemView.findViewById(R.id.tv_position);
        tvShijian=itemView.findViewById(R.id.tv_shijian);
        llEventcontainer=itemView.findViewById(R.id.tv_events_container);
    }
}
