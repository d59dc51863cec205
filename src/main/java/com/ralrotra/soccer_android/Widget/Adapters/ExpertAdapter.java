/*
 * Lists ExpertInfo rows as ExpertHolder items, with or without a row click listener passed to
 * BaseAdapter. Binding itself is left to BaseAdapter's onBindViewHolder. A store listener can be
 * set separately and is kept in a field.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.Widget.Holders.ExpertHolder;

import io.realm.RealmList;

public class ExpertAdapter extends BaseAdapter<ExpertInfo, ExpertHolder> {


    private OnStoreExpertListener listener;

    public ExpertAdapter(RealmList<ExpertInfo> list) {
        super(list);


    }

    public ExpertAdapter(RealmList<ExpertInfo> list, OnRecyclerviewitemClickListener listener) {
        super(list, listener);
    }


    @Override
    protected ExpertHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new ExpertHolder(parent.getContext(),parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(listener!=null&&holder instanceof ExpertHolder){
        }
    }

    /**
     * Replaces any store listener set earlier; passing null clears it.
     */
    public void setOnStoreExpertListener(OnStoreExpertListener listener){
        this.listener=listener;
    }
    public interface OnStoreExpertListener{
        void store(View view, int position);
    }
}
