/*
 * Lists HistoryMatchInfo items in HistoryMatchHolder rows, handing the list and the item-click
 * listener to BaseAdapter. It also keeps an OnClickResultListener, set after construction, which
 * onBindViewHolder checks after the base bind has run.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.HistoryMatchInfo;
import com.ralrotra.soccer_android.Widget.Holders.HistoryMatchHolder;

import io.realm.RealmList;

public class HistoryMatchAdapter extends BaseAdapter<HistoryMatchInfo, HistoryMatchHolder>
{
    public interface OnClickResultListener {
        void click(View view, int position);
    }
    /**
     * Null until setListener is called, and it is separate from the item-click listener passed to
     * the constructor.
     */
    private OnClickResultListener listener;
    public void setListener(OnClickResultListener listener) {
        this.listener = listener;
    }
    public HistoryMatchAdapter(RealmList<HistoryMatchInfo> list, OnRecyclerviewitemClickListener listener)
    {
        super(list, listener);
    }

    @Override
    protected HistoryMatchHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new HistoryMatchHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (listener != null) {
            if (holder instanceof HistoryMatchHolder) {
            }
        }
    }
}
