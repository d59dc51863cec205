/*
 * Adapter that shows strings in ShareHolder rows and hands the row click listener to BaseAdapter.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.ShareHolder;

import io.realm.RealmList;

public class ShareAdapter extends BaseAdapter<String, ShareHolder> {
    public ShareAdapter(RealmList<String> data,OnRecyclerviewitemClickListener listener) {
        super(data,listener);
    }

    /**
     * Holders take the parent's context and the parent itself.
     */
    @Override
    protected ShareHolder initViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(parent.getContext(), parent);
    }
}
