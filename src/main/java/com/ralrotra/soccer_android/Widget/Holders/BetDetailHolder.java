/*
 * Renders one comma-separated record as a four-column row, parsing it in one of two layouts chosen
 * by the betTag held in the base holder.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import java.text.DecimalFormat;

public class BetDetailHolder extends CommonViewHolder<String> {

    private TextView data1;
    private TextView data2;
    private TextView data3;
    private TextView data4;

    public BetDetailHolder(Context context, ViewGroup parent, int tag) {
        super(context, parent, R.layout.item_detail_bet, tag);
    }

    @Override
    public void bindData(String s) {
        // For tag 4 the record is read as a timestamp, three odds and three more fields, so it
        // needs at least seven parts, and parts 0 to 3 must parse as numbers.
        if (betTag == 4) {
            String[] split = s.split(",");
            data1.setText("" + split[1] + " " + split[2] + " " + split[3]);
            data4.setText(DateUtil.dateTransmitsSub(Long.parseLong(split[0])));
            //计算利润
            float percent = (float) 1 /
                (1 / Float.parseFloat(split[1]) + 1 / Float.parseFloat(split[2]) + 1 / Float.parseFloat(split[3]));
            // The value above is 1 divided by the sum of the inverse odds: odds of 2, 3 and 6 give
            // 1/(0.5+0.333+0.167) = 1.00. The pattern 0.00 keeps two decimals.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String format = decimalFormat.format(percent);
            data2.setText("" + format);
            data3.setText(split[4] + " " + split[5] + " " + split[6]);
        } else {
            // Other tags need at least four parts: data1 shows part 2, data2 shows part 1, data3
            // shows part 3, and part 0 is parsed as a long and passed unscaled to
            // DateUtil.dateTransmitsSub. Text sizes are set only in this branch.
            String[] split = s.split(",");
            data1.setText("" + split[2]);
            data2.setText(split[1]);
            data3.setText("" + split[3]);
            data4.setText(DateUtil.dateTransmitsSub(Long.parseLong(split[0])));

            data1.setTextSize(14);
            data2.setTextSize(14);
            data3.setTextSize(14);
            data4.setTextSize(12);
        }

    }

    @Override
    protected void initView() {
        // Caches the four column views that both layouts of bindData write into.
        data1 = itemView.findViewById(R.id.tv_item_data1);
        data2 = itemView.findViewById(R.id.tv_item_data2);
        data3 = itemView.findViewById(R.id.tv_item_data3);
        data4 = itemView.findViewById(R.id.tv_item_data4);
    }
}
