/*
 * Binds an expert to a ranking row: avatar, shortened nickname, rank shown as a top-three icon or
 * a number, integer profit figure and intro. The inherited betTag then chooses between two
 * layouts. Tag 0 shows the profit inline with a follow button, and any other tag shows the
 * separate percent block and hides the button. btnWatch is public, so code outside the holder can
 * reach it.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.R;

public class ExpertRankHolder extends CommonViewHolder<ExpertInfo>
{
    public Button btnWatch;
    private ImageView imgAvatar,imgRank;
    private TextView tvName,tvRank,tvIntro,tvPercent,tvAfterPercent,tvBaifenhao;

    private LinearLayout llPercent;

    public ExpertRankHolder(Context context,ViewGroup parent)
    {
        super(context,parent, R.layout.item_expert_rank);
    }

    /**
     * Uses the same layout and also hands an int tag to the superclass constructor, which the
     * two-argument form does not.
     */
    public ExpertRankHolder(Context context,ViewGroup parent,int tag)
    {
        super(context,parent, R.layout.item_expert_rank,tag);
    }

    @Override
    public void bindData(ExpertInfo data)
    {
        Glide.with(context)
                .load(data.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user))
                .into(imgAvatar);
        // Nicknames of up to 5 characters show whole. Longer ones keep the first 5 and add two
        // dots, so Abcdefgh shows as Abcde.., and a 6-character name is cut too. getNickName()
        // must not be null.
        if(data.getNickName().length()<6){
            this.tvName.setText(data.getNickName());
        }else {
            this.tvName.setText(data.getNickName().substring(0,5)+"..");
        }
        // Ranks 1 to 3 replace the number with a medal icon. Every branch sets both views'
        // visibility so a reused row never shows both.
        if(data.getRankNum()==1){
            tvRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.mipmap.icon_first);
            imgRank.setVisibility(View.VISIBLE);
        }else if(data.getRankNum()==2){
            tvRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.mipmap.icon_second);
            imgRank.setVisibility(View.VISIBLE);
        }else if(data.getRankNum()==3){
            tvRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.mipmap.icon_third);
            imgRank.setVisibility(View.VISIBLE);
        }else {
            imgRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            // String.valueOf matters here, because setText with a bare int would be read as a
            // string resource id.
            this.tvRank.setText(String.valueOf(data.getRankNum()));
        }

        // Profit is the score truncated toward zero (42.7 gives 42) and feeds both the plain
        // number and the inline label.
        int profit= (int) data.getScore();
        this.tvPercent.setText(String.valueOf(profit));
        this.tvIntro.setText(data.getIntro());

        // With betTag 0, the inline label shows the fixed prefix, the profit and a percent sign,
        // the percent block and its sign are hidden, and the follow button shows. Any other value
        // flips those four visibilities.
        switch (betTag){
            case 0:
                tvAfterPercent.setVisibility(View.VISIBLE);
                llPercent.setVisibility(View.GONE);
                tvBaifenhao.setVisibility(View.GONE);
                btnWatch.setVisibility(View.VISIBLE);
                tvAfterPercent.setText("盈利率 "+String.valueOf(profit)+"%");
                // The button's text, background and text colour follow isFollowed(). All three are
                // set in both branches so a reused row never mixes states.
                if(data.isFollowed()){
                    btnWatch.setText("已关注");
                    btnWatch.setBackgroundResource(R.drawable.rect_watched);
                    btnWatch.setTextColor(context.getResources().getColor(R.color.grey_a09d9d));
                }else {
                    btnWatch.setText("+关注");
                    btnWatch.setBackgroundResource(R.drawable.rect_watch2);
                    btnWatch.setTextColor(context.getResources().getColor(R.color.white));
                }
                break;
            default:
                tvAfterPercent.setVisibility(View.GONE);
                llPercent.setVisibility(View.VISIBLE);
                tvBaifenhao.setVisibility(View.VISIBLE);
                btnWatch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initView()
    {
        imgRank = (ImageView) itemView.findViewById(R.id.img_rank);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_expert_avatar);
        tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
        tvName = (TextView) itemView.findViewById(R.id.tv_expert_name);
        tvIntro = (TextView) itemView.findViewById(R.id.tv_expert_intro);
        tvPercent = (TextView) itemView.findViewById(R.id.tv_percent);
        tvAfterPercent = (TextView) itemView.findViewById(R.id.tv_after_name_profit);
        llPercent = (LinearLayout) itemView.findViewById(R.id.ll_percent);
        btnWatch = (Button) itemView.findViewById(R.id.btn_watch);
        tvBaifenhao = (TextView) itemView.findViewById(R.id.tv_baifenhao);
    }
}
