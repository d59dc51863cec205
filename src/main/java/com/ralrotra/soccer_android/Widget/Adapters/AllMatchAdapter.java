/*
 * Match list built on BaseAdapter that, besides the inherited row click and footer, forwards taps
 * on each row's collect icon and recommendation-count text to two optional listeners. The int tag
 * given to the constructor is passed unchanged to every AllMatchHolder it creates.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Widget.Holders.AllMatchHolder;

import io.realm.RealmList;

public class AllMatchAdapter extends BaseAdapter<SingleMatchInfo, AllMatchHolder> {
    private OnStoreMatchListener listener;
    private OnIntoRecommendListener intoRcmListener;
    /**
     * Passed as-is to each AllMatchHolder.
     */
    private int tag;

    public AllMatchAdapter(RealmList<SingleMatchInfo> listData, OnRecyclerviewitemClickListener listener, int tag) {
        super(listData, listener);
        this.tag = tag;
    }

    @Override
    protected AllMatchHolder initViewHolder(ViewGroup parent, int viewType) {
        return new AllMatchHolder(parent.getContext(), parent, tag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Runs first so the item data, the row click and the footer state are handled as in
        // BaseAdapter.
        super.onBindViewHolder(holder, position);
        // Listeners are attached while binding, so one set after rows are bound reaches them only
        // when they are bound again; each click reports the position captured at that bind.
        if (listener != null && holder instanceof AllMatchHolder){
            ((AllMatchHolder) holder).imgCollect.setOnClickListener(v -> listener.store(v,position));
        }

        if (intoRcmListener != null && holder instanceof AllMatchHolder){
            ((AllMatchHolder) holder).tvRcmNum.setOnClickListener(v -> intoRcmListener.store(v,position));
        }
    }

    public interface OnStoreMatchListener{
        void store(View view, int position);
    }

    public interface OnIntoRecommendListener{
        void store(View view, int position);
    }

    public void setOnStoreMatchListener(OnStoreMatchListener listener) {
        this.listener = listener;
    }

    public void setOnIntoRecommendListener(OnIntoRecommendListener listener) {
        this.intoRcmListener = listener;
    }

}
