/*
 * Binds a recommendation wrapper into a feed row that combines the expert's profile, the
 * recommendation body, and its price, like and view counts. The user part supplies the avatar,
 * name, level badge, intro, hit rate and recent-state chips. The recommendation part supplies
 * tags, title, time, the match list, and the refund, purchase and VIP pricing. The sport id is
 * stored in a field at the start of bindData because createDoubleLayout reads it to decide which
 * side each team name goes on. Views built in code are cleared before they are rebuilt, so a
 * reused row does not keep the previous item's children.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.LotteryGroupInfo;
import com.ralrotra.soccer_android.Models.LotteryInfo;
import com.ralrotra.soccer_android.Models.MatchLotteryInfo;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Widget.Adapters.PlanTabAdapter;

import io.realm.RealmList;

public class RcmdHolder extends CommonViewHolder<RcmdWrapperInfo> {

    public ImageView imgAvatar;
    private TextView tvExpertName;
    private TextView tvPostTime;
    private TextView tvPercent;
    private TextView tvTitle;
    private LinearLayout llExpertTabs;
    private RecyclerView rvPlanTabs;
    private LinearLayout llPlans;
    private TextView tvListTime;
    private TextView tvMoney;
    public TextView tvZan;
    private TextView tvViewed;
    /**
     * Tag list passed to each new PlanTabAdapter and cleared and refilled on every bind.
     */
    private RealmList<String> list = new RealmList<>();
    private PlanTabAdapter adapter;
    private LinearLayoutManager manager;
    private TextView tvBaifenhao;
    private LinearLayout llPercent;
    private View divider;
    private TextView tvOriginalMoney;
    public ImageView imgRetreat;
    /**
     * Copied from the current item in bindData and read by createDoubleLayout. Value 1 keeps home
     * and away in place, 2 swaps them, and other values set no team names.
     */
    private int sportId;
    public ImageView imgExpertLevel;
    public ImageView imgTags;

    public RcmdHolder(Context context, ViewGroup parent, int orderType) {
        super(context, parent, R.layout.item_plan, orderType);
    }

    public ImageView getImgAvatar() {
        return imgAvatar;
    }

    @Override
    public void bindData(RcmdWrapperInfo info) {
        // Must come before createDoubleLayout below, which reads sportId.
        sportId = info.getRcmdInfos().getSportId();
        // The avatar is cropped to a circle. The default user icon shows while it loads and if the
        // load fails.
        Glide.with(getContext()).load(info.getUser().getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default_user)
                        .error(R.mipmap.icon_default_user)).into(imgAvatar);
        Glide.with(getContext()).load(info.getRcmdInfos().getMark()).into(imgTags);
        tvExpertName.setText(info.getUser().getNickName());

        // Levels 1 to 3 each pick a badge. Any other level passes resource 0, which clears the
        // image so a reused row drops an earlier badge.
        switch (info.getUser().getExpertLevel()) {
            case 1:
                imgExpertLevel.setImageResource(R.mipmap.senior);
                break;
            case 2:
                imgExpertLevel.setImageResource(R.mipmap.goldenexpert);
                break;
            case 3:
                imgExpertLevel.setImageResource(R.mipmap.chief);
                break;
            default:
                imgExpertLevel.setImageResource(0);
                break;
        }
        tvTitle.setText(info.getRcmdInfos().getTitle());
        // A new adapter and a horizontal layout manager are attached on every bind. The shared
        // list is then cleared and refilled with this item's tags before notifyDataSetChanged
        // redraws the strip.
        adapter = new PlanTabAdapter(list);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPlanTabs.setAdapter(adapter);
        rvPlanTabs.setLayoutManager(manager);
        adapter.isFooterVisible(false);
        // Turning nested scrolling off keeps the horizontal tag strip out of the outer list's
        // scrolling.
        rvPlanTabs.setNestedScrollingEnabled(false);
        list.clear();
        list.addAll(info.getRcmdInfos().getTags());
        adapter.notifyDataSetChanged();
        tvPostTime.setText(info.getUser().getIntro());
        tvListTime.setVisibility(View.VISIBLE);
        tvListTime.setText(DateUtil.rcmdTime(info.getRcmdInfos().getPostTime())); // 推荐时间
        // Play types 1 and 2 both build the grouped match layout. Type 1 hides the money, divider
        // and original price when the price is 0, while type 2 shows all three here. Other types
        // leave the match list and these views as they were.
        if (info.getRcmdInfos().getPlayType() == 1) {
            createDoubleLayout(info.getRcmdInfos().getFormula());
            if (info.getRcmdInfos().getPrice() == 0) {
                tvMoney.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                tvOriginalMoney.setVisibility(View.GONE);
            } else {
                tvMoney.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                tvOriginalMoney.setVisibility(View.VISIBLE);
            }
        } else if (info.getRcmdInfos().getPlayType() == 2) {
            createDoubleLayout(info.getRcmdInfos().getFormula());
            tvMoney.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvOriginalMoney.setVisibility(View.VISIBLE);
        }

        // The hit rate is cut to an int before the test, so 49.9 becomes 49 and is hidden, while
        // 72.8 shows as 72. INVISIBLE keeps the space, so the header does not shift.
        int hitRate = (int) info.getUser().getHitRate();
        if (hitRate >= 50) {
            tvPercent.setText(String.valueOf(hitRate));
            llPercent.setVisibility(View.VISIBLE);
            tvBaifenhao.setVisibility(View.VISIBLE);
        } else {
            llPercent.setVisibility(View.INVISIBLE);
            tvBaifenhao.setVisibility(View.INVISIBLE);
        }

        //动态添加tabs
        llExpertTabs.removeAllViews();
        // Each recent-state tag becomes a small red chip with 5-pixel side margins. The container
        // was emptied just above, so chips don't pile up across binds.
        for (String c : info.getUser().getRecentStateTags()) {
            TextView textView = new TextView(context);
            textView.setText(c);
            textView.setTextColor(context.getResources().getColor(R.color.red_e31010));
            textView.setBackground(context.getResources().getDrawable(R.drawable.rect_watch_new));
            textView.setPadding(12, 3, 12, 3);
            textView.setTextSize(10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);
            textView.setLayoutParams(layoutParams);
            llExpertTabs.addView(textView);
        }

        // In the refundable branch the refund marker shows and the original price always ends
        // hidden. The money text is either the purchased label or the plain price followed by the
        // coin suffix.
        if(info.getRcmdInfos().isRefund()){//可退款状态
            imgRetreat.setVisibility(View.VISIBLE);
            //money控件内容
            if (info.getRcmdInfos().isBought()){
                tvMoney.setText("已购买");
                tvOriginalMoney.setVisibility(View.INVISIBLE);
            }else {
                tvMoney.setText(info.getRcmdInfos().getPrice()+"追球币");
            }
            tvOriginalMoney.setVisibility(View.INVISIBLE);//原价控件不需要显示
        }else { //不可退款状态
            imgRetreat.setVisibility(View.INVISIBLE);
            if (info.getRcmdInfos().isBought()){
                tvMoney.setText("已购买");
                tvOriginalMoney.setVisibility(View.INVISIBLE);
            }else {
                // A VIP item that has not been bought shows the true price after a VIP prefix,
                // with the list price struck through beside it. A non-VIP item shows only the list
                // price.
                if (info.getRcmdInfos().isVip()) {
                    tvMoney.setText("VIP | "+info.getRcmdInfos().getTruePrice() + "追球币");
                    tvOriginalMoney.setText(info.getRcmdInfos().getPrice() + "追球币");
                    tvOriginalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    tvOriginalMoney.setVisibility(View.INVISIBLE);
                    tvMoney.setText(info.getRcmdInfos().getPrice() + "追球币");
                }
            }
        }
        // Runs after all the pricing branches, so for a price of 0 both price views end up GONE
        // whatever the earlier branches set.
        if (info.getRcmdInfos().getPrice() == 0) {
            tvMoney.setVisibility(View.GONE);
            tvOriginalMoney.setVisibility(View.GONE);
        }
        tvZan.setText(String.valueOf(info.getRcmdInfos().getLikeAccount()));
        tvViewed.setText(String.valueOf(info.getRcmdInfos().getViewed()));
        // The colour and the left drawable both switch on the liked flag, so a reused row never
        // mixes the two states.
        if (info.getRcmdInfos().isLiked()) {
            tvZan.setTextColor(context.getResources().getColor(R.color.red_e31010));
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_checked, 0, 0, 0);
        } else {
            tvZan.setTextColor(context.getResources().getColor(R.color.grey_a09d9d));
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        }
    }

    /**
     * Looks up every child view once; bindData and the layout builders rely on these fields being
     * set.
     */
    @Override
    protected void initView() {
        imgAvatar = itemView.findViewById(R.id.img_plan_avatar);
        tvExpertName = itemView.findViewById(R.id.tv_expert_name);
        tvPostTime = itemView.findViewById(R.id.tv_post_time);
        tvPercent = itemView.findViewById(R.id.tv_percent);
        tvTitle = itemView.findViewById(R.id.tv_plan_title);
        llExpertTabs = itemView.findViewById(R.id.ll_expert_tabs);
        rvPlanTabs = itemView.findViewById(R.id.ll_plan_tabs);
        llPlans = itemView.findViewById(R.id.ll_plans);
        tvListTime = itemView.findViewById(R.id.tv_list_time);
        tvMoney = itemView.findViewById(R.id.tv_rcmd_money);
        tvZan = itemView.findViewById(R.id.tv_rcmd_zan);
        tvViewed = itemView.findViewById(R.id.tv_rcmd_viewed);
        tvBaifenhao = itemView.findViewById(R.id.tv_baifenhao);
        llPercent = itemView.findViewById(R.id.ll_percent);
        divider = itemView.findViewById(R.id.view_divider);
        tvOriginalMoney = itemView.findViewById(R.id.tv_original_money);
        imgRetreat = itemView.findViewById(R.id.img_refound);
        imgExpertLevel = itemView.findViewById(R.id.img_expert_level);
        imgTags = itemView.findViewById(R.id.img_tags);
    }

    /**
     * Adds one single-line text row for each formula entry, using the first group of each entry.
     * The plan background goes on each row rather than on the container.
     */
    private void createSingleLayout(RealmList<LotteryInfo> formula) {
        llPlans.removeAllViews();
        for (LotteryInfo info : formula) {
            TextView textView = new TextView(context);
            MatchLotteryInfo matchInfo = info.getLotteryGroup().get(0).getMatchInfo();
            textView.setText(matchInfo.getS_num() + " | " + matchInfo.getL_cn_abbr() + " | " + matchInfo.getH_cn() + " VS " + matchInfo.getA_cn());
            textView.setBackground(context.getResources().getDrawable(R.drawable.rect_plans));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.black_414141));
            textView.setTextSize(14);
            textView.setPadding(30, 15, 30, 15);
            textView.setSingleLine(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 10);
            textView.setLayoutParams(layoutParams);
            llPlans.addView(textView);
        }
    }

    /**
     * Inflates one match view for each group of the first formula entry and follows each view with
     * a separator line.
     */
    private void createDoubleLayout(RealmList<LotteryInfo> formula) {
        llPlans.removeAllViews();
        llPlans.setBackground(context.getResources().getDrawable(R.drawable.rect_plans));
        // An empty formula leaves just the cleared container, since get(0) below needs an entry.
        if (formula.size() == 0)
            return;
        RealmList<LotteryGroupInfo> lotteryGroup = formula.get(0).getLotteryGroup();
        for (LotteryGroupInfo lotteryGroupInfo : lotteryGroup) {
            View v = LinearLayout.inflate(context, R.layout.fragment_recom_newui, null);
            llPlans.setBackground(context.getResources().getDrawable(R.drawable.rect_plans));
            MatchLotteryInfo matchInfo = lotteryGroupInfo.getMatchInfo();
            if (sportId == 1){//正常显示
                // A name shorter than 6 characters shows whole. A name of 6 or more keeps its
                // first 5 characters and gains "..", so a 7-character name shows as 5 characters
                // plus two dots.
                if (matchInfo.getH_cn().length() < 6) {
                    ((TextView) v.findViewById(R.id.home_name)).setText(matchInfo.getH_cn());
                } else {
                    ((TextView) v.findViewById(R.id.home_name)).setText(matchInfo.getH_cn().substring(0, 5) + "..");
                }
                if (matchInfo.getA_cn().length() < 6) {
                    ((TextView) v.findViewById(R.id.away_name)).setText(matchInfo.getA_cn());
                } else {
                    ((TextView) v.findViewById(R.id.away_name)).setText(matchInfo.getA_cn().substring(0, 5) + "..");
                }
            } else if (sportId == 2){//主客队位置对调显示
                // For sport 2 the home name goes into the away view and the away name into the
                // home view, with the same 5-character cut.
                if (matchInfo.getH_cn().length() < 6) {
                    ((TextView) v.findViewById(R.id.away_name)).setText(matchInfo.getH_cn());
                } else {
                    ((TextView) v.findViewById(R.id.away_name)).setText(matchInfo.getH_cn().substring(0, 5) + "..");
                }
                if (matchInfo.getA_cn().length() < 6) {
                    ((TextView) v.findViewById(R.id.home_name)).setText(matchInfo.getA_cn());
                } else {
                    ((TextView) v.findViewById(R.id.home_name)).setText(matchInfo.getA_cn().substring(0, 5) + "..");
                }
            }
            ((TextView) v.findViewById(R.id.lsname)).setText(matchInfo.getL_cn_abbr());
            // Only an empty string hides the number view; any other value is shown in it.
            if ("".equals(matchInfo.getS_num())) {
                v.findViewById(R.id.lstime).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.lstime).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.lstime)).setText(matchInfo.getS_num());
            }
            llPlans.addView(v);

            // The separator is 2 pixels high, white, and inset 30 pixels on each side. With three
            // groups the loop adds six children, and the trailing line is then removed, leaving
            // five.
            View line = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            params.setMargins(30, 0, 30, 0);
            line.setBackgroundColor(Color.parseColor("#ffffff"));
            line.setLayoutParams(params);
            llPlans.addView(line);
        }
        // 去掉最后一条分隔线
        if (llPlans.getChildCount() > 0) llPlans.removeViewAt(llPlans.getChildCount() - 1);
    }
}
