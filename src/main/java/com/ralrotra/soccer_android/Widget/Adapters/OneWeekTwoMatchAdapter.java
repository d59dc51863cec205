/*
 * Shows two matches for each team side by side: the first from data.match and the second from
 * match_info. Wherever the team name in side equals a home or away team name, that name turns red.
 * A spacing label shows days_diff, and the team logo loads with a default icon.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrotra.soccer_android.Models.OneWeekBean;
import com.ralrotra.soccer_android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OneWeekTwoMatchAdapter extends BaseQuickAdapter<OneWeekBean.TeamsBean,BaseViewHolder> {

    public OneWeekTwoMatchAdapter(@Nullable List<OneWeekBean.TeamsBean> data) {
        super(R.layout.item_one_week_two_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneWeekBean.TeamsBean item) {
        // Each colour compares side with that match's home or away name. An exact match gives
        // #FF0000 and anything else #333333, so with side A and home team A, home shows red and
        // away grey. side must be non-null, since equals is called on it.
        helper.setText(R.id.tv_team_name,item.getData().getSide())
                .setText(R.id.tv_match_name_first,item.getData().getMatch().getUt_name())
                .setText(R.id.tv_match_date_first,getDate(item.getData().getMatch().getUts()))
                .setText(R.id.tv_main_team_first,item.getData().getMatch().getHome_team_name())
                .setText(R.id.tv_away_team_first,item.getData().getMatch().getAway_team_name())
                .setTextColor(R.id.tv_main_team_first,
                        Color.parseColor(item.getData().getSide().equals(item.getData().getMatch().getHome_team_name())?"#FF0000":"#333333"))
                .setTextColor(R.id.tv_away_team_first,
                        Color.parseColor(item.getData().getSide().equals(item.getData().getMatch().getAway_team_name())?"#FF0000":"#333333"))

                .setText(R.id.tv_match_name_second,item.getMatch_info().getUt_name())
                .setText(R.id.tv_match_date_second,getDate(item.getMatch_info().getUts()))
                .setText(R.id.tv_main_team_second,item.getMatch_info().getHome_team_name())
                .setText(R.id.tv_away_team_second,item.getMatch_info().getAway_team_name())
                .setTextColor(R.id.tv_main_team_second,
                        Color.parseColor(item.getData().getSide().equals(item.getMatch_info().getHome_team_name())?"#FF0000":"#333333"))
                .setTextColor(R.id.tv_away_team_second,
                        Color.parseColor(item.getData().getSide().equals(item.getMatch_info().getAway_team_name())?"#FF0000":"#333333"));
        // The number is followed by the 天后 suffix, so a days_diff of 3 reads 3天后.
        helper.setText(R.id.tv_spacing,item.getData().getDays_diff()+"天后");
        // Adapter position 0 gets the orange background and every other row the yellow one.
        helper.setBackgroundRes(R.id.tv_spacing,helper.getAdapterPosition() == 0 ? R.drawable.bg_spacing_orange : R.drawable.bg_spacing_yellow);
        // The same default team icon serves as placeholder and error image, so a failed or missing
        // URL still shows a logo.
        Glide.with(mContext)
                .load(item.getData().getTeam_pic_url())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_team_default)
                        .error(R.mipmap.icon_team_default))
                .into((ImageView) helper.getView(R.id.iv_logo));
    }

    /**
     * uts values are seconds, so multiplying by 1000 gives milliseconds: 60 becomes 60000. The
     * result is formatted in the default time zone with the pattern MM月dd日 HH:mm.
     */
    private String getDate(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(time*1000));
    }
}
