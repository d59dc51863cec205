/*
 * Lists CnHalfInfo items from a RealmList, creating a CnHalfHolder for each row. The view type is
 * ignored, so all rows share one holder type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.CnHalfInfo;
import com.ralrotra.soccer_android.Widget.Holders.CnHalfHolder;

import io.realm.RealmList;

public class CnHalfAdapter extends BaseAdapter<CnHalfInfo, CnHalfHolder> {


    public CnHalfAdapter(RealmList<CnHalfInfo> list) {
        super(list);
    }

    @Override
    protected CnHalfHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new CnHalfHolder(parent.getContext(),parent);
    }
}
