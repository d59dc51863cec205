/*
 * Shows AttackInfo items through BaseAdapter with AttackHolder rows and a footer row; the
 * one-argument constructor passes a null listener, so tapping a row calls nothing.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.AttackInfo;
import com.ralrotra.soccer_android.Widget.Holders.AttackHolder;

import io.realm.RealmList;

public class AttackAdapter extends BaseAdapter<AttackInfo, AttackHolder> {

    public AttackAdapter(RealmList<AttackInfo> listData) {
        super(listData);
    }

    @Override
    protected AttackHolder initViewHolder(ViewGroup parent, int viewType) {
        return new AttackHolder(parent.getContext(), parent);
    }
}
