/*
 * Adapter for RcmdWrapperInfo entries in RcmdHolder rows. On top of BaseAdapter's row click, it
 * offers optional handlers for the avatar image and the tvZan view. These handlers are attached on
 * each bind, after BaseAdapter's own binding has run.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.Widget.Holders.RcmdHolder;

import io.realm.RealmList;

public class RcmdAdapter extends BaseAdapter<RcmdWrapperInfo, RcmdHolder> {
    private OnAvatarClickListener onAvatarClickListener;
    private OnLikeClickListener onLikeClickListener;
    /**
     * Passed to every RcmdHolder, and left at 0 when the single-argument constructor is used.
     */
    private int tag;

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener){
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Creates the adapter without a row click listener and with tag 0.
     */
    public RcmdAdapter(RealmList<RcmdWrapperInfo> data) {
        super(data);
    }

    public RcmdAdapter(RealmList<RcmdWrapperInfo> data, OnRecyclerviewitemClickListener onRecyclerviewitemClickListener, int tag) {
        super(data, onRecyclerviewitemClickListener);
        this.tag = tag;
    }

    @Override
    protected RcmdHolder initViewHolder(ViewGroup parent, int viewType) {
        return new RcmdHolder(parent.getContext(), parent,tag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A handler is wired only when it has been set and only on RcmdHolder instances, and the
        // lambda reports the position of this bind.
        if (null != onAvatarClickListener && holder instanceof RcmdHolder) {
            ((RcmdHolder) holder).imgAvatar.setOnClickListener((View.OnClickListener) (v) -> this.onAvatarClickListener.click(v, position));
        }

        // The like handler does not depend on the avatar handler, so either may be set alone.
        if(null != onLikeClickListener && holder instanceof RcmdHolder){
            ((RcmdHolder) holder).tvZan.setOnClickListener((View.OnClickListener) (v)->this.onLikeClickListener.click(v, position));
        }
    }

    public interface OnAvatarClickListener {
        void click(View v, int position);
    }

    public interface OnLikeClickListener{
        void click(View v, int position);
    }
}
