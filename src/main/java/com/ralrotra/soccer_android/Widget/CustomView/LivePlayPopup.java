/*
 * Shows a full-screen, semi-transparent list of live-stream sources for a match and opens the one
 * tapped. setData refills the list the adapter was built on, so the adapter always reads the
 * current entries. The last entry opens its link_url inside BannerDisplayActivity; any other entry
 * hands its source_url to the system as a view intent, so an installed app that handles that URI
 * opens it.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralrotra.soccer_android.Models.MatchLivePackBean;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.Widget.Adapters.SaishiLIvePlayAdapter;

import java.util.ArrayList;
import java.util.List;

public class LivePlayPopup extends PopupWindow {


    private final SaishiLIvePlayAdapter mMAdapter;
    //布局
    private View view;
    private RecyclerView mRecycler;
    //取消或确定
    private TextView btn_cancel;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<MatchLivePackBean> mdata = new ArrayList<>();

    //布局加载方式
    public LivePlayPopup(final Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.zhibo_video_pop, null);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        mRecycler = view.findViewById(R.id.zhibo_video_recycler);
        //取消
        btn_cancel.setOnClickListener(v -> {
            dismiss();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mMAdapter = new SaishiLIvePlayAdapter(mdata, context);
        mMAdapter.setOnItemClickListener((v, position) -> {
            // The last position takes a different path from the rest; with a single entry, that
            // entry is also the last and goes here.
            if (position == mdata.size() - 1) {
                // A null link makes the tap do nothing.
                if (mdata.get(position).getLink_url() != null) {
                    Intent intent = new Intent(context, BannerDisplayActivity.class);
                    intent.putExtra("url", mdata.get(position).getLink_url());
                    ActivityUtils.startActivity(intent);
                }
            } else {
                // Any exception thrown while parsing or launching is caught and ignored, so a
                // failed tap has no visible effect.
                try {
                    LogUtils.d(mdata.get(position).getSource_url());
                    Uri uri = Uri.parse(mdata.get(position).getSource_url());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        mRecycler.setAdapter(mMAdapter);

        //    设置PopupWindow的View  
        this.setContentView(view);
        //    设置PopupWindow弹窗的高  
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //    设置PopupWindow弹窗的宽  
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //    设置PopupWindow弹窗可点击  
        this.setFocusable(true);
        //    设置PopupWindow弹窗的背景  
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //    设置PopupWindow弹窗的动画
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Copies the given entries into the shared list and redraws every row; passing null makes
     * addAll throw.
     */
    public void setData(List<MatchLivePackBean> list) {
        mdata.clear();
        mdata.addAll(list);
        mMAdapter.notifyDataSetChanged();
    }
}
