/*
 * Binds a Realm list of GroupInfo items to GroupHolder rows. The list and the item-click listener
 * go to BaseAdapter, and this class only builds the holders.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.Widget.Holders.GroupHolder;

import io.realm.RealmList;

public class GroupAdapter extends BaseAdapter<GroupInfo, GroupHolder>
{
    public GroupAdapter(RealmList<GroupInfo> list, OnRecyclerviewitemClickListener listener)
    {
        super(list, listener);
    }

    @Override
    protected GroupHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new GroupHolder(parent.getContext(), parent);
    }
}
