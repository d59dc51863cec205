/*
 * Supplies a RecyclerView adapter for GroupInfo items held in a RealmList, passing the items and a
 * click listener to BaseAdapter and creating ShareChatHolder rows.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.Widget.Holders.ShareChatHolder;

import io.realm.RealmList;

public class ShareChatAdapter extends BaseAdapter<GroupInfo, ShareChatHolder>{

    public ShareChatAdapter(RealmList<GroupInfo> data, OnRecyclerviewitemClickListener listener) {
        super(data, listener);
    }

    @Override
    protected ShareChatHolder initViewHolder(ViewGroup parent, int viewType) {
        // Each holder is built from the parent's context and the parent itself.
        return new ShareChatHolder(parent.getContext(), parent);
    }
}
