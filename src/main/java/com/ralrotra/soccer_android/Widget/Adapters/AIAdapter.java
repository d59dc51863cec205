/*
 * Binds a RealmList of AIInfo items into a RecyclerView through BaseAdapter, which adds the
 * trailing footer row and row-click handling; each item row is a new AIHodler built with the
 * parent's context.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.AIInfo;
import com.ralrotra.soccer_android.Widget.Holders.AIHodler;

import io.realm.RealmList;

public class AIAdapter extends BaseAdapter<AIInfo, AIHodler> {

    public AIAdapter(RealmList<AIInfo> listData, OnRecyclerviewitemClickListener listener) {
        super(listData, listener);
    }

    @Override
    protected AIHodler initViewHolder(ViewGroup parent, int viewType) {
        return new AIHodler(parent.getContext(), parent);
    }
}
