/*
 * Lists FutureNewInfo items from a RealmList, creating a FutureMatchHolder for each row whatever
 * the view type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.FutureNewInfo;
import com.ralrotra.soccer_android.Widget.Holders.FutureMatchHolder;

import io.realm.RealmList;

public class FutureMatchAdapter extends BaseAdapter<FutureNewInfo, FutureMatchHolder> {


    public FutureMatchAdapter(RealmList<FutureNewInfo> list) {
        super(list);
    }

    @Override
    protected FutureMatchHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new FutureMatchHolder(parent.getContext(),parent);
    }
}
