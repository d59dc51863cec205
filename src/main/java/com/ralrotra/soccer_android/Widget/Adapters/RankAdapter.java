/*
 * Adapter that renders RankDetailInfo entries, one RankHolder per row, through the BaseAdapter
 * constructor that takes no click listener.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.RankDetailInfo;
import com.ralrotra.soccer_android.Widget.Holders.RankHolder;

import io.realm.RealmList;

public class RankAdapter extends BaseAdapter<RankDetailInfo, RankHolder> {
    public RankAdapter(RealmList<RankDetailInfo> data) {
        super(data);
    }

    @Override
    protected RankHolder initViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(parent.getContext(), parent);
    }
}
