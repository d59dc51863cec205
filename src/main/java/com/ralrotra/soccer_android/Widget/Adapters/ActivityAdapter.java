/*
 * Shows ActivityInfo items through BaseAdapter, which supplies the footer row, data binding and
 * the throttled row click; this class only builds a new ActivityHolder for each item row.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.ActivityInfo;
import com.ralrotra.soccer_android.Widget.Holders.ActivityHolder;

import io.realm.RealmList;

public class ActivityAdapter extends BaseAdapter<ActivityInfo, ActivityHolder> {

    public ActivityAdapter(RealmList<ActivityInfo> listData, OnRecyclerviewitemClickListener listener) {
        super(listData, listener);
    }

    @Override
    protected ActivityHolder initViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(parent.getContext(), parent);
    }
}
