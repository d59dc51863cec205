/*
 * Lists CnMatchInfo items from a RealmList, creating a CnMatchHolder for each row. The view type
 * is ignored, so every row uses the same holder type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.CnMatchInfo;
import com.ralrotra.soccer_android.Widget.Holders.CnMatchHolder;

import io.realm.RealmList;

public class CnMatchAdapter extends BaseAdapter<CnMatchInfo, CnMatchHolder> {


    public CnMatchAdapter(RealmList<CnMatchInfo> list) {
        super(list);
    }

    @Override
    protected CnMatchHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new CnMatchHolder(parent.getContext(),parent);
    }
}
