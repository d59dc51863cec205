/*
 * Binds a chat group into a share-target row with its name, a circular icon and a selected or
 * unselected mark. bindData uses the three views found in initView.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.R;

public class ShareChatHolder extends CommonViewHolder<GroupInfo> {
    private TextView tvName;
    private ImageView imgCheck;
    private ImageView imgGroup;

    public ShareChatHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_share_chat);
    }

    @Override
    public void bindData(GroupInfo groupInfo) {
        tvName.setText(groupInfo.getGroupName());
        // The group icon is cropped to a circle. The default user icon shows while it loads and if
        // the load fails.
        Glide.with(context).load(groupInfo.getFaceUrl())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user)
                        .error(R.mipmap.icon_default_user))
                .into(imgGroup);
        // Both branches set an image, so a reused row always reflects the current group's
        // selection flag.
        if (groupInfo.isChack()) {
            imgCheck.setImageResource(R.mipmap.yes);
        } else {
            imgCheck.setImageResource(R.mipmap.no);
        }
    }

    @Override
    protected void initView() {
        tvName = itemView.findViewById(R.id.tv_group_name);
        imgCheck = itemView.findViewById(R.id.img_chack);
        imgGroup = itemView.findViewById(R.id.img_group_icon);

    }
}
