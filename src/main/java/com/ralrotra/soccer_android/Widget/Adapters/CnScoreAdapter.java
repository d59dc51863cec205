/*
 * Lists items that are each a map from String to String, held in a RealmList and passed to
 * BaseAdapter. Each row is created as a CnScoreHolder whatever the view type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.CnScoreHolder;

import io.realm.RealmList;

import java.util.HashMap;

public class CnScoreAdapter extends BaseAdapter<HashMap<String,String> , CnScoreHolder> {


    public CnScoreAdapter(RealmList<HashMap<String, String>> list) {
        super(list);
    }

    @Override
    protected CnScoreHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new CnScoreHolder(parent.getContext(),parent);
    }
}
