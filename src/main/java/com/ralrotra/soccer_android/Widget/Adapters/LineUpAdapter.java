/*
 * Lists ZhenRongInfo entries in id_rv_item_layout rows, showing the shirt number, the player name
 * and a third name field. Each entry's tag picks the row style. Tags 0 and 1 alternate red and
 * blue backgrounds by row parity, with tag 1 using the _kong drawables and colored shirt-number
 * text, and tag -1 uses a white background. The holder saves the shirt-number view's original
 * colors so later binds can put them back.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.ZhenRongInfo;
import com.ralrotra.soccer_android.R;

import java.util.List;

public class LineUpAdapter extends RecyclerView.Adapter<LineUpAdapter.ViewHolder> {

    private Context mContext;
    private List<ZhenRongInfo> mData;

    public LineUpAdapter(Context mContext, List<ZhenRongInfo> mData){
        this.mContext = mContext;
        this.mData = mData;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.id_rv_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list position's parity, not any entry field, chooses red or blue: position 0 is red,
        // 1 is blue and 2 is red again.
        if(mData.get(position).getTag() == 0){
            if(position%2==0){
                holder.one.setBackgroundResource(R.drawable.radio_item_red);
            }else {
                holder.one.setBackgroundResource(R.drawable.radio_item_blue);
            }
            holder.two.setTextColor(holder.twoColors);
        }else if(mData.get(position).getTag() == 1){
            if(position%2==0){
                holder.one.setBackgroundResource(R.drawable.radio_item_red_kong);
                // Tag 1 rows get a red or blue text color; tag 0 and -1 rows get the layout's
                // text color back.
                holder.two.setTextColor(Color.rgb(233,68,68));
            }else {
                holder.one.setBackgroundResource(R.drawable.radio_item_blue_kong);
                holder.two.setTextColor(Color.rgb(68,103,233));
            }
        } else if(mData.get(position).getTag() == -1){
            holder.one.setBackgroundResource(R.drawable.radio_item_white);
            holder.two.setTextColor(holder.twoColors);
        }
        // The three text fields are filled after the styling step, from the shirt number, player
        // name and name getters in that order.
        holder.two.setText(mData.get(position).getShirtnumber());
        holder.three.setText(mData.get(position).getPlayername());
        holder.four.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Only null is special-cased, since an empty list already gives size 0.
        if(mData == null){
            return 0;
        }
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout one;
        private final TextView two;
        private final TextView three;
        private final TextView four;
        /**
         * Captured right after lookup, before any bind changes the color, so it holds the layout's
         * own ColorStateList for the shirt-number view.
         */
        private final ColorStateList twoColors;

        public ViewHolder(View view) {
            super(view);

            one = (RelativeLayout) view.findViewById(R.id.tmpOne);
            two = (TextView) view.findViewById(R.id.tmpTwo);
            three = (TextView) view.findViewById(R.id.tmpThree);
            four = (TextView) view.findViewById(R.id.tmpFour);
            twoColors = two.getTextColors();
        }
    }
}
