/*
 * Lists GroupInfo items in GroupSquareHolder rows through BaseAdapter, and adds a separate join
 * callback. Once the callback is set, each bind wires the row's join button to it with that row's
 * position, after the base bind has run.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.Widget.Holders.GroupSquareHolder;

import io.realm.RealmList;

public class GroupSquareAdapter extends BaseAdapter<GroupInfo, GroupSquareHolder>
{
    public interface OnJoinGroup
    {
        void joinGroup(int position);
    }

    /**
     * Null until setOnJoinGroup is called, and the constructor never sets it.
     */
    private OnJoinGroup onJoinGroup;

    public void setOnJoinGroup(OnJoinGroup onJoinGroup)
    {
        this.onJoinGroup = onJoinGroup;
    }

    public GroupSquareAdapter(RealmList<GroupInfo> list)
    {
        super(list);
    }

    @Override
    protected GroupSquareHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new GroupSquareHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        // With no join callback set, this bind attaches nothing to the join button; the lambda
        // captures the position this row was bound at.
        if(onJoinGroup != null) {
            if(holder instanceof GroupSquareHolder){
                ((GroupSquareHolder) holder).btnJoin.setOnClickListener(view -> {
                    onJoinGroup.joinGroup(position);
                });
            }
        }
    }
}
