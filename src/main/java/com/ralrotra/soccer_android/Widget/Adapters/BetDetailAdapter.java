/*
 * Lists strings from a RealmList, each shown by a BetDetailHolder. The int tag given at
 * construction is passed unchanged to every holder created.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.BetDetailHolder;

import io.realm.RealmList;

public class BetDetailAdapter extends BaseAdapter<String, BetDetailHolder> {

    private int tag;

    public BetDetailAdapter(RealmList<String> list,int tag) {
        super(list);
        this.tag=tag;
    }

    @Override
    protected BetDetailHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new BetDetailHolder(parent.getContext(),parent,tag);
    }
}
