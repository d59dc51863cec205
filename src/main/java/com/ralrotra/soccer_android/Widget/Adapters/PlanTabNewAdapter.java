/*
 * Plain RecyclerView adapter that inflates item_plan_newtabs for each string in the list and shows
 * that string in the tv_tabs view.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

import java.util.List;

public class PlanTabNewAdapter extends RecyclerView.Adapter<PlanTabNewAdapter.viewHolder>{
    private Context mContext;
    private List<String> mdata;



    class viewHolder extends RecyclerView.ViewHolder{
        private final TextView tag;

        public viewHolder(View itemView) {
            super(itemView);
            tag=itemView.findViewById(R.id.tv_tabs);
        }
    }

    public PlanTabNewAdapter(Context mContext, List<String> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so RecyclerView adds the view itself
        // while the layout params still come from the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plan_newtabs, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
            // Each value is wrapped in corner brackets, so x shows as 「x」.
            holder.tag.setText("「"+mdata.get(position)+"」");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and mdata.get is never reached.
        if(mdata==null||mdata.size()==0){
            return  0;
        }

        return mdata.size();
    }
}
