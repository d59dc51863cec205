/*
 * Renders a list of expert recommendations as RecyclerView rows, each showing the avatar, name,
 * hit rate, level badge, plan tags, match lines, price, refund mark and like and view counts.
 * onCreateViewHolder inflates a row and registers this adapter as click handler on two of its
 * views. onBindViewHolder fills the row and stores the row position as the tag of those two views.
 * onClick reads that tag back and forwards it to whichever listener matches the view id, if that
 * listener has been set. Because holders are recycled, every dynamic container in a row is cleared
 * before it is refilled.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.TuiJIanInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Widget.CustomView.InterceptView;

import java.util.ArrayList;
import java.util.List;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<TuiJIanInfo.RecommandationsBean> mData;
    /**
     * These two fields are replaced on every bind, so they only ever refer to the tags of the most
     * recently bound row; each row's tag RecyclerView keeps its own adapter instance.
     */
    private List<String> list=new ArrayList<>();
    private PlanTabNewAdapter adapter;

    public TuiJianAdapter(Context context, List<TuiJIanInfo.RecommandationsBean> mData){
        super();
        this.context = context;
        this.mData = mData;
    }

    /**
     * Both listeners stay null until their setters are called; onClick checks for null before
     * forwarding.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemimgClickListener mOnItemImgClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       // Inflating against the parent without attaching gives the row layout params from the
       // RecyclerView while leaving the attach step to it.
       View view= LayoutInflater.from(context).inflate(R.layout.tuijian_item,viewGroup,false);
        // The click position is not taken from the holder but from the view tag set at the end of
        // onBindViewHolder, so each click reports the position of the row's last bind.
        view.findViewById(R.id.zongLayout).setOnClickListener(this);
        view.findViewById(R.id.img_containt).setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int i) {

        // The avatar is cropped to a circle, with the default user icon shown while loading and on
        // failure.
        Glide.with(context)
                .load(mData.get(i).getExpert_info().getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.icon_default_user)//在开始加载后，没有成功加载时显示占位图
                .error(R.mipmap.icon_default_user))//在加载失败时显示错误的占位图
                .into(viewHolder.imgPlanAvatar);
        viewHolder.tvExpertName.setText(mData.get(i).getExpert_info().getNick_name());
        viewHolder.tvListTime.setText(DateUtil.rcmdTime(mData.get(i).getRcmd_info().getPost_time()));

        // The hit rate is only shown at 50 or more; for example, 48 hides both the percent block
        // and the percent sign. INVISIBLE rather than GONE keeps the row layout the same size
        // either way.
        int hit_rate = mData.get(i).getExpert_info().getHit_rate();
        if(hit_rate>=50){
            viewHolder.tvPercent.setText(String.valueOf(hit_rate));
            viewHolder.llPercent.setVisibility(View.VISIBLE);
            viewHolder.tvBaifenhao.setVisibility(View.VISIBLE);
        }else{
            viewHolder.llPercent.setVisibility(View.INVISIBLE);
            viewHolder.tvBaifenhao.setVisibility(View.INVISIBLE);
        }
        //专家等级
        switch (mData.get(i).getExpert_info().getExpert_level()){
            case 1:
                //资深专家
                viewHolder.zjlv.setBackgroundResource(R.mipmap.senior);
                break;
            case 2:
                //金牌专家
                viewHolder.zjlv.setBackgroundResource(R.mipmap.goldenexpert);
                break;
            case 3:
                //总编
                viewHolder.zjlv.setBackgroundResource(R.mipmap.chief);
                break;
        }
        //方案标签

        list=new ArrayList<>();
        // A fresh adapter and horizontal layout manager are created for the row's tag list on each
        // bind. Disabling nested scrolling keeps this inner list out of the outer list's
        // scrolling.
        adapter = new PlanTabNewAdapter(context, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.llPlanTabs.setLayoutManager(mLayoutManager);
        viewHolder.llPlanTabs.setAdapter(adapter);
        viewHolder.llPlanTabs.setNestedScrollingEnabled(false);
        // The tags are copied into the list after it is attached, then notifyDataSetChanged makes
        // the inner adapter redraw with them.
        list.clear();
        list.addAll(mData.get(i).getRcmd_info().getTags());
        adapter.notifyDataSetChanged();

        viewHolder.tvPostTime.setText(mData.get(i).getExpert_info().getIntro());
        viewHolder.tvPlanTitle.setText(mData.get(i).getRcmd_info().getTitle());

        // Play type 1 and play type 2 each set the category label and build the match lines; any
        // other type touches neither.
        if(mData.get(i).getRcmd_info().getPlay_type()==1){
            viewHolder.tvlotterycate.setBackgroundResource(R.drawable.jingcai);
            viewHolder.tvlotterycate.setTextColor(Color.parseColor("#E94444"));
            if(mData.get(i).getRcmd_info().getSingle()==1){
                viewHolder.tvlotterycate.setText("竞彩单关");
            }else{
                viewHolder.tvlotterycate.setText("竞彩串关");
            }
            List<TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean> formula = mData.get(i).getRcmd_info().getFormula();
            // Clearing first is required because a recycled holder still holds the match lines of
            // its previous item, which would otherwise pile up.
            viewHolder.llPlans.removeAllViews();
            if(mData.get(i).getRcmd_info().getSingle()==0){
                // The framed background is only applied for combination plans, where single is 0.
                viewHolder.llPlans.setBackground(context.getResources().getDrawable(R.drawable.rect_plans));
            }
            // With an empty formula, no match rows are added.
            if(formula.size()!=0){
                // Only the lottery groups of the first formula entry are shown; each group adds
                // one match line followed by a divider.
                for (TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean.LotteryGroupBean group:formula.get(0).getLottery_group()){
                    // 方案赛事
                    TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean.LotteryGroupBean.MatchInfoBean matchInfo=group.getMatch_info();
                   View view= LinearLayout.inflate(context,R.layout.fragment_recom_newui,null);
                    TextView home_name=(TextView) view.findViewById(R.id.home_name);//赛事主队
                    // Team names of six or more characters are cut to their first five plus "..",
                    // so a seven-character name shows as five characters and "..".
                    home_name.setText(matchInfo.getH_cn().length()<6?matchInfo.getH_cn():matchInfo.getH_cn().substring(0,5)+"..");
                    TextView away_name=(TextView) view.findViewById(R.id.away_name);//赛事客队
                    away_name.setText(matchInfo.getA_cn().length()<6?matchInfo.getA_cn():matchInfo.getA_cn().substring(0,5)+"..");
                    ((TextView)view.findViewById(R.id.lsname)).setText(matchInfo.getL_cn_abbr());//赛事简称
                    ((TextView)view.findViewById(R.id.lstime)).setText(matchInfo.getS_num());

                    viewHolder.llPlans.addView(view);

                    /**分割线*/
                    View divider=new View(context);
                    // Each divider is a white strip spanning the width, 2 pixels high, inset 30
                    // pixels on both sides.
                    LinearLayout.LayoutParams fgx=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
                    fgx.setMargins(30,0,30,0);
                    divider.setBackgroundColor(Color.parseColor("#ffffff"));
                    divider.setLayoutParams(fgx);
                    viewHolder.llPlans.addView(divider);
                }
                // Removing the last child drops the trailing divider, so dividers only appear
                // between match lines; with no groups the count is 0 and nothing is removed.
                if(viewHolder.llPlans.getChildCount()>0) viewHolder.llPlans.removeViewAt(viewHolder.llPlans.getChildCount()-1);
            }
        }else if(mData.get(i).getRcmd_info().getPlay_type()==2){
            //亚指方案
            viewHolder.tvlotterycate.setBackgroundResource(R.drawable.yazhi);
            viewHolder.tvlotterycate.setTextColor(Color.parseColor("#4467E9"));

            if(mData.get(i).getRcmd_info().getSingle()==1){
                //亚指单关
                viewHolder.tvlotterycate.setText("亚指单关");
            }else{
                //亚指串关
                viewHolder.tvlotterycate.setText("亚指串关");
            }
            List<TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean> formula = mData.get(i).getRcmd_info().getFormula();
            viewHolder.llPlans.removeAllViews();
            // Unlike play type 1, names are shown in full here and the divider after the last
            // match line is kept.
            if(formula.size()!=0){
                for (TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean.LotteryGroupBean group:formula.get(0).getLottery_group()) {
                    // 方案赛事
                    TuiJIanInfo.RecommandationsBean.RcmdInfoBean.FormulaBean.LotteryGroupBean.MatchInfoBean matchInfo=group.getMatch_info();
                    View view= LinearLayout.inflate(context,R.layout.fragment_recom_newui,null);
                    //串关时设置方案背景
                    if(mData.get(i).getRcmd_info().getSingle()==0){
                        viewHolder.llPlans.setBackground(context.getResources().getDrawable(R.drawable.rect_plans));
                    }
                    ((TextView)view.findViewById(R.id.home_name)).setText(matchInfo.getH_cn());
                    ((TextView)view.findViewById(R.id.away_name)).setText(matchInfo.getA_cn());
                    ((TextView)view.findViewById(R.id.lsname)).setText(matchInfo.getL_cn_abbr());//赛事简称
                    // Comparing from the literal side means a null number falls to the visible
                    // branch instead of throwing; an empty number hides the view entirely with
                    // GONE.
                    if(("").equals(matchInfo.getS_num())){
                        view.findViewById(R.id.lstime).setVisibility(View.GONE);
                    }else{
                        view.findViewById(R.id.lstime).setVisibility(View.VISIBLE);
                        ((TextView)view.findViewById(R.id.lstime)).setText(matchInfo.getS_num());
                    }

                    viewHolder.llPlans.addView(view);

                    /**分割线*/
                    View divider=new View(context);
                    LinearLayout.LayoutParams fgx=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
                    fgx.setMargins(30,0,30,0);
                    divider.setBackgroundColor(Color.parseColor("#ffffff"));
                    divider.setLayoutParams(fgx);
                    viewHolder.llPlans.addView(divider);

                }
            }
            //亚指方案显示金额，串关时显示原价
            viewHolder.tvMoney.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            if(mData.get(i).getRcmd_info().getSingle()==1){
                viewHolder.tvOriginalMoney.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.tvOriginalMoney.setVisibility(View.VISIBLE);
            }
        }


        //最近状态标签
        viewHolder.llExpertTabs.removeAllViews();
        // The state tags are rebuilt from scratch after clearing the container. Each becomes a red
        // TextView with two trailing spaces, 12 by 3 pixel padding, text size 10, wrap_content
        // size (the -2 values) and 5 pixel side margins.
        for (String tag : mData.get(i).getExpert_info().getRecent_state_tags()){
            TextView tvTag = new TextView(context);
            tvTag.setText(tag + "  ");
            tvTag.setTextColor(context.getResources().getColor(R.color.red_e31010));
            tvTag.setBackgroundResource(R.drawable.rect_watch_new);
            tvTag.setPadding(12,3,12,3);
            tvTag.setTextSize(10);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2,-2);
            lp2.setMargins(5,0,5,0);
            tvTag.setLayoutParams(lp2);
            viewHolder.llExpertTabs.addView(tvTag);
        }


        //是否允许退款标识
        if(mData.get(i).getRcmd_info().isRefund()){
            viewHolder.imgRefound.setVisibility(View.VISIBLE);
            if(mData.get(i).getRcmd_info().isIs_bought()){
                viewHolder.tvMoney.setText("已购买");
            }else{
                viewHolder.tvOriginalMoney.setVisibility(View.INVISIBLE);
                viewHolder.tvMoney.setText(mData.get(i).getRcmd_info().getPrice()+"追球币");
            }
            viewHolder.tvOriginalMoney.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.imgRefound.setVisibility(View.INVISIBLE);
            // For items that are not refundable: bought shows the bought label; a VIP item with
            // true price 8 and price 10 shows "VIP | 8追球币" with "10追球币" struck through; otherwise
            // the plain price is shown with the original price hidden.
            if(mData.get(i).getRcmd_info().isIs_bought()){
                viewHolder.tvMoney.setText("已购买");
            }else{
                if(mData.get(i).getRcmd_info().isIs_vip()){
                    viewHolder.tvMoney.setText("VIP | "+mData.get(i).getRcmd_info().getTrue_price()+"追球币");
                    viewHolder.tvOriginalMoney.setVisibility(View.VISIBLE);
                    viewHolder.tvOriginalMoney.setText(mData.get(i).getRcmd_info().getPrice()+"追球币");
                    // Setting the paint flags to strike-through draws the original price crossed
                    // out.
                    viewHolder.tvOriginalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    viewHolder.tvOriginalMoney.setVisibility(View.INVISIBLE);
                    viewHolder.tvMoney.setText(mData.get(i).getRcmd_info().getPrice()+"追球币");
                }

            }
        }

        // A zero price hides both price views with GONE, overriding any text set above; any other
        // price shows the money again, which a recycled row may have hidden.
        if( mData.get(i).getRcmd_info().getPrice()==0){
            viewHolder.tvMoney.setVisibility(View.GONE);
            viewHolder.tvOriginalMoney.setVisibility(View.GONE);
        }else{
            viewHolder.tvMoney.setVisibility(View.VISIBLE);
        }
        //赞和浏览量
        viewHolder.tvRcmdZan.setText(String.valueOf(mData.get(i).getRcmd_info().getLike_count()));
        viewHolder.tvRcmdViewed.setText(String.valueOf(mData.get(i).getRcmd_info().getViewed()));

        //是否已赞
        if(mData.get(i).getRcmd_info().isLiked()){
            viewHolder.tvRcmdZan.setTextColor(context.getResources().getColor(R.color.red_e31010));
            viewHolder.tvRcmdZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_checked,0,0,0);
        }else{
            viewHolder.tvRcmdZan.setTextColor(context.getResources().getColor(R.color.grey_a09d9d));
            viewHolder.tvRcmdZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan,0,0,0);
       }

        // These tags carry the position that onClick reads back; they must be set on every bind so
        // a recycled row reports its current item.
        viewHolder.zongLayout.setTag(i);
        viewHolder.imgcontaint.setTag(i);
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if(mData==null||mData.size()==0){
            return 0;
        }else{
            return mData.size();
        }
    }
    /**
     * Looks up every row view once when the row is inflated so that each bind can reach them
     * without searching the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout zongLayout;
        private final ImageView imgPlanAvatar;
        private final TextView tvExpertName;

        private final TextView tvPlanTitle;
        private final TextView tvListTime;
        private final TextView tvPercent;
        private final LinearLayout llPlans;
        private final LinearLayout info;
        private final RecyclerView llPlanTabs;
        private final LinearLayout llExpertTabs;
        private final TextView tvMoney;
        private final TextView tvOriginalMoney;
        private final TextView tvRcmdZan;
        private final TextView tvRcmdViewed;
        private final View zjlv;
        private final TextView tvPostTime;

        private final TextView tvlotterycate;
        private final View divider;
        private final ImageView imgRefound;
        private final InterceptView emptyView;
        private final LinearLayout imgcontaint;
        private final LinearLayout llPercent;
        private final TextView tvBaifenhao;

        public ViewHolder(View itemView) {
            super(itemView);

            zongLayout=(LinearLayout) itemView.findViewById(R.id.zongLayout);
            imgcontaint=(LinearLayout) itemView.findViewById(R.id.img_containt);
            tvMoney=(TextView) itemView.findViewById(R.id.tv_rcmd_money);

            imgPlanAvatar=(ImageView) itemView.findViewById(R.id.img_plan_avatar);
            tvExpertName=(TextView) itemView.findViewById(R.id.tv_expert_name);
            tvPostTime=(TextView) itemView.findViewById(R.id.tv_post_time);
            tvBaifenhao=(TextView) itemView.findViewById(R.id.tv_baifenhao);
            tvPercent=(TextView) itemView.findViewById(R.id.tv_percent);
            llPercent=(LinearLayout) itemView.findViewById(R.id.ll_percent);
            imgRefound=(ImageView) itemView.findViewById(R.id.img_refound);
            tvPlanTitle=(TextView) itemView.findViewById(R.id.tv_plan_title);
            info=(LinearLayout) itemView.findViewById(R.id.info);
            llPlanTabs=(RecyclerView) itemView.findViewById(R.id.ll_plan_tabs);
            emptyView=(InterceptView) itemView.findViewById(R.id.emptyView);
            llPlans=(LinearLayout) itemView.findViewById(R.id.ll_plans);
            tvListTime=(TextView) itemView.findViewById(R.id.tv_list_time);
            tvOriginalMoney=(TextView) itemView.findViewById(R.id.tv_original_money);
            tvRcmdZan=(TextView) itemView.findViewById(R.id.tv_rcmd_zan);
            tvRcmdViewed=(TextView) itemView.findViewById(R.id.tv_rcmd_viewed);
            tvlotterycate=(TextView)itemView.findViewById(R.id.tv_lottery_cate);
            divider=(View) itemView.findViewById(R.id.view_divider);
            llExpertTabs=(LinearLayout) itemView.findViewById(R.id.ll_expert_tabs);
            zjlv=(View) itemView.findViewById(R.id.zjlv);
        }
    }
    @Override
    public void onClick(View view) {
        // The id tells which of the two registered views was tapped; the tag holds the boxed
        // position from onBindViewHolder, which the cast unboxes.
        switch (view.getId()){
            case R.id.zongLayout:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,(int)view.getTag());
                }
                break;
            case R.id.img_containt:
                if(mOnItemImgClickListener!=null){
                    mOnItemImgClickListener.onItemimgClick(view,(int)view.getTag());
                }
                break;
        }
    }

    /**
     * Receives taps on the img_containt area of a row, with the view and the row position.
     */
    public interface OnItemimgClickListener {
        void onItemimgClick(View view , int position);
    }
    /**
     * Passing null turns off forwarding of row taps.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Passing null turns off forwarding of image-area taps.
     */
    public void setOnItemImgClickListener(OnItemimgClickListener mOnItemImgClickListener){
        this.mOnItemImgClickListener=mOnItemImgClickListener;
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * Receives taps on the whole row layout, with the view and the row position.
         */
        void onItemClick(View view , int position);
    }

}
