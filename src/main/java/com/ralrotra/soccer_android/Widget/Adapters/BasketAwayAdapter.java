/*
 * Shows one row per away-side player in a basketball statistics table, filling the item_backet
 * layout with that player's name, playing time, points, assists, shooting counts and rates,
 * steals, blocks, rebounds, misses and fouls. onCreateViewHolder inflates a row, and its Holder
 * looks up every cell once. onBindViewHolder then copies each getter of the player at the given
 * position into its cell and shades the row by position parity. The list passed to the constructor
 * is the only data source and is read on every bind.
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

public class BasketAwayAdapter extends RecyclerView.Adapter<BasketAwayAdapter.Holder> {

    private Context mContext;
    /**
     * Stored as passed, with no copy, so later edits to the list show only after the owner
     * notifies the adapter; a null list is allowed and shows as an empty table.
     */
    private List<BasketStatisticsBean.DataBean.PlayerStatBean.AwayPlayerStatBean> mData;

    public BasketAwayAdapter(Context mContext, List<BasketStatisticsBean.DataBean.PlayerStatBean.AwayPlayerStatBean> awayPlayerStatBeans) {
    this.mContext=mContext;
    this.mData=awayPlayerStatBeans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root the row does not get the width and height set on the layout's root
        // element, and RecyclerView supplies default layout params instead. The view type argument
        // is ignored because every row uses the same layout.
        View inflate = View.inflate(mContext, R.layout.item_backet, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder (@NonNull Holder holder, int position) {
        // Each cell takes exactly one getter of the player at this position. All cells are written
        // on every bind, so a recycled row keeps none of the previous player's values.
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
            // Positions 0, 2 and 4 get the light grey and 1, 3 and 5 get white. The else branch is
            // needed because a recycled row that was grey would otherwise stay grey at an odd
            // position.
            holder.basketll.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }else {
            holder.basketll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never reached
        // while the list is null.
        if(mData!=null&&mData.size()!=0){
            return mData.size();
        }else {
            return 0;
        }

    }

    /**
     * Holds the row's 18 views, found once per inflated row so binding does no lookups. Each id
     * must exist in item_backet, or the matching field is null and the first call on it throws.
     */
    class Holder extends RecyclerView.ViewHolder {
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
        private final LinearLayout basketll;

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
