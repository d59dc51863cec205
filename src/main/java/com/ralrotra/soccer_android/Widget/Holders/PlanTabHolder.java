/*
 * Shows one plan tab label wrapped in 「」 corner brackets and always marks its text view as
 * selected.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

public class PlanTabHolder extends CommonViewHolder<String> {

    private TextView tvTabs;

    public PlanTabHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_plan_tabs);
    }

    @Override
    public void bindData(String data) {
        tvTabs.setText("「" + data + "」");
        // The selected state lets any selector or marquee that the layout sets on this view take
        // effect.
        tvTabs.setSelected(true);
    }

    @Override
    protected void initView() {
        tvTabs = itemView.findViewById(R.id.tv_tabs);
    }
}
