/*
 * Draws one team comparison row per statistic: the stat name, each side's display text, and two
 * progress bars built from the numeric home and away values. For the three stat names matched in
 * onBindViewHolder, both bars use a fixed maximum of 100. Every other stat uses the sum of both
 * sides as the maximum. The list comes from the constructor and is read at each bind.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.BasketStatisticsBean;
import com.ralrotra.soccer_android.R;

import java.util.List;

public class BasketTjAdapter  extends RecyclerView.Adapter<BasketTjAdapter.Holder> {
    private Context mContext;
    private List<BasketStatisticsBean.DataBean.TeamStatBean> mData;

    public BasketTjAdapter(Context mContext, List<BasketStatisticsBean.DataBean.TeamStatBean> teamStatBeans) {
        this.mContext=mContext;
        this.mData=teamStatBeans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(mContext, R.layout.item_backet_tj, null);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder (@NonNull Holder holder, int position) {
        double homhValue = mData.get(position).getStat().getHome().getValue();
        double a = mData.get(position).getStat().getAway().getValue();
        // The combined total is the bar maximum for count stats; for example, home 30 and away 20
        // give b = 50.
        double b = homhValue + a;
        // percentage stats use a fixed scale of 100, counts are scaled by the sum of both sides
        if ("投篮命中".equals(mData.get(position).getName())||"三分命中".equals(mData.get(position).getName())||"罚球命中".equals(mData.get(position).getName())){
            int maxValue=100;
            holder.pbHome.setMax(maxValue);
            // The int cast truncates toward zero, so a home value of 45.7 shows as progress 45.
            holder.pbHome.setProgress((int)homhValue);

            holder.pbAway.setMax(maxValue);
            // The away bar is given the complement of the away value, so an away value of 40 sets
            // progress 60 out of 100.
            holder.pbAway.setProgress((int)(maxValue-a));

        }else {
            // With home 30 and away 20, both bars get a maximum of 50; home progress is 30 and
            // away progress is 50 - 20 = 30.
            holder.pbHome.setMax((int)b);
            holder.pbHome.setProgress((int)homhValue);

            holder.pbAway.setMax((int)b);
            holder.pbAway.setProgress((int)(b-a));
        }

        // The text cells use show_value rather than the numeric value the bars use, so their
        // format can differ from the bar scale.
        holder.tvStatName.setText(mData.get(position).getName());
        holder.homeTitle.setText(mData.get(position).getStat().getHome().getShow_value());
        holder.awayTitle.setText(mData.get(position).getStat().getAway().getShow_value());
    }

    @Override
    public int getItemCount() {
        if(mData!=null&&mData.size()!=0){
            return mData.size();
        }else {
            return 0;
        }

    }

    class Holder extends RecyclerView.ViewHolder {
        private final TextView tvStatName;
        private final ProgressBar pbHome;
        private final ProgressBar pbAway;
        private final TextView homeTitle;
        private final TextView awayTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvStatName = itemView.findViewById(R.id.tv_stat_name);
            pbHome = itemView.findViewById(R.id.pb_stat_home);
            pbAway = itemView.findViewById(R.id.pb_stat_away);
            homeTitle = itemView.findViewById(R.id.homeTitle);
            awayTitle = itemView.findViewById(R.id.awayTitle);
        }
    }
}
