/*
 * Shows one group in the group square list with a round avatar, name, introduction and a join
 * button. The button's look depends on the group type and on whether the user is a member.
 * initView finds the four views in item_group_square, and bindData restyles the button on every
 * bind.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.R;

public class GroupSquareHolder extends CommonViewHolder<GroupInfo>{

    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvIntro;
    /**
     * Public, unlike the other views, so code outside the holder can reach the button.
     */
    public Button btnJoin;

    public GroupSquareHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_group_square);
    }

    @Override
    public void bindData(GroupInfo data) {
        Glide.with(context).load(data.getFaceUrl()).apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_app_round)
                        .error(R.mipmap.icon_app_round)).into(imgAvatar);
        tvName.setText(data.getGroupName());
        tvIntro.setText(data.getIntroduction());

        //如果是免费群，显示加入群聊
        if (data.isFreeGroup()){
            btnJoin.setText("加入群聊");
            btnJoin.setTextColor(context.getResources().getColor(R.color.red_e94444));
            btnJoin.setBackgroundResource(R.drawable.rect_join_group);
        }else {
            //如果是vip群，以VIP样式显示加入群聊
            btnJoin.setText("加入群聊");
            btnJoin.setTextColor(context.getResources().getColor(R.color.orange));
            btnJoin.setBackgroundResource(R.drawable.rect_vip_join);
        }

        //如果当前用户加入了该群，显示进入群聊
        if (data.isJoined()){
            btnJoin.setText("进入群聊");
            btnJoin.setTextColor(context.getResources().getColor(R.color.red_e94444));
            btnJoin.setBackgroundResource(R.drawable.rect_joined);
        }
    }

    @Override
    protected void initView() {
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_square_avatar);
        tvName = (TextView) itemView.findViewById(R.id.tv_group_name);
        tvIntro = (TextView) itemView.findViewById(R.id.tv_group_intro);
        btnJoin = (Button) itemView.findViewById(R.id.btn_join);
    }
}
