package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.R;

import java.util.HashMap;

/**
 * Binds one row of h/d/a values keyed "h", "d" and "a", with the publish time built from "date"
 * and "time".
 */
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
        tvTime.setText(data.get("date") + "  " + data.get("time"));
        String trendStr = data.get("trend");//走势信息
        // An empty trend string skips parsing, but a missing key gives null, which is not equal to
        // "" and is passed to Gson.
        if (!"".equals(trendStr)){
            Gson gson = new Gson();
             TrendInfo trendInfo = gson.fromJson(trendStr, new TypeToken<TrendInfo>(){}.getType());
             // trendInfo is used without a null check, so the trend string must hold a JSON
             // object.
             addTrend(tvWin,trendInfo.getH());
             addTrend(tvDraw,trendInfo.getD());
             addTrend(tvLose,trendInfo.getA());
        }
    }

    @Override
    protected void initView() {
        tvTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
        tvWin = (TextView) itemView.findViewById(R.id.tv_win);
        tvDraw = (TextView) itemView.findViewById(R.id.tv_draw);
        tvLose = (TextView) itemView.findViewById(R.id.tv_lose);
    }

    /**
     * Colours a value by its trend: "up" is red with a rise icon, "down" is green with a decline
     * icon, and anything else is the default black.
     */
    private void addTrend(TextView tv,String trend){
        // A null trend returns before the reset, so the view keeps whatever colour and icon it had
        // before.
        if (trend == null){
            return;
        }
        tv.setTextColor(context.getResources().getColor(R.color.black_414141));
        if ("up".equals(trend)){
            tv.setTextColor(context.getResources().getColor(R.color.red_e94444));
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.rise,0);
            tv.setCompoundDrawablePadding(8);
        }else if ("down".equals(trend)){
            tv.setTextColor(context.getResources().getColor(R.color.green));
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.decline,0);
            tv.setCompoundDrawablePadding(8);
        }
    }

    /**
     * The fields a, d and h match the JSON keys of the trend string and are filled by Gson.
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
