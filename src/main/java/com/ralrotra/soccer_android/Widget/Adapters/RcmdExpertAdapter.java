/*
 * Adapter that renders RcmdListInfo entries in RcmdExpertHolder rows and hands the row click
 * listener to BaseAdapter.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.RcmdListInfo;
import com.ralrotra.soccer_android.Widget.Holders.RcmdExpertHolder;

import io.realm.RealmList;

public class RcmdExpertAdapter extends BaseAdapter<RcmdListInfo, RcmdExpertHolder> {
    public RcmdExpertAdapter(RealmList<RcmdListInfo> data, OnRecyclerviewitemClickListener onRecyclerviewitemClickListener) {
        super(data, onRecyclerviewitemClickListener);
    }

    /**
     * Holders are created from the parent's context and the parent, whatever the view type.
     */
    @Override
    protected RcmdExpertHolder initViewHolder(ViewGroup parent, int viewType) {
        return new RcmdExpertHolder(parent.getContext(), parent);
    }
}
