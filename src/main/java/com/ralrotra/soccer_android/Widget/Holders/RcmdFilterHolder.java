/*
 * Binds a filter tag into a toggle chip that shows its name, a background and a plus or minus sign
 * chosen by the checked flag. rlTag is public, so code outside the holder can reach the chip's
 * container.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.RcmdDisplayInfo;
import com.ralrotra.soccer_android.R;

public class RcmdFilterHolder extends CommonViewHolder<RcmdDisplayInfo> {

    private TextView tvTagName;
    private TextView tvAdd;
    public RelativeLayout rlTag;

    public RcmdFilterHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_rcmd);
    }

    @Override
    public void bindData(RcmdDisplayInfo rcmdTagListInfo) {
        tvTagName.setText(rcmdTagListInfo.getName());
        // Both branches set the background, both text colours and the sign. A reused chip
        // therefore always shows only the state of the current tag.
        if (rcmdTagListInfo.isCheck()) {
            rlTag.setBackground(context.getResources().getDrawable(R.drawable.league_select));
            tvTagName.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setText("-");
        } else {
            rlTag.setBackground(context.getResources().getDrawable(R.drawable.league_idle));
            tvTagName.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            tvAdd.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
            tvAdd.setText("+");
        }
    }

    @Override
    protected void initView() {
        rlTag = itemView.findViewById(R.id.rl_tag);
        tvTagName = itemView.findViewById(R.id.tv_item_tag_name);
        tvAdd = itemView.findViewById(R.id.tv_add_remove);
    }
}
