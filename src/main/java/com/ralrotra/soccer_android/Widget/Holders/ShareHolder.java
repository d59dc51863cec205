/*
 * Turns a share-target key string into an icon and a label for one row of a share menu, using the
 * two views that initView looks up.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

public class ShareHolder extends CommonViewHolder<String> {

    private ImageView img;
    private TextView shareName;

    public ShareHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_share);
    }

    @Override
    public void bindData(String type) {
        // Five keys are recognised. An unmatched key changes neither view, so the row keeps what
        // it showed before. A null key throws NullPointerException, since a switch on a String
        // reads its value.
        switch (type) {
            case "wechat":
                img.setImageResource(R.mipmap.icon_wechat_share);
                shareName.setText("微信好友");
                break;
            case "friend":
                img.setImageResource(R.mipmap.icon_friend);
                shareName.setText("朋友圈");
                break;
            case "qq":
                img.setImageResource(R.mipmap.icon_qq_friends);
                shareName.setText("QQ好友");
                break;
            case "qzone":
                img.setImageResource(R.mipmap.icon_qq_zone);
                shareName.setText("QQ空间");
                break;
            case "chat":
                img.setImageResource(R.mipmap.group_chat);
                shareName.setText("群聊");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        img = itemView.findViewById(R.id.img_icon);
        shareName = itemView.findViewById(R.id.tv_share_name);

    }
}
