/*
 * Binds a Realm list of UserInfo members to GroupMemberHolder rows. The list and the item-click
 * listener are handed to BaseAdapter, and this class supplies only the holder factory that uses
 * the parent's context.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Widget.Holders.GroupMemberHolder;

import io.realm.RealmList;

public class GroupMemberAdapter extends BaseAdapter<UserInfo, GroupMemberHolder>
{
    public GroupMemberAdapter(RealmList<UserInfo> list, OnRecyclerviewitemClickListener listener)
    {
        super(list, listener);
    }

    @Override
    protected GroupMemberHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new GroupMemberHolder(parent.getContext(), parent);
    }
}
