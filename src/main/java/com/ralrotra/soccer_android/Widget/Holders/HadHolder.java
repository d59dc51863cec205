/*
 * Shows one timed row of three values from a string map, with keys h, d and a going to the win,
 * draw and lose views, plus date and time. The optional trend entry is a JSON string that Gson
 * parses into TrendInfo. Its fields, named with the same letters, decide through addTrend how each
 * value is coloured and marked. initView must have found the views before bindData runs.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.R;

import java.util.HashMap;

public class HadHolder extends CommonViewHolder<HashMap<String,String>>{

    private TextView tvTime;
    private TextView tvWin;
    private TextView tvDraw;
    private TextView tvLose;

    public HadHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_had);
    }

    @Override
    public void bindData(HashMap<String, String> data) {
        tvWin.setText(data.get("h"));
        tvDraw.setText(data.get("d"));
        tvLose.setText(data.get("a"));
        // A missing date or time appears as the text "null" through string concatenation.
        tvTime.setText(data.get("date") + "  " + data.get("time"));
        String trendStr = data.get("trend");//走势信息
        // An empty or missing trend string skips parsing.
        TrendInfo trendInfo = null;
        if (trendStr != null && !"".equals(trendStr)){
            Gson gson = new Gson();
             // A JSON "null" gives a null result, which is handled below; malformed JSON makes
             // fromJson throw, and nothing here catches it.
             trendInfo = gson.fromJson(trendStr, new TypeToken<TrendInfo>(){}.getType());
        }
        // Without trend info every value is shown in the default style.
        if (trendInfo == null){
            trendInfo = new TrendInfo();
        }
        addTrend(tvWin,trendInfo.getH());
        addTrend(tvDraw,trendInfo.getD());
        addTrend(tvLose,trendInfo.getA());
    }

    @Override
    protected void initView() {
        tvTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
        tvWin = (TextView) itemView.findViewById(R.id.tv_win);
        tvDraw = (TextView) itemView.findViewById(R.id.tv_draw);
        tvLose = (TextView) itemView.findViewById(R.id.tv_lose);
    }

    /**
     * Only "up" (red, with a rise icon on the right) and "down" (green, with a decline icon)
     * change the style; any other value keeps the default reset at the top.
     */
    private void addTrend(TextView tv,String trend){
        // The colour and icon are reset first, so a null trend shows the default style.
        tv.setTextColor(context.getResources().getColor(R.color.black_414141));
        tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        if (trend == null){
            return;
        }
        if ("up".equals(trend)){
            tv.setTextColor(context.getResources().getColor(R.color.red_e94444));
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.rise,0);
            // The padding value is in pixels.
            tv.setCompoundDrawablePadding(8);
        }else if ("down".equals(trend)){
            tv.setTextColor(context.getResources().getColor(R.color.green));
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.decline,0);
            tv.setCompoundDrawablePadding(8);
        }
    }

    /**
     * Gson fills these fields by matching the JSON keys a, d and h; an absent key stays null and
     * gets the default style.
     */
    private class TrendInfo {
        private String a;

        private String d;

        private String h;

        public String getA() {
            return this.a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getD() {
            return this.d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getH() {
            return this.h;
        }

        public void setH(String h) {
            this.h = h;
        }
    }
}
