/*
 * Adapter for Playerinfo entries shown in PlayersHolder rows. The tag string from the constructor
 * is handed unchanged to every holder created.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.Playerinfo;
import com.ralrotra.soccer_android.Widget.Holders.PlayersHolder;

import io.realm.RealmList;

public class PlayerAdapter extends BaseAdapter<Playerinfo, PlayersHolder> {
    private String tag;

    public PlayerAdapter(RealmList<Playerinfo> data,String tag) {
        super(data);
        this.tag = tag;
    }

    @Override
    protected PlayersHolder initViewHolder(ViewGroup parent, int viewType) {
        return new PlayersHolder(parent.getContext(), parent,tag);
    }
}
