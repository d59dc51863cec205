/*
 * Lists ExpertInfo rows as ExpertRankHolder items, each built with the int tag given at
 * construction. Once a store listener is set, each bound row's btn_watch reports the tapped view
 * and that row's position to it.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Holders.ExpertRankHolder;

import io.realm.RealmList;

public class ExpertRankAdapter extends BaseAdapter<ExpertInfo, ExpertRankHolder> {

    private int tag;
    private ExpertAdapter.OnStoreExpertListener listener;

    public ExpertRankAdapter(RealmList<ExpertInfo> list, OnRecyclerviewitemClickListener listener,int tag) {
        super(list, listener);
        this.tag=tag;
    }

    @Override
    protected ExpertRankHolder initViewHolder(ViewGroup parent, int viewtype) {
        return new ExpertRankHolder(parent.getContext(),parent,tag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The click listener is set again on every bind, replacing the one left on a recycled row.
        // The reported position is the one captured at bind time. A listener set after rows are
        // bound reaches only rows bound later.
        if(listener!=null&&holder instanceof ExpertRankHolder){

            ((ExpertRankHolder)holder).itemView.findViewById(R.id.btn_watch).setOnClickListener((v)->{
                listener.store(v,position);
            });
        }
    }
    public void setOnStoreExpertListener(ExpertAdapter.OnStoreExpertListener listener){
        this.listener=listener;
    }
    public interface OnStoreExpertListener{
        void store(View view, int position);
    }
}
