/*
 * Shows a list of integer lists, one FormationHolder per inner list, each built with the String
 * tag given at construction. The constructor logs the outer list's size, so the list must not be
 * null.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.util.Log;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.FormationHolder;

import io.realm.RealmList;

public class FormationAdapter extends BaseAdapter<RealmList<Integer>, FormationHolder> {


    private String tag;

    public FormationAdapter(RealmList<RealmList<Integer>> list, String tag) {
        super(list);
        Log.d("wxj", "formation: "+list.size());
        this.tag=tag;
    }

    @Override
    protected FormationHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new FormationHolder(parent.getContext(), parent,tag);
    }
}
