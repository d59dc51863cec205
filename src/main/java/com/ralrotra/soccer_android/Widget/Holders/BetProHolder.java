/*
 * Fills one company row of an odds table from a CommonBetInfo. The betTag passed to the
 * constructor and kept by CommonViewHolder chooses which CommonBetInfo fields go into the six
 * cells. The three delta values then colour the last three cells and give them a rise or decline
 * icon. bindData first resets those three cells to black with no icon, because a recycled row
 * keeps the styling of its previous bind.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.CommonBetInfo;
import com.ralrotra.soccer_android.R;

public class BetProHolder extends CommonViewHolder<CommonBetInfo> {

    /**
     * The six cells in row order: in every betTag case the first three take the early values and
     * the last three take the today values.
     */
    private TextView tvdata1,tvdata2,tvdata3,tvdata4,tvdata5,tvdata6;
    private TextView tvSiteName;

    public BetProHolder(Context context, ViewGroup root, @LayoutRes int resLayout, int betTag) {
        super(context, root, resLayout, betTag);
    }

    @Override
    public void bindData(CommonBetInfo commonBetInfo) {
        tvSiteName.setText(commonBetInfo.getCompany_name());
        tvdata4.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvdata5.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvdata6.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvdata4.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        tvdata5.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        tvdata6.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        // betTag 1 shows home, draw and away numbers. Tag 2 shows the goal line with the 球 suffix
        // in the middle cells. Tag 3 shows over, goal and under. Any other betTag sets no cell
        // text, so the cells keep whatever the layout or an earlier bind put there.
        switch (betTag) {
            case 1:
                tvdata1.setText(String.valueOf(commonBetInfo.getEarly_home()));
                tvdata2.setText(String.valueOf(commonBetInfo.getEarly_draw()));
                tvdata3.setText(String.valueOf(commonBetInfo.getEarly_away()));
                tvdata4.setText(String.valueOf(commonBetInfo.getToday_home()));
                tvdata5.setText(String.valueOf(commonBetInfo.getToday_draw()));
                tvdata6.setText(String.valueOf(commonBetInfo.getToday_away()));
                break;
            case 2:
                tvdata1.setText(String.valueOf(commonBetInfo.getEarly_home()));
                // A null goal shows "-". Any other goal value g shows as g followed by 球.
                if (commonBetInfo.getEarly_goal() == null)
                    tvdata2.setText("-");
                else
                    tvdata2.setText(commonBetInfo.getEarly_goal() + "球");
                tvdata3.setText(String.valueOf(commonBetInfo.getEarly_away()));
                tvdata4.setText(String.valueOf(commonBetInfo.getToday_home()));
                if (commonBetInfo.getToday_goal() == null)
                    tvdata5.setText("-");
                else
                    tvdata5.setText(commonBetInfo.getToday_goal() + "球");
                tvdata6.setText(String.valueOf(commonBetInfo.getToday_away()));
                break;
            case 3:
                tvdata1.setText(String.valueOf(commonBetInfo.getEarly_over()));
                // Case 3 passes the goal value as it is, without the 球 suffix.
                tvdata2.setText(commonBetInfo.getEarly_goal());
                tvdata3.setText(String.valueOf(commonBetInfo.getEarly_under()));
                tvdata4.setText(String.valueOf(commonBetInfo.getToday_over()));
                tvdata5.setText(commonBetInfo.getToday_goal());
                tvdata6.setText(String.valueOf(commonBetInfo.getToday_under()));
                break;
        }

        // The arrow drawables are cleared above, so the case 0 branch and any delta outside
        // -1..1 show no arrow.
        switch (commonBetInfo.getDelta1()) {
            // delta1 styles tvdata4. A value of -1 gives green text and the decline icon at the
            // end side, 1 gives red text and the rise icon, and 0 gives black text. For example,
            // delta1 = 1 in case 1 turns the today_home cell red and adds a rise icon.
            case -1:
                tvdata4.setTextColor(context.getResources().getColor(R.color.green_3ba568));
                tvdata4.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.decline,0);
                break;
            case 0:
                tvdata4.setTextColor(context.getResources().getColor(R.color.black_414141));
                break;
            case 1:
                tvdata4.setTextColor(context.getResources().getColor(R.color.red_e94444));
                tvdata4.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.rise,0);
                break;
        }
        // This is the same mapping as delta1, applied to tvdata5.
        switch (commonBetInfo.getDelta2()) {
            case -1:
                tvdata5.setTextColor(context.getResources().getColor(R.color.green_3ba568));
                tvdata5.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.decline,0);
                break;
            case 0:
                tvdata5.setTextColor(context.getResources().getColor(R.color.black_414141));
                break;
            case 1:
                tvdata5.setTextColor(context.getResources().getColor(R.color.red_e94444));
                tvdata5.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.rise,0);
                break;
        }
        // This is the same mapping again, applied to tvdata6.
        switch (commonBetInfo.getDelta3()) {
            case -1:
                tvdata6.setTextColor(context.getResources().getColor(R.color.green_3ba568));
                tvdata6.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.decline,0);
                break;
            case 0:
                tvdata6.setTextColor(context.getResources().getColor(R.color.black_414141));
                break;
            case 1:
                tvdata6.setTextColor(context.getResources().getColor(R.color.red_e94444));
                tvdata6.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.rise,0);
                break;
        }
    }

    @Override
    protected void initView() {
        // These ids are looked up whatever layout resLayout names, so every layout used with this
        // holder must contain all seven views.
        tvdata1=itemView.findViewById(R.id.tv_data1);
        tvdata2=itemView.findViewById(R.id.tv_data2);
        tvdata3=itemView.findViewById(R.id.tv_data3);
        tvdata4=itemView.findViewById(R.id.tv_data4);
        tvdata5=itemView.findViewById(R.id.tv_data5);
        tvdata6=itemView.findViewById(R.id.tv_data6);
        tvSiteName = itemView.findViewById(R.id.tv_sitename);
    }
}
