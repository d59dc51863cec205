/*
 * Lists Leagueinfo items with a row click listener handed to BaseAdapter, creating a FilterHolder
 * for each row whatever the view type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.Widget.Holders.FilterHolder;

import io.realm.RealmList;

public class FilterAdapter extends BaseAdapter<Leagueinfo, FilterHolder> {

    public FilterAdapter(RealmList<Leagueinfo> list, OnRecyclerviewitemClickListener listener) {
        super(list, listener);
    }

    @Override
    protected FilterHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new FilterHolder(parent.getContext(),parent);
    }
}
