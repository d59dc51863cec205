/*
 * Binds one expert betting plan to a list row. It shows the expert's circular avatar, level badge,
 * name, intro and earning rate, then the plan's title, intro, status, play-type tag, price and
 * participant count. bindData reads the item's expert info and earning plan objects, and initView
 * must have set the views first.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.PlanListInfo;
import com.ralrotra.soccer_android.R;

public class PlanListHolder extends CommonViewHolder<PlanListInfo> {

    public ImageView imgAvatar;
    public ImageView imgExpertLevel;
    private TextView tvExpertName;
    private TextView tvPostTime;
    private TextView tvPercent;
    private TextView tvTitle;

    private TextView tvContent;
    private TextView tvPlanStatus;
    private TextView tvRcmdMoney;
    private TextView tvPart;

    private TextView yazhihome;


    public PlanListHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_plan_list);
    }

    @Override
    public void bindData(PlanListInfo data) {
        // Glide loads the avatar with a circle crop and shows the default user icon while loading
        // and if loading fails.
        Glide.with(getContext()).load(data.getExpertInfo().getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_default_user)
                        .error(R.mipmap.icon_default_user)).into(imgAvatar);
        // Levels 1 to 3 map to badge images; any other level sets resource 0, which clears the
        // image so no badge from an earlier bind remains.
        switch (data.getExpertInfo().getExpertLevel()) {
            case 1:
                imgExpertLevel.setImageResource(R.mipmap.senior);
                break;
            case 2:
                imgExpertLevel.setImageResource(R.mipmap.goldenexpert);
                break;
            case 3:
                imgExpertLevel.setImageResource(R.mipmap.chief);
                break;
            default:
                imgExpertLevel.setImageResource(0);
                break;
        }
        tvExpertName.setText(data.getExpertInfo().getNickName());
        // tvPostTime is filled with the expert's intro text.
        tvPostTime.setText(data.getExpertInfo().getIntro());
        tvPercent.setText(String.valueOf(data.getExpertInfo().getEarningRate()));
        tvTitle.setText(data.getEarningPlan().getTitle());
        tvContent.setText(data.getEarningPlan().getIntro());
        tvPlanStatus.setText(data.getEarningPlan().getStatus());

        // Play type 1 gets the 竞彩 tag in red; every other value gets the 亚指 tag in blue.
        if (data.getEarningPlan().getPlayType() == 1) {//竞彩
            yazhihome.setBackgroundResource(R.drawable.jingcai);
            yazhihome.setText("竞彩");
            yazhihome.setTextColor(Color.parseColor("#ffe94444"));

        } else {
            yazhihome.setBackgroundResource(R.drawable.yazhi);
            yazhihome.setText("亚指");
            yazhihome.setTextColor(Color.parseColor("#ff4467E9"));
        }

        tvRcmdMoney.setText(data.getEarningPlan().getPrice() + " 追球币");
        String s = "已有" + data.getEarningPlan().getMemberCount() + "人参与打包计划";
        int length = s.length();
        SpannableString productPrice = new SpannableString(s);
        // The span starts after the two-character prefix 已有 and ends before the seven-character
        // suffix, so it colours only the member count; e.g. 35 members gives an 11-character
        // string and a span over indices 2 to 4, which is the digits 35.
        productPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba3a")), 2, length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPart.setText(productPrice);

    }

    @Override
    protected void initView() {

        imgAvatar = itemView.findViewById(R.id.img_plan_avatar);
        imgExpertLevel = itemView.findViewById(R.id.img_expert_level);
        tvExpertName = itemView.findViewById(R.id.tv_expert_name);
        tvPostTime = itemView.findViewById(R.id.tv_post_time);
        tvPercent = itemView.findViewById(R.id.tv_percent);
        tvTitle = itemView.findViewById(R.id.tv_plan_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvPlanStatus = itemView.findViewById(R.id.tv_plan_status);
        tvRcmdMoney = itemView.findViewById(R.id.tv_rcmd_money);
        tvPart = itemView.findViewById(R.id.tv_particpant);
        yazhihome = itemView.findViewById(R.id.yazhihome);
    }


}
