/*
 * Fills a RecyclerView with video news rows, each holding a Jzvd player in list mode, a title, a
 * time, and view and comment counts. onCreateViewHolder inflates item_videoview and registers the
 * adapter itself as click handler for the row's info strip. onBindViewHolder fills the views and
 * stores the item's id as that strip's tag. onClick reads the tag back and forwards it to the
 * OnItemClickListener given through setOnItemClickListener, if one is set.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ralrotra.soccer_android.GlideApp;
import com.ralrotra.soccer_android.Models.VideoListInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import java.util.List;

public class AdapterRecyclerViewVideo extends RecyclerView.Adapter<AdapterRecyclerViewVideo.MyViewHolder>implements
        View.OnClickListener {
    private Context context;
    /**
     * Kept by reference and read directly by getItemCount and onBindViewHolder, so changes to the
     * caller's list show once the adapter is notified.
     */
    private List<VideoListInfo.NewsBean> mdata;
    //将OnItemClickListener进行初始化
    private OnItemClickListener mOnItemClickListener = null;
    public interface OnItemClickListener {
        void onItemimgClick(View view, int position);
    }
    public AdapterRecyclerViewVideo(Context context, List<VideoListInfo.NewsBean> mdata) {
        this.context = context;
        this.mdata = mdata;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.videoInfo){
            if (mOnItemClickListener != null) {
                // The int passed on is the item id stored in the tag at bind time, not the adapter
                // position.
                mOnItemClickListener.onItemimgClick(v, (int)v.getTag());
            }
        }
    }

    //实现setOnItemClickListener方法并赋值给当前点击的对象
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        JzvdStd jzvdStd;
        TextView vTitle;
        TextView vTime;
        TextView vLook;
        TextView vCommeng;
        LinearLayout vInfo;

        public MyViewHolder(View view) {
            super(view);
            jzvdStd = (JzvdStd)view.findViewById(R.id.videoplayer);
            vTitle = (TextView) view.findViewById(R.id.videoTitle);
            vTime = (TextView) view.findViewById(R.id.videoTime);
            vLook = (TextView) view.findViewById(R.id.videolook);
            vCommeng = (TextView) view.findViewById(R.id.videocommend);
            vInfo = (LinearLayout) view.findViewById(R.id.videoInfo);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_videoview, parent, false);
        //给布局控件设置点击监听
        view.findViewById(R.id.videoInfo).setOnClickListener(this);
        //返回MyViewHolder把控件view传进去
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // These are static fields of the player library, so setting them on each bind affects
        // every Jzvd player, not just this row.
        Jzvd.NORMAL_ORIENTATION = 1;
        Jzvd.FULLSCREEN_ORIENTATION = 0;
        holder.vTitle.setText(mdata.get(position).getTitle());
        holder.vTime.setText(DateUtil.rcmdTime(mdata.get(position).getCreate_time()));
        // Prepending a string makes the count text, so setText does not receive a bare int, which
        // it would read as a resource id.
        holder.vLook.setText(""+mdata.get(position).getView_count());
        holder.vCommeng.setText(""+mdata.get(position).getComment_count());
        holder.vInfo.setTag(mdata.get(position).getId());
        // Prepares this row's player with the video URL and title in list-window mode; the cover
        // image is then loaded by Glide into the player's own thumbnail view, cropped to fill it.
        holder.jzvdStd.setUp(mdata.get(position).getVideo_url(), mdata.get(position).getTitle(), Jzvd.SCREEN_WINDOW_LIST);
        GlideApp.with(holder.jzvdStd.getContext()).load(mdata.get(position).getCover_img_url()).centerCrop().into(holder.jzvdStd.thumbImageView);

    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }
}
