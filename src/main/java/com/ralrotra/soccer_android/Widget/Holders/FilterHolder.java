/*
 * Binds one league to a selectable chip in a filter list, showing its name, its count in
 * parentheses and a checked or idle look. The name prefers getNameCHS() and falls back to
 * getName() when that is null or empty. Either value passes through StringUtil.subString with a
 * limit of 6. rlLeague is public, so code outside the holder can reach the row container.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.StringUtil;

public class FilterHolder extends CommonViewHolder<Leagueinfo>
{
    public RelativeLayout rlLeague;
    private TextView tvLeagueName,
            tvLeagueNo,tvAdd;

    public FilterHolder(Context context,ViewGroup parent)
    {
        super(context, parent, R.layout.item_league);
    }

    @Override
    public void bindData(Leagueinfo league)
    {
        // Null and empty both fall back to getName(); only a non-empty getNameCHS() value is used.
        if (league.getNameCHS() != null) {
            if ("".equals(league.getNameCHS())) {
                tvLeagueName.setText(StringUtil.subString(league.getName(), 6));
            } else {
                tvLeagueName.setText(StringUtil.subString(league.getNameCHS(), 6));
            }
        } else {
            tvLeagueName.setText(StringUtil.subString(league.getName(), 6));
        }
        // Checked leagues get the selected background, white text and a minus sign; unchecked ones
        // get the idle background, dark blue text and a plus sign. Both branches set the
        // background, all three colours and the sign, because rows are reused.
        if(league.isChecked()){
            rlLeague.setBackground(context.getResources().getDrawable(R.drawable.league_select));
            tvLeagueName.setTextColor(context.getResources().getColor(R.color.white));
            tvLeagueNo.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setText("-");
        }else {
            rlLeague.setBackground(context.getResources().getDrawable(R.drawable.league_idle));
            tvLeagueName.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            tvLeagueNo.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            tvAdd.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            tvAdd.setText("+");
        }
        // The count is wrapped in parentheses, so a count of 12 shows as (12).
        String str = "("+league.getCount()+")";
        tvLeagueNo.setText(str);
    }

    @Override
    protected void initView()
    {
        rlLeague = (RelativeLayout) itemView.findViewById(R.id.rl_league);
        tvLeagueName = (TextView) itemView.findViewById(R.id.tv_item_league_name);
        tvLeagueNo = (TextView) itemView.findViewById(R.id.tv_item_league_no);
        tvAdd = (TextView) itemView.findViewById(R.id.tv_add_remove);
    }
}
