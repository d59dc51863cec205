/*
 * Adapter that shows a list of strings, each in a PlanTabHolder, with no click listener passed to
 * BaseAdapter.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.PlanTabHolder;

import io.realm.RealmList;

public class PlanTabAdapter extends BaseAdapter<String, PlanTabHolder> {
    public PlanTabAdapter(RealmList<String> data) {
        super(data);
    }

    @Override
    protected PlanTabHolder initViewHolder(ViewGroup parent, int viewType) {
        return new PlanTabHolder(parent.getContext(), parent);
    }
}
