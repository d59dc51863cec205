/*
 * Shows a list of strings in qingbao_item rows and colors the first four characters of each one.
 * The type given at construction picks the color for every row: 0 gives a red span, and any other
 * value gives a blue one. The rest of each string keeps the TextView's own color.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

import java.util.List;

public class IntelligenceAdapter extends RecyclerView.Adapter<IntelligenceAdapter.ViewHolder> {
    private Context context;
    private List<String> mData;
    /**
     * Fixed for the adapter's lifetime, since no setter changes it.
     */
    private int type;

    public IntelligenceAdapter(Context context, List<String> mData,int type) {
        this.context = context;
        this.mData = mData;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.qingbao_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new builder on each bind holds only this row's text and span. For example, "ABCDEF"
        // gets the color on "ABCD", while "EF" stays uncolored.
        SpannableStringBuilder builder = new SpannableStringBuilder(mData.get(position));
        if(type == 0){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E94444"));
            // The span covers indices 0 to 4, or the whole string when it is shorter than four
            // characters.
            builder.setSpan(redSpan, 0, Math.min(4, builder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mQbtv.setText(builder);
        }else {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#4467E9"));
            builder.setSpan(redSpan, 0, Math.min(4, builder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mQbtv.setText(builder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if(mData == null ||mData.size()==0){
            return 0;
        }
        return mData.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView mQbtv;

        public ViewHolder(View view) {
            super(view);
            mQbtv = (TextView) view.findViewById(R.id.qbtv);
        }
    }
}
