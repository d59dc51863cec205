/*
 * Shows one group-chat row with a round avatar, name, last message, unread badge and a relative
 * time. initView caches the views from item_group, and bindData needs them and fills them from a
 * GroupInfo.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

public class GroupHolder extends CommonViewHolder<GroupInfo>{

    private ImageView imgAvatar;
    private TextView tvGroupName;
    private TextView tvLastMsg;
    private TextView tvUnReadNum;
    private TextView tvTime;


    public GroupHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_group);
    }

    @Override
    public void bindData(GroupInfo data) {
        // Glide crops the avatar round and shows the app icon while loading or when the load
        // fails.
        Glide.with(context).load(data.getFaceUrl()).apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_app_round)
                        .error(R.mipmap.icon_app_round)).into(imgAvatar);
        tvGroupName.setText(data.getGroupName());
        tvLastMsg.setText(data.getLastTxt());
        // A count above 99 shows "+99", 1 to 99 shows the number, and 0 hides the badge but keeps
        // its space; a negative count matches no branch and leaves the badge as it was.
        if (data.getUnReadNum()>99){
            tvUnReadNum.setVisibility(View.VISIBLE);
            tvUnReadNum.setText("+99");
        }else if (data.getUnReadNum()<=99 && data.getUnReadNum()>0){
            tvUnReadNum.setVisibility(View.VISIBLE);
            tvUnReadNum.setText(""+data.getUnReadNum());
        }else if (data.getUnReadNum() == 0){
            tvUnReadNum.setVisibility(View.INVISIBLE);
        }
        // The timestamp is in seconds, hence the 1000L scaling to milliseconds before subtracting
        // it from the current time.
        long dValue = System.currentTimeMillis() - (data.getTimeStamp()*1000L);
        // Over 24 hours (86400000 ms) shows the full date, and between 2 and 24 hours shows whole
        // hours ago, so 10,800,000 ms gives 3. Exactly 24 hours, up to 2 hours and future times
        // show only HH:mm.
        if (dValue>86400000){
            tvTime.setText(DateUtil.dateTransmitsCommon(data.getTimeStamp()*1000L,"yyyy-MM-dd HH:mm"));
        }else if (dValue < 86400000 && dValue > 7200000){
            int h = (int) (dValue/(1000*60*60));
            tvTime.setText(h + "小时前");
        }else {
            tvTime.setText(DateUtil.dateTransmitsCommon(data.getTimeStamp()*1000L,"HH:mm"));
        }
    }

    @Override
    protected void initView() {
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_group_icon);
        tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        tvLastMsg = (TextView) itemView.findViewById(R.id.tv_last_msg);
        tvTime = (TextView)itemView.findViewById(R.id.tv_last_msg_time);
        tvUnReadNum = (TextView) itemView.findViewById(R.id.tv_not_read_num);
    }
}
