/*
 * Lists CommonBetInfo items, passing the list and row click listener to BaseAdapter. Every holder
 * is built on the item_bet_europe layout whatever the tag is, and each receives the int tag given
 * at construction.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.CommonBetInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Holders.BetProHolder;

import io.realm.RealmList;

public class BetProAdapter extends BaseAdapter<CommonBetInfo, BetProHolder> {
    private int tag;

    public BetProAdapter(RealmList<CommonBetInfo> list, OnRecyclerviewitemClickListener listener,int tag) {
        super(list, listener);
        this.tag=tag;
    }

    @Override
    protected BetProHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new BetProHolder(parent.getContext(),parent, R.layout.item_bet_europe,tag);
    }
}
