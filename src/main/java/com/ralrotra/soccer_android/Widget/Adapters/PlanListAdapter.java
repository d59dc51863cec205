/*
 * Adapter for PlanListInfo rows built on BaseAdapter, which receives the data and the row click
 * listener. This subclass adds an optional click handler on each row's avatar image.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.PlanListInfo;
import com.ralrotra.soccer_android.Widget.Holders.PlanListHolder;

import io.realm.RealmList;

public class PlanListAdapter extends BaseAdapter<PlanListInfo, PlanListHolder> {
    private OnAvatarClickListener onAvatarClickListener;

    /**
     * Only rows bound after this call get the avatar handler, since it is attached in
     * onBindViewHolder.
     */
    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener){
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public PlanListAdapter(RealmList<PlanListInfo> data, OnRecyclerviewitemClickListener onRecyclerviewitemClickListener) {
        super(data, onRecyclerviewitemClickListener);
    }

    @Override
    protected PlanListHolder initViewHolder(ViewGroup parent, int viewType) {
        return new PlanListHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The lambda captures the position passed to this bind, and the instanceof check leaves
        // holders of any other type alone.
        if(null != onAvatarClickListener && holder instanceof PlanListHolder){
            ((PlanListHolder) holder).imgAvatar.setOnClickListener((View.OnClickListener) (v)-> this.onAvatarClickListener.click(v,position));
        }
    }

    public interface OnAvatarClickListener{
        void click(View v, int position);
    }
}
