/*
 * Shows one live odds row from a list of eight strings: the match time, the event, then three
 * handicap values and three over/under values, each group joined by spaces.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

import io.realm.RealmList;

public class LiveOddsHolder extends CommonViewHolder<RealmList<String>> {

    private TextView tvMatchTime;
    private TextView tvMatchEvent;
    private TextView tvRang; //让球
    private TextView tvBigSmall; //大小

    public LiveOddsHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_live_odds);
    }

    @Override
    public void bindData(RealmList<String> data) {
        // Any list that is not exactly eight long is ignored, so the row keeps the text from its
        // previous bind or from the layout.
        if (data.size() != 8) {
            return;
        }
        else {
            tvMatchTime.setText(data.get(0));
            tvMatchEvent.setText(data.get(1));
            tvRang.setText(data.get(2) + " " + data.get(3) + " " + data.get(4));
            tvBigSmall.setText(data.get(5) + " " + data.get(6) + " " + data.get(7));
        }
    }

    @Override
    protected void initView() {
        tvMatchTime = itemView.findViewById(R.id.tv_match_time);
        tvMatchEvent = itemView.findViewById(R.id.tv_match_event);
        tvRang = itemView.findViewById(R.id.tv_match_rang);
        tvBigSmall = itemView.findViewById(R.id.tv_match_bigsmall);
    }
}
