/*
 * Lists the videos of one category, whose id comes from the "id" argument, in a RecyclerView
 * backed by mData. initdata requests page 1 for that category and replaces mData with the result,
 * and tapping a video opens the video info view. Playback is stopped when the fragment pauses or
 * its visibility hint changes. It also stops when the row holding the playing video scrolls out,
 * except in full-screen mode.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.LogUtils;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.VideoListInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.AdapterRecyclerViewVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment{
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayout;
    private int visibleCount = 0;
    private List<VideoListInfo.NewsBean> mData = new ArrayList<>();
    private AdapterRecyclerViewVideo adapter;
    /**
     * Category id from the "id" argument, sent with the video list request.
     */
    private int csvid;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this,view);
        csvid = getArguments().getInt("id");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initdata();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mLayout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayout);
        // The adapter holds mData itself, so the clear and addAll in initdata followed by
        // notifyDataSetChanged refresh the list.
        adapter = new AdapterRecyclerViewVideo(getContext(), mData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterRecyclerViewVideo.OnItemClickListener() {
            @Override
            public void onItemimgClick(View itemView, int position) {
                Intent intent=new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js","videoinfo.js");
                // The extra carries the tapped row's position.
                intent.putExtra("id",position);
                startActivity(intent);
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player view give null and are skipped; only the row whose player
                // holds the URL now playing in JZMediaManager can stop playback.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 2 is the full-screen mode; keep playback alive there
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }
    private void initdata() {
        AccountObservable<VideoListInfo> observable=new AccountObservable<VideoListInfo>(getContext()) {
            @Override
            protected void onErrors(Throwable e) {
                // Failures are only logged, and mData and the list stay as they were.
                LogUtils.d("error",e.getLocalizedMessage());
            }

            @Override
            protected void onResponse(VideoListInfo videoListInfo) {
                // Replaces rather than appends, since only page 1 is requested.
                mData.clear();
                mData.addAll(videoListInfo.getNews());
                adapter.notifyDataSetChanged();
            }
        };
        observable.excuteRxJava(observable.getVideolist(1,csvid));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, becoming visible included, so switching pages stops the
        // video of the page left behind.
        Jzvd.releaseAllVideos();
    }

}
