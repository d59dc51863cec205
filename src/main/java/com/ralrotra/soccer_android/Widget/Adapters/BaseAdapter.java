/*
 * Generic RecyclerView adapter that shows the items of a RealmList followed by one footer row,
 * which shows either a progress bar while more may load or a finished message. Subclasses supply
 * only initViewHolder for item rows; this class picks the view type by position, binds each item
 * through CommonViewHolder.bindData and sends row clicks to the shared
 * OnRecyclerviewitemClickListener behind a 500 ms double-tap guard. The lastGroup flag, set by
 * checkListSize or setLastGroup, decides which footer state is drawn, and isFooterVisible can hide
 * the footer content.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Widget.Holders.CommonViewHolder;
import com.ralrotra.soccer_android.Widget.Holders.FootViewHolder;

import io.realm.RealmList;

import java.util.ArrayList;

public abstract class BaseAdapter<T, VH extends CommonViewHolder<T>> extends RecyclerView.Adapter {
    protected RealmList<T> list;
    protected OnRecyclerviewitemClickListener listener;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * True once no further data is expected; switches the footer from the progress bar to the
     * hint2 message.
     */
    private boolean lastGroup = false;
    private String hint1 = "加载更多";
    private String hint2 = "没有更多数据！";
    private boolean footerVisibilty = true;
    protected ArrayList<T> arrayList;
    /**
     * Shared by all rows, so a quick tap on a second row right after the first is also dropped.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 500;// 快速点击间隔

    public BaseAdapter() {
    }

    public BaseAdapter(RealmList<T> listData) {
        this(listData, null);
    }

    public BaseAdapter(RealmList<T> listData, OnRecyclerviewitemClickListener listener) {
        this.list = listData;
        this.listener = listener;
    }

    public void setList(RealmList<T> list) {
        this.list = list;
    }

    /**
     * A size not divisible by 10, or zero, marks the last group: 25 items gives 25 % 10 = 5, so
     * lastGroup becomes true, while 20 leaves it unchanged. This method never sets the flag back
     * to false; setLastGroup does that.
     */
    public void checkListSize() {
        if (list.size() % 10 != 0 || list.size() == 0) {
            //bindViewHolder里面底部提示不要显示progressBar而是直接显示完成
            lastGroup = true;
        }
    }

    public void setHint(String hint1, String hint2) {
        this.hint1 = hint1;
        this.hint2 = hint2;
    }

    public void isFooterVisible(boolean visible) {
        footerVisibilty = visible;
    }

    public void setLastGroup(boolean lastGroup) {
        this.lastGroup = lastGroup;
    }

    public boolean isLastGroup() {
        return lastGroup;
    }

    protected abstract VH initViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return initViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(parent.getContext(), parent);
        }
        // View types other than TYPE_ITEM and TYPE_FOOTER get null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommonViewHolder) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            // Item positions run from 0 to list.size() - 1, because getItemViewType gives the last
            // position to the footer.
            commonViewHolder.bindData(list.get(position));
            commonViewHolder.itemView.setOnClickListener(v -> {

                // Rows of a ShareChatAdapter skip the double-tap guard and report every click.
                if (BaseAdapter.this instanceof ShareChatAdapter) {
                    if (listener != null) {
                        listener.click(v, position);
                    }
                    return;
                } else {
                    // A click within 500 ms of the previous one is dropped but still moves
                    // lastClickTime, so steady tapping keeps being ignored: clicks at 0, 300 and
                    // 700 ms deliver only the first, since 300 - 0 and 700 - 300 are both under
                    // 500.
                    if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        lastClickTime = System.currentTimeMillis();
                        return;
                    } else {
                        lastClickTime = System.currentTimeMillis();
                    }
                    if (listener != null) {
                        listener.click(v, position);
                    }
                }

            });
        } else if (holder instanceof FootViewHolder && !lastGroup) {
            //正常显示加载更多
            FootViewHolder viewHolder = (FootViewHolder) holder;
            // With the footer turned off, its layout is hidden and neither state is drawn.
            if (!footerVisibilty) {
                viewHolder.ll_footer.setVisibility(View.GONE);
                return;
            }
            viewHolder.foot_view_item_tv.setText(hint1);
            // hint1 is set but its text view stays hidden, so while more data may come only the
            // progress bar shows.
            viewHolder.foot_view_item_tv.setVisibility(View.GONE);
            viewHolder.mProgressBar.setVisibility(View.VISIBLE);
            viewHolder.left_line.setVisibility(View.GONE);
            viewHolder.right_line.setVisibility(View.GONE);
        } else if (holder instanceof FootViewHolder && lastGroup) {
            //正常显示加载完成
            FootViewHolder viewHolder = (FootViewHolder) holder;
            if (!footerVisibilty) {
                viewHolder.ll_footer.setVisibility(View.GONE);
                return;
            }
            // At the end, hint2 shows between the two side lines and the progress bar is hidden.
            viewHolder.foot_view_item_tv.setText(hint2);
            viewHolder.foot_view_item_tv.setVisibility(View.VISIBLE);
            viewHolder.mProgressBar.setVisibility(View.GONE);
            viewHolder.left_line.setVisibility(View.VISIBLE);
            viewHolder.right_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, equal to list.size(), is the footer: with 3 items, positions 0 to 2
        // are items and 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; a null list gives no rows at all, not even the footer.
        return list == null ? 0 : list.size() + 1;
    }
}
