/*
 * Adapter that renders AbilityInfo entries in PlayerDataHolder rows, with no click listener passed
 * to BaseAdapter.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.AbilityInfo;
import com.ralrotra.soccer_android.Widget.Holders.PlayerDataHolder;

import io.realm.RealmList;

public class PlayerDataAdapter extends BaseAdapter<AbilityInfo, PlayerDataHolder> {
    public PlayerDataAdapter(RealmList<AbilityInfo> data) {
        super(data);
    }
    /**
     * A holder is built from the parent's context, whatever the view type.
     */
    @Override
    protected PlayerDataHolder initViewHolder(ViewGroup parent, int viewType) {
        return new PlayerDataHolder(parent.getContext(), parent);
    }
}
