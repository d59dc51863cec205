/*
 * Adapter that renders RcmdDisplayInfo entries in RcmdFilterHolder rows and hands the row click
 * listener to BaseAdapter.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.RcmdDisplayInfo;
import com.ralrotra.soccer_android.Widget.Holders.RcmdFilterHolder;

import io.realm.RealmList;

public class RcmdDisplayAdapter extends BaseAdapter<RcmdDisplayInfo, RcmdFilterHolder> {

    public RcmdDisplayAdapter(RealmList<RcmdDisplayInfo> data, OnRecyclerviewitemClickListener onRecyclerviewitemClickListener) {
        super(data, onRecyclerviewitemClickListener);
    }

    /**
     * Holders are created from the parent's context and the parent, whatever the view type.
     */
    @Override
    protected RcmdFilterHolder initViewHolder(ViewGroup parent, int viewType) {
        return new RcmdFilterHolder(parent.getContext(), parent);
    }
}
