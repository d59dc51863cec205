/*
 * Shows a list of MatchLivePackBean entries, each with a round head image and a name, and forwards
 * taps on a row's liveType container to a listener. A single click listener, the adapter itself,
 * is attached when each holder is created. Each bind stores the row position as the container's
 * tag, and onClick reads that tag back to report which row was tapped.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.MatchLivePackBean;
import com.ralrotra.soccer_android.R;

import java.util.List;

public class SaishiLIvePlayAdapter extends RecyclerView.Adapter<SaishiLIvePlayAdapter.ViewHolder> implements View.OnClickListener {
   private List<MatchLivePackBean> mData;
    private Context mContext;
    /**
     * Typed as AdapterRecyclerViewVideo.OnItemClickListener, and clicks are ignored while it is
     * null.
     */
    private AdapterRecyclerViewVideo.OnItemClickListener mOnItemClickListener=null;
    public void setOnItemClickListener(AdapterRecyclerViewVideo.OnItemClickListener l){
        this.mOnItemClickListener=l;
    }
    public SaishiLIvePlayAdapter(List<MatchLivePackBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_liveplay_type, parent, false);
        // Registered once per holder rather than on each bind, because the row position travels in
        // the view tag.
        view.findViewById(R.id.liveType).setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // circleCrop draws the head image as a circle.
        Glide.with(mContext).load(mData.get(position).getHead_img()).apply(new RequestOptions().circleCrop()).into(holder.mLiveTypeImg);
            holder.mLiveInfo.setText(mData.get(position).getName());
            // Refreshed on every bind because recycled holders move to other positions, and
            // onClick expects this tag to be an Integer.
            holder.mLiveType.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        if(mData==null||mData.size()==0){
            return 0;
        }
        return mData.size();
    }



    @Override
    public void onClick(View click) {

        switch(click.getId()){
            case R.id.liveType:
                if(mOnItemClickListener!=null){
                    // The tag set in onBindViewHolder is unboxed to give the tapped row's
                    // position.
                    mOnItemClickListener.onItemimgClick(click,(Integer)click.getTag());
                }

        }
    }
    public interface OnItemClickListener{
        void onItemimgClick(View v,int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private final RelativeLayout mLiveType;
        private final ImageView mLiveTypeImg;
        private final TextView mLiveInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // The container whose tag carries the row position for onClick.
            mLiveType=itemView.findViewById(R.id.liveType);
            mLiveTypeImg=itemView.findViewById(R.id.liveTypeImg);
            mLiveInfo=itemView.findViewById(R.id.liveInfo);
        }
    }
}
