/*
 * Binds a Realm list of GoalDisplayInfo items to GoalDistributionHolder rows. BaseAdapter receives
 * the list without any click listener, and this class supplies only the factory that builds each
 * holder from the parent's context.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.GoalDisplayInfo;
import com.ralrotra.soccer_android.Widget.Holders.GoalDistributionHolder;

import io.realm.RealmList;

public class GoalDistributionAdapter extends BaseAdapter<GoalDisplayInfo, GoalDistributionHolder>
{
    public GoalDistributionAdapter(RealmList<GoalDisplayInfo> list)
    {
        super(list);
    }

    @Override
    protected GoalDistributionHolder initViewHolder(ViewGroup parent, int viewType)
    {
        return new GoalDistributionHolder(parent.getContext(), parent);
    }
}
