/*
 * Binds one recommendation record into a list row: a settle badge, the title, the post time, a
 * status suffix, a play-type icon and a list of match lines. bindData fills the views that
 * initView looked up, so those lookups must happen before any bind. The match lines are built in
 * code inside llPlans. The single flag chooses the layout: either one line for each formula entry,
 * or one line for each group of the first entry. Each builder empties llPlans first, so a reused
 * row shows only the current record's matches.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.LotteryGroupInfo;
import com.ralrotra.soccer_android.Models.LotteryInfo;
import com.ralrotra.soccer_android.Models.MatchLotteryInfo;
import com.ralrotra.soccer_android.Models.RcmdListInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import io.realm.RealmList;

public class RcmdExpertHolder extends CommonViewHolder<RcmdListInfo> {

    private ImageView imgPlayType;
    private TextView tvIfWin;
    private TextView tvTitle;
    /**
     * Container that createSingleLayout or createDoubleLayout refills on every bind.
     */
    private LinearLayout llPlans;
    private TextView tvTime;
    private TextView tvIfSettle;

    public RcmdExpertHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_expert_detail);
    }

    @Override
    public void bindData(RcmdListInfo rcmdListInfo) {
        // Settle values 100 and 1 each show the badge with their own text and background. Any
        // other value hides it with GONE, so the row gives up that space.
        if (rcmdListInfo.getSettle() == 100) {
            tvIfWin.setText("走");
            tvIfWin.setBackground(context.getResources().getDrawable(R.drawable.rect_black));
            tvIfWin.setVisibility(View.VISIBLE);
        } else if (rcmdListInfo.getSettle() == 1) {
            tvIfWin.setText("红");
            tvIfWin.setBackground(context.getResources().getDrawable(R.drawable.rect_single));
            tvIfWin.setVisibility(View.VISIBLE);
        } else {
            tvIfWin.setVisibility(View.GONE);
        }
        tvTitle.setText(rcmdListInfo.getTitle());
        // Only single == 0 picks the grouped layout; every other value, not just 1, picks the
        // per-entry layout.
        if (rcmdListInfo.getSingle() == 0) {
            createDoubleLayout(rcmdListInfo.getFormula());
        } else {
            createSingleLayout(rcmdListInfo.getFormula());
        }
        tvTime.setText(DateUtil.rcmdTime(rcmdListInfo.getPostTime()));
        // The status text is written only when settle is 0 and is cleared otherwise, so a recycled
        // row never keeps status text from an earlier item.
        if (rcmdListInfo.getSettle() == 0) {
            tvIfSettle.setText("·" + rcmdListInfo.getRcmdStatus());
        } else {
            tvIfSettle.setText("");
        }
        // Only play types 1 and 2 set an icon. Other values leave whatever image the view already
        // holds.
        if (rcmdListInfo.getPlayType() == 1) {
            imgPlayType.setImageResource(R.mipmap.icon_cl);
        } else if (rcmdListInfo.getPlayType() == 2) {
            imgPlayType.setImageResource(R.mipmap.subplate);
        }
    }

    @Override
    protected void initView() {
        tvIfWin = itemView.findViewById(R.id.tv_if_win);
        tvTitle = itemView.findViewById(R.id.tv_title);
        llPlans = itemView.findViewById(R.id.ll_plans);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvIfSettle = itemView.findViewById(R.id.tv_if_settle);
        imgPlayType = itemView.findViewById(R.id.img_play_type);
    }

    /**
     * Adds one text line for each formula entry, taken from the first group of that entry, so each
     * entry needs a non-empty group list. A formula of three entries gives three lines, each with
     * its own background and 10-pixel top and bottom margins.
     */
    private void createSingleLayout(RealmList<LotteryInfo> formula) {
        llPlans.removeAllViews();
        for (LotteryInfo info : formula) {
            TextView textView = new TextView(context);
            MatchLotteryInfo matchInfo = info.getLotteryGroup().get(0).getMatchInfo();
            textView.setText(matchInfo.getS_num() + " | " + matchInfo.getL_cn_abbr() + " | " + matchInfo.getH_cn() + " VS " + matchInfo.getA_cn());
            textView.setBackground(context.getResources().getDrawable(R.drawable.rect_plans_expert));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.black_414141));
            textView.setTextSize(12);
            textView.setPadding(30, 15, 30, 15);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 10);
            textView.setLayoutParams(layoutParams);
            llPlans.addView(textView);
        }
    }

    /**
     * Reads only the first formula entry, so the formula must hold at least one entry, and adds
     * one line for each group in it. Here the background goes on the container rather than on each
     * line.
     */
    private void createDoubleLayout(RealmList<LotteryInfo> formula) {
        llPlans.removeAllViews();
        llPlans.setBackground(context.getResources().getDrawable(R.drawable.rect_plans_expert));
        RealmList<LotteryGroupInfo> lotteryGroup = formula.get(0).getLotteryGroup();
        for (LotteryGroupInfo lotteryGroupInfo : lotteryGroup) {
            TextView textView = new TextView(context);
            MatchLotteryInfo matchInfo = lotteryGroupInfo.getMatchInfo();
            textView.setText(matchInfo.getS_num() + " | " + matchInfo.getL_cn_abbr() + " | " +
                    matchInfo.getH_cn() + " VS " + matchInfo.getA_cn());
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.black_414141));
            textView.setTextSize(12);
            textView.setPadding(30, 15, 30, 15);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 10);
            textView.setLayoutParams(layoutParams);
            llPlans.addView(textView);
        }
    }
}
