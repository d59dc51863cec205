/*
 * Shows a Realm list whose items are themselves Realm lists of strings, with one LiveOddsHolder
 * row per inner list. Either constructor feeds BaseAdapter, with or without an item-click
 * listener.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.LiveOddsHolder;

import io.realm.RealmList;

public class LiveOddsAdapter extends BaseAdapter<RealmList<String>, LiveOddsHolder>
{
    public LiveOddsAdapter(RealmList<RealmList<String>> list)
    {
        super(list);
    }

    public LiveOddsAdapter(RealmList<RealmList<String>> list, OnRecyclerviewitemClickListener listener)
    {
        super(list, listener);
    }

    @Override
    protected LiveOddsHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new LiveOddsHolder(parent.getContext(), parent);
    }
}
