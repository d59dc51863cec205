/*
 * Shows one standings entry from a RankDetailInfo in an item_rank row. The fields are matches,
 * count, rank, wins, draws, losses and points. initView finds the seven TextViews, and bindData
 * writes each value as text. bindData relies on initView having assigned the fields first.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.RankDetailInfo;
import com.ralrotra.soccer_android.R;

public class RankHolder extends CommonViewHolder<RankDetailInfo>{
    private TextView tvWholeMatch;
    private TextView tvCount;
    private TextView tvWin;
    private TextView tvLose;
    private TextView tvPing;
    private TextView tvRank;
    private TextView tvScore;
    public RankHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_rank);
    }

    @Override
    public void bindData(RankDetailInfo data) {
        // Each value is joined with an empty string so setText gets text. Passing a bare int would
        // select the resource-id overload instead.
        tvWholeMatch.setText(data.getWhole()+"");
        tvCount.setText(data.getCount()+"");
        tvRank.setText(data.getRank()+"");
        tvWin.setText(data.getWin()+"");
        tvPing.setText(data.getPing()+"");
        tvLose.setText(data.getLose()+"");
        tvScore.setText(data.getScore()+"");
    }

    @Override
    protected void initView() {
        tvWholeMatch=itemView.findViewById(R.id.tv_item_whole_match);
        tvRank=itemView.findViewById(R.id.tv_item_rank);
        tvCount=itemView.findViewById(R.id.tv_item_match_count);
        tvWin=itemView.findViewById(R.id.tv_item_win);
        tvLose=itemView.findViewById(R.id.tv_item_lose);
        tvPing=itemView.findViewById(R.id.tv_item_ping);
        tvScore=itemView.findViewById(R.id.tv_item_score);
    }
}
