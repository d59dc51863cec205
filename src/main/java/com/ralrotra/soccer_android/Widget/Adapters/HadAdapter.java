/*
 * Shows a Realm list whose items are string-to-string HashMaps, one HadHolder row per map.
 * BaseAdapter handles the list, and this class only builds the holders.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.HadHolder;

import io.realm.RealmList;

import java.util.HashMap;

public class HadAdapter extends BaseAdapter<HashMap<String, String>, HadHolder> {
    public HadAdapter(RealmList<HashMap<String, String>> list) {
        super(list);
    }

    @Override
    protected HadHolder initViewHolder(ViewGroup parent, int viewType) {
        return new HadHolder(parent.getContext(), parent);
    }
}
