/*
 * Lists HappenInfo items from a RealmList, creating an EventsHolder for each row whatever the view
 * type.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.HappenInfo;
import com.ralrotra.soccer_android.Widget.Holders.EventsHolder;

import io.realm.RealmList;

public class EventsAdapter extends BaseAdapter<HappenInfo, EventsHolder> {


    public EventsAdapter(RealmList<HappenInfo> list) {
        super(list);
    }

    @Override
    protected EventsHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new EventsHolder(parent.getContext(),parent);
    }
}
