/*
 * Shows one row of a score table from a string map. The first cell holds the values under "date"
 * and "time" on two lines, and the keys "s0" to "s7" fill the eight score cells in order.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

import java.util.HashMap;

public class CnScoreHolder extends CommonViewHolder<HashMap<String, String>> {
    private TextView tvTime, tvScore1, tvScore2, tvScore3, tvScore4, tvScore5, tvScore6, tvScore7, tvScore8;

    public CnScoreHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_cn_score);
    }

    @Override
    public void bindData(HashMap<String, String> map) {
        // If the date or time key is missing, the word null appears in the text, because string
        // concatenation turns a null value into "null".
        tvTime.setText(map.get("date") + "\n" + map.get("time"));
        // Key s0 fills tvScore1, so each cell's number is one more than its key's index.
        tvScore1.setText(map.get("s0"));
        tvScore2.setText(map.get("s1"));
        tvScore3.setText(map.get("s2"));
        tvScore4.setText(map.get("s3"));
        tvScore5.setText(map.get("s4"));
        tvScore6.setText(map.get("s5"));
        tvScore7.setText(map.get("s6"));
        tvScore8.setText(map.get("s7"));
    }

    @Override
    protected void initView() {
        tvTime = itemView.findViewById(R.id.tv_score_time);
        tvScore1 = itemView.findViewById(R.id.tv_score1);
        tvScore2 = itemView.findViewById(R.id.tv_score2);
        tvScore3 = itemView.findViewById(R.id.tv_score3);
        tvScore4 = itemView.findViewById(R.id.tv_score4);
        tvScore5 = itemView.findViewById(R.id.tv_score5);
        tvScore6 = itemView.findViewById(R.id.tv_score6);
        tvScore7 = itemView.findViewById(R.id.tv_score7);
        tvScore8 = itemView.findViewById(R.id.tv_score8);
    }
}
