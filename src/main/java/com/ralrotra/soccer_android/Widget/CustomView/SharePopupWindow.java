/*
 * Full-screen popup that lists share targets in a grid and reports the key string of the tapped
 * one. The list starts with four fixed keys. When the constructor gets chat true, a fifth key
 * "chat" is appended and the grid uses five columns instead of four, so every target sits in one
 * row. A tap passes list.get(position) to onShareClickListener if one is set. The cancel button
 * only dismisses. dismiss resets the host Activity's window alpha to 1.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.ShareAdapter;

import io.realm.RealmList;

public class SharePopupWindow extends PopupWindow {
    private RecyclerView rvShare;
    private Button btnCancel;
    private GridLayoutManager manager;
    private ShareAdapter adapter;
    /**
     * Filled by an instance initializer; this order is the grid order and fixes which key each
     * position returns.
     */
    private RealmList<String> list = new RealmList<String>() {
        {
            add("wechat");
            add("friend");
            add("qq");
            add("qzone");
        }
    };
    private TextView tvShareTitle;
    private boolean chat;
    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private Context context;


    public interface OnShareClickListener {
        void click(String shareTarget);
    }

    public SharePopupWindow(Context context, boolean chat) {
        this.context = context;
        this.chat = chat;
        // Must happen before init, which builds the adapter over list and reads chat for the
        // column count.
        if (chat) {
            list.add("chat");
        }
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();
        rvShare = view.findViewById(R.id.rv_share);
        btnCancel = view.findViewById(R.id.btn_cancel);
        tvShareTitle = view.findViewById(R.id.tv_wx_share_title);
        // The position indexes straight into list, so with chat true position 4 returns "chat".
        adapter = new ShareAdapter(list, (view1, positon) -> {
            if (onShareClickListener != null) {
                onShareClickListener.click(list.get(positon));
            }
        });
        if (chat) {
            manager = new GridLayoutManager(context, 5);
        } else {
            manager = new GridLayoutManager(context, 4);

        }
        rvShare.setLayoutManager(manager);
        rvShare.setAdapter(adapter);
        adapter.isFooterVisible(false);
        adapter.notifyDataSetChanged();
        btnCancel.setOnClickListener(view1 -> dismiss());
    }

    /**
     * Dims the host window, from 0.0 to 1.0; context must be an Activity or the cast fails.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) this.context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) this.context).getWindow().setAttributes(lp);
    }

}
