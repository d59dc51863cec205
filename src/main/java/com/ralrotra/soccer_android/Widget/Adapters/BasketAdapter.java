/*
 * Shows basketball matches in a RecyclerView, one tuijian_lanqiu row per MatchListBean, with
 * league, status, start time, team names and logos, per-quarter, overtime and total scores and an
 * optional match number. Each inflated row registers the adapter itself as click handler for its
 * collect icon and its row layout. onBindViewHolder stores the row position in both views' tags,
 * and onClick reads it back. Collect-icon clicks go to the OnItemClickListener and row clicks to
 * the OnItemimgClickListener, each only if one is set.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrotra.soccer_android.Models.BasketballListBean;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import java.util.List;

/**
 * Acts as the one View.OnClickListener for the clickable views of all rows and tells them apart by
 * view id in onClick.
 */
public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    /**
     * Read on every bind and count; may be null, in which case getItemCount reports no rows.
     */
    List<BasketballListBean.MatchListBean> mData;
    //将OnItemClickListener进行初始化
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Receives clicks on the row layout rllanqiu, not on an image view.
     */
    private OnItemimgClickListener mOnItemImgClickListener = null;


    /**
     * Looks up every view of a row once, so binding sets values without searching the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rllanqiu;
        private final ImageView imgCollect;
        private final ImageView homeimg;
        private final ImageView awayimg;
        private TextView bktname, bktnowtime, bkttarttime, bkthome, bktaway;
        //1 2 3 4节
        private TextView bkthomep1, bkthomep2, bkthomep3, bkthomep4;
        private TextView bktawayp1, bktawayp2, bktawayp3, bktawayp4;
        //加时赛
        private TextView bkthomeot, bktawayot;
        //总比分
        private TextView bkthometotal, bktawaytotal;
        private View viewfenge;
        private RelativeLayout allll;
        private final TextView bktMatchId;

        public ViewHolder(View view) {
            super(view);
            // The row's clickable container; its tag carries the position for onClick.
            rllanqiu = (RelativeLayout) view.findViewById(R.id.rllanqiu);

            //顶部标题联赛名字
            bktname = (TextView) view.findViewById(R.id.basket_league_name);
            //当前比赛时间（一、二、三、四节等）
            bktnowtime = (TextView) view.findViewById(R.id.basket_league_now_time);
            //比赛开始时间
            bkttarttime = (TextView) view.findViewById(R.id.basket_league_start_time);
            //主队名字
            bkthome = (TextView) view.findViewById(R.id.basket_league_home);
            //客队名字
            bktaway = (TextView) view.findViewById(R.id.basket_league_away);
            //主队 1 2 3 4节
            bkthomep1 = (TextView) view.findViewById(R.id.basket_league_home_period_1);
            bkthomep2 = (TextView) view.findViewById(R.id.basket_league_home_period_2);
            bkthomep3 = (TextView) view.findViewById(R.id.basket_league_home_period_3);
            bkthomep4 = (TextView) view.findViewById(R.id.basket_league_home_period_4);
            //客队 1 2 3 4 节
            bktawayp1 = (TextView) view.findViewById(R.id.basket_league_away_period_1);
            bktawayp2 = (TextView) view.findViewById(R.id.basket_league_away_period_2);
            bktawayp3 = (TextView) view.findViewById(R.id.basket_league_away_period_3);
            bktawayp4 = (TextView) view.findViewById(R.id.basket_league_away_period_4);
            //主队加时赛
            bkthomeot = (TextView) view.findViewById(R.id.basket_league_home_overtime);
            //客队加时赛
            bktawayot = (TextView) view.findViewById(R.id.basket_league_away_overtime);
            //总比分主队
            bkthometotal = (TextView) view.findViewById(R.id.basket_league_home_total);
            //总比分客队
            bktawaytotal = (TextView) view.findViewById(R.id.basket_league_away_total);
            bktMatchId = (TextView) view.findViewById(R.id.basket_match_id);
            //分隔线
            viewfenge = (View) view.findViewById(R.id.viewfenge);
            // Team logo views, filled by Glide on each bind.
            homeimg = (ImageView)view.findViewById(R.id.home_img);
            awayimg = (ImageView)view.findViewById(R.id.away_img);
            // Collect icon; its image follows the match's focus flag and its tag carries the
            // position.
            imgCollect = (ImageView)view.findViewById(R.id.img_collect);



        }
    }

    /**
     * The list is kept by reference, and getItemCount and binding read it directly.
     */
    public BasketAdapter(Context context, List<BasketballListBean.MatchListBean> data) {
        this.context = context;
        this.mData = data;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tuijian_lanqiu, viewGroup, false);
        // Listeners are set once per created row, not per bind; the position they report comes
        // from the tag refreshed on every bind.
        view.findViewById(R.id.img_collect).setOnClickListener(this);
        view.findViewById(R.id.rllanqiu).setOnClickListener(this);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A focused match shows the scfalse icon and any other shows sctrue; both branches set an
        // image, so a recycled row never keeps the previous match's icon.
        if (mData.get(position).isIs_focus()){
            viewHolder.imgCollect.setImageResource(R.mipmap.scfalse);
        }else {
            viewHolder.imgCollect.setImageResource(R.mipmap.sctrue);
        }
        // The status name picks the status text: a finished match (完场 or 加时赛后) shows the name in
        // its own colour, a match that has not started (未开始) shows that word, and any other status
        // shows the name with the minutes remaining.
        if ("完场".equals(mData.get(position).getStatus_info().getName()) || "加时赛后".equals(mData.get(position).getStatus_info().getName())){
            viewHolder.bktnowtime.setTextColor(Color.parseColor("#FFC4C4C4"));
            viewHolder.bktnowtime.setText(mData.get(position).getStatus_info().getName());
        }else if ("未开始".equals(mData.get(position).getStatus_info().getName())){
                viewHolder.bktnowtime.setTextColor(Color.parseColor("#ffe94444"));
                viewHolder.bktnowtime.setText("未开始");
        }else {
            // Both branches write the same colour and text: period_remaining is divided by 60 with
            // integer division before the minute mark is added, so a value of 150 shows the name,
            // two spaces and 2'.
            if (mData.get(position).getStatus_info().isIs_live() && (Integer.valueOf(mData.get(position).getStatus_info().getPeriod_remaining()) != 0)) {
                viewHolder.bktnowtime.setTextColor(Color.parseColor("#ffe94444"));
                viewHolder.bktnowtime.setText(mData.get(position).getStatus_info().getName() + "  " + Integer.valueOf(mData.get(position).getStatus_info().getPeriod_remaining()) / 60 + "'");
            } else {
                viewHolder.bktnowtime.setTextColor(Color.parseColor("#ffe94444"));
                viewHolder.bktnowtime.setText(mData.get(position).getStatus_info().getName() + "  " + Integer.valueOf(mData.get(position).getStatus_info().getPeriod_remaining()) / 60 + "'");
            }
        }
        viewHolder.bktname.setText(mData.get(position).getUt_info().getName());
        // uts is scaled by 1000 before formatting; the long literal keeps the product in long
        // arithmetic, so a value such as 1,600,000,000 does not overflow int.
        viewHolder.bkttarttime.setText(DateUtil.dateTransmitsSub(mData.get(position).getUts() * 1000L));
        viewHolder.bkthome.setText(mData.get(position).getTeam_info().getHome().getName());
        viewHolder.bktaway.setText(mData.get(position).getTeam_info().getAway().getName());
        // Each bind starts a new load of that match's logo URL into the reused image view.
        Glide.with(context).load(mData.get(position).getTeam_info().getHome().getPic()).into(viewHolder.homeimg);
        Glide.with(context).load(mData.get(position).getTeam_info().getAway().getPic()).into(viewHolder.awayimg);

        // Each score pair (quarters 1 to 4, overtime, total) is written, or cleared to empty text
        // when that period object is missing, so a recycled row never shows another match's
        // scores; appending an empty string turns the score into text for setText.
        if (mData.get(position).getPeriods().getP1() != null) {
            viewHolder.bkthomep1.setText(mData.get(position).getPeriods().getP1().getHome() + "");
            viewHolder.bktawayp1.setText(mData.get(position).getPeriods().getP1().getAway() + "");
        } else {
            viewHolder.bkthomep1.setText("");
            viewHolder.bktawayp1.setText("");
        }
        if (mData.get(position).getPeriods().getP2() != null) {
            viewHolder.bkthomep2.setText(mData.get(position).getPeriods().getP2().getHome() + "");
            viewHolder.bktawayp2.setText(mData.get(position).getPeriods().getP2().getAway() + "");
        } else {
            viewHolder.bkthomep2.setText("");
            viewHolder.bktawayp2.setText("");
        }
        if (mData.get(position).getPeriods().getP3() != null) {
            viewHolder.bkthomep3.setText(mData.get(position).getPeriods().getP3().getHome() + "");
            viewHolder.bktawayp3.setText(mData.get(position).getPeriods().getP3().getAway() + "");
        } else {
            viewHolder.bkthomep3.setText("");
            viewHolder.bktawayp3.setText("");
        }
        if (mData.get(position).getPeriods().getP4() != null) {
            viewHolder.bkthomep4.setText(mData.get(position).getPeriods().getP4().getHome() + "");
            viewHolder.bktawayp4.setText(mData.get(position).getPeriods().getP4().getAway() + "");
        } else {
            viewHolder.bkthomep4.setText("");
            viewHolder.bktawayp4.setText("");
        }
        // Overtime cells stay empty for matches that have no overtime object.
        if (mData.get(position).getPeriods().getOt() != null) {
            viewHolder.bkthomeot.setText(mData.get(position).getPeriods().getOt().getHome() + "");
            viewHolder.bktawayot.setText(mData.get(position).getPeriods().getOt().getAway() + "");
        } else {
            viewHolder.bkthomeot.setText("");
            viewHolder.bktawayot.setText("");
        }
        if (mData.get(position).getPeriods().getTotal() != null) {
            viewHolder.bkthometotal.setText(mData.get(position).getPeriods().getTotal().getHome() + "");
            viewHolder.bktawaytotal.setText(mData.get(position).getPeriods().getTotal().getAway() + "");
        } else {
            viewHolder.bkthometotal.setText("");
            viewHolder.bktawaytotal.setText("");
        }
        // Runs after the totals are written, so for a match that has not started it blanks them
        // again and hides the divider; every other status makes the divider visible again for
        // recycled rows.
        if ("未开始".equals(mData.get(position).getStatus_info().getName())) {
            viewHolder.bkthometotal.setText("");
            viewHolder.bktawaytotal.setText("");
            viewHolder.viewfenge.setVisibility(View.GONE);
        } else {
            viewHolder.viewfenge.setVisibility(View.VISIBLE);
        }
        // An empty match number hides its view; any other value is shown, and the view is made
        // visible again for recycled rows.
        if ("".equals(mData.get(position).getS_num())) {
            viewHolder.bktMatchId.setVisibility(View.GONE);
        } else {
            viewHolder.bktMatchId.setVisibility(View.VISIBLE);
            viewHolder.bktMatchId.setText(mData.get(position).getS_num());
        }
        //将position保存在控件的Tag中，以便点击时进行获取
        viewHolder.imgCollect.setTag(position);
        // Both tags hold the position from this bind; onClick casts them back to int.
        viewHolder.rllanqiu.setTag(position);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    //这是重点，这里就是接口回调
    @Override
    public void onClick(View view) {
        // Views are told apart by id; clicks from any other view do nothing.
        switch (view.getId()){
            // Collect-icon clicks go to OnItemClickListener with the tagged position.
            case R.id.img_collect:
                if (mOnItemClickListener != null) {
                    //getTag()获取数据并强转为int类型
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
                break;
            // Row-layout clicks go to OnItemimgClickListener with the tagged position.
            case R.id.rllanqiu:
                if (mOnItemImgClickListener!=null){
                    mOnItemImgClickListener.onItemimgClick(view,(int)view.getTag());
                }
                break;
        }




    }


    /**
     * Receives collect-icon clicks with the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Receives whole-row clicks with the row position.
     */
    public interface OnItemimgClickListener{
        void onItemimgClick(View view,int position);
    }

    //实现setOnItemClickListener方法并赋值给当前点击的对象
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Replaces any earlier row-click listener; passing null turns row clicks off, since onClick
     * checks for null.
     */
    public void setOnItemImgClickListener(OnItemimgClickListener listener) {
        this.mOnItemImgClickListener = listener;
    }
}
