/*
 * Binds one ActivityInfo to an item_activity row. Glide loads the image URL into the icon, and the
 * name and description fill the two text views found in initView.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrotra.soccer_android.Models.ActivityInfo;
import com.ralrotra.soccer_android.R;

public class ActivityHolder extends CommonViewHolder<ActivityInfo> {
    private ImageView imgIcon;
    private TextView tvName;
    private TextView tvDesc;

    public ActivityHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_activity);
    }

    @Override
    public void bindData(ActivityInfo activityInfo) {
        // No placeholder or error image is applied here, unlike the other holders.
        Glide.with(context).load(activityInfo.getImgUrl()).into(imgIcon);
        tvName.setText(activityInfo.getName());
        tvDesc.setText(activityInfo.getDesc());
    }


    @Override
    protected void initView() {
        imgIcon = itemView.findViewById(R.id.img_act_icon);
        tvName = itemView.findViewById(R.id.tv_act_name);
        tvDesc = itemView.findViewById(R.id.tv_act_desc);
    }
}
