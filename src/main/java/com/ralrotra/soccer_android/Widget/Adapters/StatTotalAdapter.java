/*
 * Supplies a RecyclerView adapter for StatTotalInfo items held in a RealmList; the constructor
 * takes no click listener, and each row is a StatTotalHolder.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.StatTotalInfo;
import com.ralrotra.soccer_android.Widget.Holders.StatTotalHolder;

import io.realm.RealmList;

public class StatTotalAdapter extends BaseAdapter<StatTotalInfo, StatTotalHolder>{

    public StatTotalAdapter(RealmList<StatTotalInfo> data) {
        super(data);
    }

    @Override
    protected StatTotalHolder initViewHolder(ViewGroup parent, int viewType) {
        // Each holder is built from the parent's context and the parent itself.
        return new StatTotalHolder(parent.getContext(), parent);
    }
}
