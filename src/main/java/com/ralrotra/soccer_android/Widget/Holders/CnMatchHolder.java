/*
 * Shows one score cell from a CnMatchInfo: the score text and its bet value, with the score
 * coloured by which side is larger.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.CnMatchInfo;
import com.ralrotra.soccer_android.R;

public class CnMatchHolder extends CommonViewHolder<CnMatchInfo> {

    private TextView tvItem, tvBet;

    public CnMatchHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.cell_score);
    }

    @Override
    public void bindData(CnMatchInfo cnMatchInfo) {
        String str = cnMatchInfo.getScoreItem();
        // Scores written as "a:b" are coloured by comparing a and b: "2:1" is red, "1:1" is blue
        // and "0:2" is green. Both parts must be integers, or Integer.parseInt throws. Text
        // without a colon keeps the view's existing colour.
        if (str.contains(":")) {
            String[] ss = str.split(":");
            int i = Integer.parseInt(ss[0]);
            int j = Integer.parseInt(ss[1]);
            if (i > j) {
                tvItem.setTextColor(context.getResources().getColor(R.color.red_e31010));
            } else if (i == j) {
                tvItem.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            } else if (i < j) {
                tvItem.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
        tvItem.setText(cnMatchInfo.getScoreItem());
        tvBet.setText(cnMatchInfo.getScoreBet());
    }

    @Override
    protected void initView() {
        tvItem = itemView.findViewById(R.id.tv_score_item);
        tvBet = itemView.findViewById(R.id.tv_score_bet);
    }
}
