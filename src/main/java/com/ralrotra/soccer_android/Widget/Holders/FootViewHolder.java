/*
 * Holds the footer row of a RecyclerView list: a text label, an animated loading indicator from
 * the AVLoadingIndicatorView library, two side line views and the wrapping layout. It inflates
 * footer_view_item itself rather than going through CommonViewHolder. It exposes every view as a
 * public field and sets no text or visibility of its own.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.ralrotra.soccer_android.R;

public class FootViewHolder extends RecyclerView.ViewHolder{
    public TextView foot_view_item_tv;
    public AVLoadingIndicatorView mProgressBar;
    public View left_line,right_line;
    public LinearLayout ll_footer;

    public FootViewHolder(Context context,ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        super(LayoutInflater.from(context).inflate(R.layout.footer_view_item, parent, false));
        foot_view_item_tv = (TextView) itemView.findViewById(R.id.footer_item);
        mProgressBar = (AVLoadingIndicatorView) itemView.findViewById(R.id.progressBar_loading);
        left_line = itemView.findViewById(R.id.view_left);
        right_line = itemView.findViewById(R.id.view_right);
        ll_footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
    }
}
