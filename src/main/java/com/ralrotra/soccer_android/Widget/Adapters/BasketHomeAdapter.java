/*
 * Shows one row per home-side player in the same item_backet table layout as the away-side
 * adapter, with the same cells in the same order. onCreateViewHolder inflates a row, and its
 * Holder resolves every cell once. onBindViewHolder writes each getter of the player at the given
 * position into its cell and alternates the row background. The constructor's list is kept by
 * reference and read on every bind, so changes to it need a notify call to appear.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.BasketStatisticsBean;
import com.ralrotra.soccer_android.R;

import java.util.List;

public class BasketHomeAdapter extends RecyclerView.Adapter<BasketHomeAdapter.Holder> {
    private Context mContext;
    private List<BasketStatisticsBean.DataBean.PlayerStatBean.HomePlayerStatBean> mData;

    public BasketHomeAdapter(Context mContext, List<BasketStatisticsBean.DataBean.PlayerStatBean.HomePlayerStatBean> homePlayerStatBeans) {
        this.mContext=mContext;
        this.mData=homePlayerStatBeans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null root drops the root element's own layout size attributes, so
        // RecyclerView gives the row default layout params. Every row uses this one layout
        // whatever the view type.
        View inflate = View.inflate(mContext, R.layout.item_backet, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder (@NonNull Holder holder, int position) {
        // Every cell is set on each bind, one getter per cell, so a recycled row never shows a
        // value left from the player it held before.
        holder.name.setText(mData.get(position).getName());
        holder.time.setText(mData.get(position).getTime());
        holder.point.setText(mData.get(position).getPoint());
        holder.assist.setText(mData.get(position).getAssist());

        holder.shot.setText(mData.get(position).getShot());
        holder.shotRate.setText(mData.get(position).getShot_rate());

        holder.threePoint.setText(mData.get(position).getThree_point());
        holder.threePointRate.setText(mData.get(position).getThree_point_rate());

        holder.freeThrow.setText(mData.get(position).getFree_throw());
        holder.freeThrowRate.setText(mData.get(position).getFree_throw_rate());

        holder.steal.setText(mData.get(position).getSteal());
        holder.blockedShot.setText(mData.get(position).getBlocked_shot());
        holder.rebound.setText(mData.get(position).getRebound());
        holder.offensiveRebound.setText(mData.get(position).getOffensive_rebound());
        holder.defensiveRebound.setText(mData.get(position).getDefensive_rebound());
        holder.miss.setText(mData.get(position).getMiss());
        holder.foul.setText(mData.get(position).getFoul());

        //斑马线
        if (position%2==0){
            // An even position such as 4 gets the light grey and an odd one such as 5 gets white.
            // Both branches set a colour because recycled rows carry over their last background.
            holder.basketll.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }else {
            holder.basketll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for either a null or an empty list, which keeps onBindViewHolder from ever
        // indexing a null list.
        if(mData!=null&&mData.size()!=0){
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * Caches the 18 cell views of one inflated row. A missing id in item_backet leaves its field
     * null, and binding would then throw on that cell.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final LinearLayout basketll;
        private final TextView name;
        private final TextView time;
        private final TextView point;
        private final TextView assist;
        private final TextView shot;
        private final TextView shotRate;
        private final TextView threePoint;
        private final TextView threePointRate;
        private final TextView freeThrow;
        private final TextView freeThrowRate;
        private final TextView steal;
        private final TextView blockedShot;
        private final TextView rebound;
        private final TextView offensiveRebound;
        private final TextView defensiveRebound;
        private final TextView miss;
        private final TextView foul;

        public Holder(@NonNull View itemView) {
            super(itemView);
            basketll = itemView.findViewById(R.id.basketll);
            name = itemView.findViewById(R.id.basket_name);
            time = itemView.findViewById(R.id.basket_time);
            point = itemView.findViewById(R.id.basket_point);
            assist = itemView.findViewById(R.id.basket_assist);
            shot = itemView.findViewById(R.id.basket_shot);
            shotRate = itemView.findViewById(R.id.basket_shot_rate);
            threePoint = itemView.findViewById(R.id.basket_three_point);
            threePointRate = itemView.findViewById(R.id.basket_three_point_rate);
            freeThrow = itemView.findViewById(R.id.basket_free_throw);
            freeThrowRate = itemView.findViewById(R.id.basket_free_throw_rate);
            steal = itemView.findViewById(R.id.basket_steal);
            blockedShot = itemView.findViewById(R.id.basket_blocked_shot);
            rebound = itemView.findViewById(R.id.basket_rebound);
            offensiveRebound = itemView.findViewById(R.id.basket_offensive_rebound);
            defensiveRebound = itemView.findViewById(R.id.basket_defensive_rebound);
            miss = itemView.findViewById(R.id.basket_miss);
            foul = itemView.findViewById(R.id.basket_foul);
        }
    }
}
