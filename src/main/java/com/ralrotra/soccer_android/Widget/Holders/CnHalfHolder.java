/*
 * Shows a CnHalfInfo in an item_cn_half row. Its three data strings go, in order, into three text
 * views. initView looks those views up once, while the base constructor is inflating the layout,
 * and bindData only sets their text.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.CnHalfInfo;
import com.ralrotra.soccer_android.R;

public class CnHalfHolder extends CommonViewHolder<CnHalfInfo> {
    private TextView tvData1, tvData2, tvData3;

    public CnHalfHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_cn_half);
    }

    @Override
    public void bindData(CnHalfInfo cnHalfInfo) {
        tvData1.setText(cnHalfInfo.getData1());
        tvData2.setText(cnHalfInfo.getData2());
        tvData3.setText(cnHalfInfo.getData3());
    }

    @Override
    protected void initView() {
        tvData1 = itemView.findViewById(R.id.tv_data1);
        tvData2 = itemView.findViewById(R.id.tv_data2);
        tvData3 = itemView.findViewById(R.id.tv_data3);
    }
}
