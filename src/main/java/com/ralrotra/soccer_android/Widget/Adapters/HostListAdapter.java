/*
 * Binds a list of hot-match beans to hot_list_item rows, showing league, start time, status or
 * minute, score, team names and crests, and optional recommendation and prediction markers. Three
 * child views in each row share the adapter itself as their click listener. onCreateViewHolder
 * wires them once per holder, onBindViewHolder stamps each one with the row position as its tag,
 * and onClick reads the tag back and routes by view id to one of three optional callbacks. The
 * data list is held as passed in.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.HotListInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import java.util.List;

public class HostListAdapter extends RecyclerView.Adapter<HostListAdapter.ViewHolder> implements  View.OnClickListener{
    private Context mContext;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<HotListInfo.HotMatchesBean> mData;

    public HostListAdapter(Context mContext,List<HotListInfo.HotMatchesBean> mData){
        this.mContext = mContext;
        this.mData = mData;
    }
    /**
     * Each case casts the view's tag to int, so it relies on onBindViewHolder having set the
     * position tag on that view. A callback that was never set makes the tap do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_tuidan_fangan:
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick(view,(int)view.getTag());
                }
                break;
            case R.id.aidata:
                if (mOnItemImgClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemImgClickListener.onItemimgClick(view,(int)view.getTag());
                }
                break;
            case R.id.rl_for_all:
                if (mOnItemImgAllClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemImgAllClickListener.onItemimgallClick(view,(int)view.getTag());
                }
                break;
            default:
                break;
        }

    }
    /**
     * Receives taps on the tv_tuidan_fangan view together with the row position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    /**
     * Stays null unless setOnItemClickListener is called, and onClick skips the call while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives taps on the aidata image together with the row position.
     */
    public interface OnItemimgClickListener{
        void onItemimgClick(View view,int position);
    }
    private OnItemimgClickListener mOnItemImgClickListener = null;

    public void setOnItemImgClickListener(OnItemimgClickListener listener) {
        this.mOnItemImgClickListener = listener;
    }
    /**
     * Receives taps on the rl_for_all layout together with the row position.
     */
    public interface OnItemimgAllClickListener{
        void onItemimgallClick(View view,int position);
    }
    private OnItemimgAllClickListener mOnItemImgAllClickListener = null;

    public void setOnItemImgAllClickListener(OnItemimgAllClickListener listener) {
        this.mOnItemImgAllClickListener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter is the single listener for all rows. The listeners are attached once per
        // inflated holder rather than on every bind, and the row is found later through the view
        // tag.
        ViewHolder vh = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hot_list_item, parent, false));
        vh.itemView.findViewById(R.id.tv_tuidan_fangan).setOnClickListener(this);
        vh.itemView.findViewById(R.id.aidata).setOnClickListener(this);
        vh.itemView.findViewById(R.id.rl_for_all).setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvLeague.setText(mData.get(position).getUniquetournament().getName());
        Log.d("vh", "match time: " + mData.get(position).getStatus());
        // A match time of zero or less shows the status text in black_222222, and a positive value
        // shows whole minutes in red_e31010.
        if (mData.get(position).getMatchTime() <= 0) {
            // Two specific status strings are both replaced with the same fixed label, and any
            // other status is shown as given.
            if("点球决胜后".equals(mData.get(position).getStatus())){
                holder.tvStatus.setText("常规时间");
            } else if ("加时赛后".equals(mData.get(position).getStatus())) {
                holder.tvStatus.setText("常规时间");
            } else {
                holder.tvStatus.setText(mData.get(position).getStatus());
            }
            // The color is set in both branches because a recycled holder keeps the color of its
            // previous row.
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.black_222222));
        } else {
            // Integer division truncates, so 2700 gives 45 and 2759 also gives 45.
            int timeMinute = mData.get(position).getMatchTime() / 60;
            holder.tvStatus.setText(String.valueOf(timeMinute));
            AlphaAnimation aa = new AlphaAnimation(0,1);
            aa.setDuration(2000);
            aa.setRepeatCount(Animation.INFINITE);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_e31010));
        }
        // The 1000L literal makes the product a long. In int arithmetic, any uts above about
        // 2,147,483 would overflow before reaching DateUtil.
        holder.tvStartTime.setText(DateUtil.dateTransmitsSub(mData.get(position).getTime().getUts() * 1000L));
        // Visibility is set in both branches because recycled holders keep the visibility of their
        // previous row.
        if(mData.get(position).getCnl_num() == null){
            holder.tvChinaMatchID.setVisibility(View.GONE);
        }else {
            holder.tvChinaMatchID.setVisibility(View.VISIBLE);
            holder.tvChinaMatchID.setText(mData.get(position).getCnl_num());
        }
        // Score order: a not-started answer from DateUtil.matchLivingTime shows VS, otherwise the
        // ft period score, then the result score, then a placeholder in black_414141. For example,
        // with periods present, ft null and a result of home 2 and away 1, the row shows "2 : 1"
        // in red.
        if ("未开".equals(DateUtil.matchLivingTime(mData.get(position).getTime().getUts()))) {
            holder.tvScore.setText("VS");
            holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.black_222222));
        } else if (mData.get(position).getPeriods() != null) {
            if (mData.get(position).getPeriods().getFt() != null) {
                holder.tvScore.setText(mData.get(position).getPeriods().getFt().getHome() + " : " +
                        mData.get(position).getPeriods().getFt().getAway()
                );
                holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.red_e31010));
            } else if(mData.get(position).getResult() != null){
                holder.tvScore.setText(mData.get(position).getResult().getHome() + " : " +
                        mData.get(position).getResult().getAway()
                );
                holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.red_e31010));
            }else {
                holder.tvScore.setText("暂缺");
                holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.black_414141));
            }
        }else if(mData.get(position).getResult() != null){
            holder.tvScore.setText(mData.get(position).getResult().getHome() + " : " +
                    mData.get(position).getResult().getAway()
            );
            holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.red_e31010));
        }else {
            holder.tvScore.setText("暂缺");
            holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.black_414141));
        }


        // The crest address is built from the team id, and the default flag is shown both while
        // loading and when the load fails.
        Glide.with(mContext).load("https://crest.example/ls/crest/big/"+mData.get(position).getTeams().getHome().get_id()+".png")
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_national_flag)
                        .error(R.mipmap.default_national_flag)).into(holder.imgHome);

        Glide.with(mContext).load("https://crest.example/ls/crest/big/"+mData.get(position).getTeams().getAway().get_id()+".png")
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_national_flag)
                        .error(R.mipmap.default_national_flag)).into(holder.imgaway);
        holder.tvHome.setText(mData.get(position).getTeams().getHome().getName());
        holder.tvAway.setText(mData.get(position).getTeams().getAway().getName());
        // A count of 0 hides the label. A count of 3 shows the fixed text followed by "(3)".
        if(mData.get(position).getRcmd_count()==0){
            holder.tvtdfa.setVisibility(View.GONE);
        }else {
            holder.tvtdfa.setVisibility(View.VISIBLE);
            holder.tvtdfa.setText("解读方案" + "(" + mData.get(position).getRcmd_count() + ")");

        }
        // The prediction marker is shown only when the bean's is_ai_predict flag is true.
        if(mData.get(position).isIs_ai_predict() == true){
            holder.aidata.setVisibility(View.VISIBLE);
        }else {
            holder.aidata.setVisibility(View.GONE);
        }

        // The tags are refreshed on every bind so a recycled row reports its current position to
        // onClick. These three views are the same ones wired in onCreateViewHolder.
        holder.tvtdfa.setTag(position);
        holder.aidata.setTag(position);
        holder.rlall.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if(mData == null||mData.size() ==0){
            return 0;

        }
        return mData.size();
    }
    /**
     * Looks up the child views once per inflated row, so binds do not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvLeague;
        private final TextView tvStartTime;
        private final TextView tvStatus;
        private final TextView tvChinaMatchID;
        private final TextView tvHome;
        private final TextView tvScore;
        private final TextView tvAway;
        private final ImageView imgHome;
        private final ImageView imgaway;
        private final TextView tvtdfa;
        private  final ImageView  aidata;
        private final RelativeLayout rlall;

        public ViewHolder(View view) {
            super(view);
            tvLeague = (TextView) view.findViewById(R.id.tv_league_name);
            tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_match_status);
            tvChinaMatchID = (TextView) view.findViewById(R.id.tv_china_match_id);
            tvHome = (TextView) view.findViewById(R.id.tv_item_home);
            tvScore = (TextView) view.findViewById(R.id.tv_item_score);
            tvAway = (TextView) view.findViewById(R.id.tv_item_away);
            imgHome = (ImageView)view.findViewById(R.id.img_item_home);
            imgaway = (ImageView)view.findViewById(R.id.img_item_away);
            tvtdfa = (TextView) view.findViewById(R.id.tv_tuidan_fangan);
            aidata = (ImageView) view.findViewById(R.id.aidata);
            rlall = (RelativeLayout) view.findViewById(R.id.rl_for_all);
        }
    }
}
