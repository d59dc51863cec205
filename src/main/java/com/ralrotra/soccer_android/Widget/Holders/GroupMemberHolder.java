/*
 * Shows one group member from a UserInfo as a round avatar and a nickname, using the two views
 * that initView finds in item_group_member before bindData fills them.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;

public class GroupMemberHolder extends CommonViewHolder<UserInfo>{

    private TextView tvName;
    private ImageView imgAvatar;

    public GroupMemberHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_group_member);
    }

    @Override
    public void bindData(UserInfo data) {
        // Glide crops the avatar to a circle and shows the default user icon while loading and if
        // the load fails.
        Glide.with(context).load(data.getAvatar()).apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user)
                        .error(R.mipmap.icon_default_user)).into(imgAvatar);
        tvName.setText(data.getNickName());
    }

    @Override
    protected void initView() {
        tvName = (TextView) itemView.findViewById(R.id.tv_member_name);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_member_avatar);
    }
}
