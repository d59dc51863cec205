/*
 * Lists SingleMatchInfo items in MatchListHolder rows through BaseAdapter. The adapter keeps a
 * current page number that is set from outside and passes it into each match holder on every bind,
 * before the base bind runs. An optional store listener is attached to each row's img_collect view
 * along with the bound position.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Holders.MatchListHolder;

import io.realm.RealmList;

public class MatchListAdapter extends BaseAdapter<SingleMatchInfo, MatchListHolder>
{
    public interface OnStoreMatchListener{
        void store(View view,int position);
    }

    /**
     * Starts at 0. setCurrentPage only stores the value, so rows already on screen keep the page
     * they were given until they are bound again.
     */
    private int currentPage = 0;
    private OnStoreMatchListener listener;

    public void setOnStoreMatchListener(OnStoreMatchListener listener) {
        this.listener = listener;
    }

    public MatchListAdapter(RealmList<SingleMatchInfo> list, OnRecyclerviewitemClickListener listener)
    {
        super(list, listener);
    }

    @Override
    protected MatchListHolder initViewHolder(ViewGroup parent, int viewType)
    {
        Log.d("vh","initViewHolder");
        return new MatchListHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("vh","onBindViewHolder: " + position);
        // Checked once and reused below. A holder of any other type gets neither the page nor the
        // store click.
        final boolean isMatchHolder = holder instanceof MatchListHolder;
        // The page is set before super.onBindViewHolder, so it is already on the holder when the
        // base bind runs.
        if (isMatchHolder) {
            ((MatchListHolder) holder).setCurrentPage(currentPage);
        }
        super.onBindViewHolder(holder, position);
        if (listener != null) {
            if (isMatchHolder) {
                ((MatchListHolder) holder).itemView.findViewById(R.id.img_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.store(view, position);
                    }
                });
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
