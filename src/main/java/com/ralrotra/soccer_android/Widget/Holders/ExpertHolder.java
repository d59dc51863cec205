/*
 * Binds an expert's avatar, nickname, level badge, percentage score and top-three medal into an
 * item_expert row. bindData loads the avatar asynchronously through Glide and sets every other
 * view directly. The default branches reset the badge and the medal, so a reused row loses its old
 * values. The context used for Glide comes from the superclass.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.R;

public class ExpertHolder extends CommonViewHolder<ExpertInfo>
{
    private ImageView imgAvatar;
    private ImageView img_order;
    private TextView tvName,expertLevel,zjylv;

    public ExpertHolder(Context context,ViewGroup parent)
    {
        super(context,parent, R.layout.item_expert);
    }

    @Override
    public void bindData(ExpertInfo data)
    {
        // Glide crops the avatar into a circle and shows the default user icon both while loading
        // and when the load fails.
        Glide.with(context)
                .load(data.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user))
                .into(imgAvatar);
        this.tvName.setText(data.getNickName());
        // Only levels 2 and 3 set a badge; other levels clear the text and background.
        switch (data.getExpertLevel()){
            case 2:
                expertLevel.setText("金牌专家");
                expertLevel.setBackgroundResource(R.drawable.bg_zjfyb_yellow);
                break;
            case 3:
                expertLevel.setText("首席专家");
                expertLevel.setBackgroundResource(R.drawable.bg_zjfyb_red);
                break;
            default:
                expertLevel.setText("");
                expertLevel.setBackgroundResource(0);
                break;
        }
        // The score is truncated, not rounded, before the percent sign, so 87.9 becomes 87%.
        this.zjylv.setText((int)data.getScore()+"%");
        // Orders 1 to 3 get a gold, silver or copper image. Any other order passes 0, which clears
        // the image so a reused row does not keep a medal.
        switch (data.getOrder()){
            case 1:
                img_order.setImageResource(R.mipmap.gold1);
                break;
            case 2:
                img_order.setImageResource(R.mipmap.silver2);
                break;
            case 3:
                img_order.setImageResource(R.mipmap.copper3);
                break;
            default:
                img_order.setImageResource(0);
                break;
        }
    }

    @Override
    protected void initView()
    {
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_expert_avatar);
        tvName = (TextView) itemView.findViewById(R.id.tv_expert_name);
        img_order = (ImageView) itemView.findViewById(R.id.img_order);
        expertLevel = (TextView) itemView.findViewById(R.id.expertLevel);
        zjylv = (TextView) itemView.findViewById(R.id.ylv);
    }
}
