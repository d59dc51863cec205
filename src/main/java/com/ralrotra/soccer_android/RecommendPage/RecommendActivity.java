/*
 * Shows the detail screen for one recommendation, identified by an integer extra read at creation.
 * Most of the body is rendered by a WeexFragment running a script, while header state such as the
 * share button, collect star and follow label is kept here. Each time the screen resumes it
 * requests the recommendation detail again, and the response sets the collect star and wires the
 * collect and share clicks to that response's data. Collect and follow send a request, update the
 * icon or label, and adjust it again from the reply or on error. Helpers inflate match cards whose
 * order lines have a marked part coloured red, and analytics page tracking is paired across resume
 * and pause.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.ManagerPage.WeexFragment;
import com.ralrotra.soccer_android.Models.CollectCountInfo;
import com.ralrotra.soccer_android.Models.ExpertInfo;
import com.ralrotra.soccer_android.Models.FanCountInfo;
import com.ralrotra.soccer_android.Models.LotteryGroupInfo;
import com.ralrotra.soccer_android.Models.RcmdCollectPost;
import com.ralrotra.soccer_android.Models.RcmdListInfo;
import com.ralrotra.soccer_android.Models.RecommandationInfo;
import com.ralrotra.soccer_android.Models.ShareInfo;
import com.ralrotra.soccer_android.Models.WatchPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Utils.RcmdUtil;
import com.ralrotra.soccer_android.Utils.WXShareUtil;
import com.ralrotra.soccer_android.Widget.Adapters.PlanTabAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.SharePopupWindow;

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

import java.util.Collections;
import java.util.Iterator;

public class RecommendActivity extends BasicActivity {

    /**
     * The bound view fields stay non-private because the binding class assigns them directly, and
     * it sets them back to null on unbind.
     */
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.root_view)
    LinearLayout root;
    @BindView(R.id.tv_detial_title)
    TextView tvTitle;
    @BindView(R.id.rv_plan_tabs)
    RecyclerView rvPlanTabs;
    @BindView(R.id.tv_publish_time)
    TextView tvTime;
    @BindView(R.id.img_plan_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_expert_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R.id.ll_single_container)
    LinearLayout llSingleContainer;
    @BindView(R.id.rl_double)
    RelativeLayout rlDouble;
    @BindView(R.id.ll_double_container)
    LinearLayout lldDoubleContainer;
    @BindView(R.id.tv_stretegy)
    TextView tvStretegy;
    @BindView(R.id.tv_double_type)
    TextView tvDoubleType;
    @BindView(R.id.tv_bet_space)
    TextView tvBetSpace;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.rl_expert_info)
    RelativeLayout rlExpert;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.ll_expert_tips)
    LinearLayout llExpertTips;

    /**
     * Backing list for the plan tab grid; the adapter is built on this instance, so it has to be
     * filled in place rather than replaced.
     */
    private RealmList<String> list = new RealmList<>();
    private GridLayoutManager manager;
    private PlanTabAdapter adapter;
    /**
     * Recommendation id from the launching intent's "id" extra, 0 when absent; it keys the detail
     * request, the Weex fragment arguments, collect and share-url requests and page tracking.
     */
    private int lotteryID;
    /**
     * Dismissed on resume whenever it has been set.
     */
    private SharePopupWindow popupWindow;
    /**
     * Set again from every detail response in operateData.
     */
    private String shareUrl;
    private Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // The content view must be set before binding, because the binder looks the views up
        // inside it.
        ButterKnife.bind(this);
        // Read before initWeex, which copies it into the fragment arguments.
        lotteryID = getIntent().getIntExtra("id", 0);
        initWeex();
        initView();
    }

    /**
     * Adds a WeexFragment into fl_rcmd_container, passing the recommendation id under "rcmd" and
     * the script name under "js". The transaction is not put on the back stack, so Back leaves the
     * activity instead of removing the fragment.
     */
    private void initWeex() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        WeexFragment rcmdWeexFragment = new WeexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rcmd", lotteryID);
        bundle.putString("js", "planView.js");
        rcmdWeexFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fl_rcmd_container, rcmdWeexFragment);
        fragmentTransaction.commit();
    }

    private void initView() {
        // The share button is only made visible here; when the flag is off it keeps the visibility
        // the layout gives it.
        if (MyApp.showShare) {
            tvShare.setVisibility(View.VISIBLE);
        }
        // A TextView with marquee ellipsizing scrolls only while selected, so the intro is
        // selected up front.
        tvIntro.setSelected(true);
        adapter = new PlanTabAdapter(list);
        // Five cells per row, one per tab string in list.
        manager = new GridLayoutManager(this, 5);
        rvPlanTabs.setAdapter(adapter);
        rvPlanTabs.setLayoutManager(manager);
        adapter.isFooterVisible(false);
        // Disabling nested scrolling keeps the grid from handling scroll gestures itself, so the
        // surrounding content scrolls instead.
        rvPlanTabs.setNestedScrollingEnabled(false);
    }


    /**
     * Returns type followed by the current time in milliseconds, or just the time when type is
     * null; for type "text" at millis 123 the result is "text123".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows the loading state and requests the detail for lotteryID. It is called from onResume,
     * so the data is fetched again each time the screen comes back.
     */
    final void loadData() {
        showLoading();
        RecommendObservable<RecommandationInfo> recommendObservable = new RecommendObservable<RecommandationInfo>(RecommendActivity.this) {
            @Override
            protected void onResponse(RecommandationInfo recommandationInfo) {
                hideLoading();
                Log.d("vh","uid: "+recommandationInfo.getRecommandation().getUser().getUid());
                operateData(recommandationInfo);
            }

            @Override
            protected void onErrors(Throwable throwable) {
                // showError may return null, and then no retry is offered; otherwise tapping the
                // button starts the whole load again.
                Button btnError = showError(handleError(throwable));
                if (btnError != null) {
                    btnError.setOnClickListener(v -> loadData());
                }
            }
        };
        recommendObservable.excuteRxJava
                (recommendObservable.getRcmdDetail(lotteryID));
    }

    /**
     * The listeners capture this response object, so after each reload the clicks act on the
     * newest data and replace the earlier closures.
     */
    final void operateData(RecommandationInfo recommandationInfo) {
        if (recommandationInfo.getRecommandation().getRcmdInfos().isCollected()) {
            imgCollect.setImageResource(R.mipmap.icon_starshine);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_star);
        }
        imgCollect.setOnClickListener(v -> collect(recommandationInfo.getRecommandation().getRcmdInfos()));
        shareUrl = recommandationInfo.getShareUrl();
        tvShare.setOnClickListener(v -> showPopup(recommandationInfo));
    }

    /**
     * Shows a loading dialog and requests share info for lotteryID; on success it hides the dialog
     * and opens sharing for the given recommendation, and on error a toast shows the message.
     */
    private void getShareUrl(RecommandationInfo recommandationInfo) {
        DialogUtil.showLoading(this);
        AccountObservable<ShareInfo> accountObservable = new AccountObservable<ShareInfo>(this) {
            @Override
            protected void onResponse(ShareInfo shareInfo) {
                DialogUtil.hideLoading();
                showPopup(recommandationInfo);
            }

            @Override
            protected void onErrors(Throwable throwable) {
                Toasty.info(RecommendActivity.this, handleError(throwable)).show();
            }
        };
        accountObservable.excuteRxJava(accountObservable.getShareUrl(lotteryID));
    }

    private void showPopup(RecommandationInfo recommandationInfo) {
        // Passes the recommendation's head image URL, title, a description built around the
        // expert's nickname, and the share URL from the detail response.
        WXShareUtil.wxShare(this, recommandationInfo.getRecommandation().getRcmdInfos().getHeadImgUrl(), recommandationInfo.getRecommandation().getRcmdInfos().getTitle(), "足彩大神" + recommandationInfo.getRecommandation().getUser().getNickName() + "已出心水推荐，要中奖的快跟上。", recommandationInfo.getShareUrl());
    }

    /**
     * Inflates one match card, fills it from the match info and adds one TextView per order string
     * from RcmdUtil.createOrder. The card is inserted at index 0, so the card from the latest call
     * sits above earlier ones.
     */
    private void setOrderDouble(LotteryGroupInfo groupInfo, int type) {
        View order = getLayoutInflater().inflate(R.layout.item_single_order, null);
        TextView tvCnlId = (TextView) order.findViewById(R.id.tv_cnl_id);
        TextView tvLeague = (TextView) order.findViewById(R.id.tv_league);
        TextView tvTime = (TextView) order.findViewById(R.id.tv_time);
        TextView tvBetHome = (TextView) order.findViewById(R.id.tv_bet_home);
        TextView tvBetAway = (TextView) order.findViewById(R.id.tv_bet_away);
        LinearLayout llOrders = (LinearLayout) order.findViewById(R.id.ll_orders);
        tvCnlId.setText(groupInfo.getMatchInfo().getS_num());
        tvLeague.setText(groupInfo.getMatchInfo().getL_cn_abbr());
        // Match time arrives in seconds, and multiplying by the long literal 1000L gives
        // milliseconds as a long; for example 1500 becomes 1500000.
        long time = groupInfo.getMatchInfo().getUts() * 1000L;
        tvTime.setText(DateUtil.dateTransmitsCommon(time, "yyyy-MM-dd HH:mm"));
        tvBetHome.setText(groupInfo.getMatchInfo().getH_cn());
        tvBetAway.setText(groupInfo.getMatchInfo().getA_cn());
        for (String orderInfo : RcmdUtil.createOrder(groupInfo.getOddsInfo())) {
            Log.d("vh", "-1: " + orderInfo);
            // '*' and '#' mark the part of the text to highlight
            int startPos = 0;
            int endPos = 0;
            // Keeps the last index of each marker, and a marker that never appears leaves its
            // position at 0.
            for (int i = 0; i < orderInfo.toCharArray().length; i++) {
                if ("*".equals(String.valueOf(orderInfo.toCharArray()[i]))) {
                    startPos = i;
                }
                if ("#".equals(String.valueOf(orderInfo.toCharArray()[i]))) {
                    endPos = i;
                }
            }
            orderInfo = orderInfo.replace("*", "").replace("#", "");
            TextView compoundTxt = new TextView(this);
            compoundTxt.setPadding(5, 10, 5, 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            compoundTxt.setLayoutParams(params);
            // setTextSize(float) takes sp, while the padding and margins set here are raw pixels.
            compoundTxt.setTextSize(12);
            compoundTxt.setTextColor(getResources().getColor(R.color.black_414141));
            // Both positions come from the marked string before the markers were stripped. If
            // either is zero, whether because a marker is missing or sits at index 0, the text is
            // shown plain.
            if (startPos != 0 && endPos != 0) {
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(orderInfo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e51f1f"));
                // Exclusive-inclusive means text inserted at the end of the span would also take
                // the red colour.
                style.setSpan(foregroundColorSpan, startPos, endPos - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                compoundTxt.setText(style);
            } else {
                compoundTxt.setText(orderInfo);
            }
            llOrders.addView(compoundTxt);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 42 px margins on the left, top and right, none below.
        layoutParams.setMargins(42, 42, 42, 0);
        order.setLayoutParams(layoutParams);
        lldDoubleContainer.addView(order, 0);
    }

    /**
     * Fills the card and highlights the orders the same way as setOrderDouble, but uses the
     * single-order layout, appends the card at the end of llSingleContainer and picks a tag image
     * by type.
     */
    private void setOrderSingle(LotteryGroupInfo groupInfo, int type) {
        View order = getLayoutInflater().inflate(R.layout.item_single_order_for_single, null);
        TextView tvCnlId = (TextView) order.findViewById(R.id.tv_cnl_id);
        TextView tvLeague = (TextView) order.findViewById(R.id.tv_league);
        TextView tvTime = (TextView) order.findViewById(R.id.tv_time);
        TextView tvBetHome = (TextView) order.findViewById(R.id.tv_bet_home);
        TextView tvBetAway = (TextView) order.findViewById(R.id.tv_bet_away);
        ImageView imgTags = (ImageView) order.findViewById(R.id.img_tags);
        LinearLayout llOrders = (LinearLayout) order.findViewById(R.id.ll_orders);
        tvCnlId.setText(groupInfo.getMatchInfo().getS_num());
        tvLeague.setText(groupInfo.getMatchInfo().getL_cn_abbr());
        long time = groupInfo.getMatchInfo().getUts() * 1000L;
        tvTime.setText(DateUtil.dateTransmitsCommon(time, "yyyy-MM-dd HH:mm"));
        tvBetHome.setText(groupInfo.getMatchInfo().getH_cn());
        tvBetAway.setText(groupInfo.getMatchInfo().getA_cn());
        Collections.reverse(RcmdUtil.createOrder(groupInfo.getOddsInfo()));
        for (String orderInfo : RcmdUtil.createOrder(groupInfo.getOddsInfo())) {
            // '*' and '#' mark the part of the text to highlight
            int startPos = 0;
            int endPos = 0;
            for (int i = 0; i < orderInfo.toCharArray().length; i++) {
                if ("*".equals(String.valueOf(orderInfo.toCharArray()[i]))) {
                    startPos = i;
                }
                if ("#".equals(String.valueOf(orderInfo.toCharArray()[i]))) {
                    endPos = i;
                }
            }
            orderInfo = orderInfo.replace("*", "").replace("#", "");
            TextView compoundTxt = new TextView(this);
            compoundTxt.setPadding(5, 10, 5, 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            compoundTxt.setLayoutParams(params);
            compoundTxt.setTextSize(12);
            compoundTxt.setTextColor(getResources().getColor(R.color.black_414141));
            if (startPos != 0 && endPos != 0) {
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(orderInfo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e51f1f"));
                style.setSpan(foregroundColorSpan, startPos, endPos - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                compoundTxt.setText(style);
            } else {
                compoundTxt.setText(orderInfo);
            }
            // Type 1 shows the red tag and -1 the black tag; any other value keeps whatever image
            // the layout sets.
            if (type == 1) {
                imgTags.setImageResource(R.mipmap.icon_red);
            } else if (type == -1) {
                imgTags.setImageResource(R.mipmap.icon_black);
            }
            llOrders.addView(compoundTxt);
            // Raised after each row is added, so the tag image draws over the order rows inside
            // the card.
            imgTags.bringToFront();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 42, 0, 0);
        order.setLayoutParams(layoutParams);
        llSingleContainer.addView(order);
    }

    /**
     * Flips the local follow flag and label right away, before the reply arrives. The reply's
     * followed flag then sets the final label, and an error flips the flag back and redraws the
     * label.
     */
    private void postWatch(ExpertInfo expertInfo) {
        RecommendObservable<FanCountInfo> recommendObservable = new RecommendObservable<FanCountInfo>(getContext()) {
            @Override
            protected void onResponse(FanCountInfo fanCountInfo) {
                if (fanCountInfo.isFollowed()) {
                    tvWatch.setText("已关注");
                    tvWatch.setBackgroundResource(R.drawable.rect_watched);
                } else {
                    tvWatch.setText("+关注");
                    tvWatch.setBackgroundResource(R.drawable.rect_watch2);
                }
            }

            @Override
            protected void onErrors(Throwable throwable) {
                Toasty.info(RecommendActivity.this, handleError(throwable)).show();
                expertInfo.setFollowed(!expertInfo.isFollowed());
                if (expertInfo.isFollowed()) {
                    tvWatch.setText("已关注");
                    tvWatch.setBackgroundResource(R.drawable.rect_watched);
                } else {
                    tvWatch.setText("+关注");
                    tvWatch.setBackgroundResource(R.drawable.rect_watch2);
                }
            }
        };
        WatchPost watchPost = new WatchPost();
        // The follow request carries the expert's uid as eid.
        watchPost.setEid(expertInfo.getUid());
        recommendObservable.excuteRxJava(recommendObservable.watchExpert(watchPost));
        expertInfo.setFollowed(!expertInfo.isFollowed());
        if (expertInfo.isFollowed()) {
            tvWatch.setText("已关注");
            tvWatch.setBackgroundResource(R.drawable.rect_watched);
        } else {
            tvWatch.setText("+关注");
            tvWatch.setBackgroundResource(R.drawable.rect_watch2);
        }
    }

    /**
     * Sends a collect request for lotteryID, not for an id taken from the passed info, and redraws
     * the star from its current flag at once. The reply's collected flag then decides the final
     * icon.
     */
    private void collect(RcmdListInfo recommendationInfo) {
        RecommendObservable<CollectCountInfo> recommendObservable = new RecommendObservable<CollectCountInfo>(this) {
            @Override
            protected void onResponse(CollectCountInfo collectCountInfo) {
                if (collectCountInfo.isCollected()) {
                    imgCollect.setImageResource(R.mipmap.icon_starshine);
                } else {
                    imgCollect.setImageResource(R.mipmap.icon_star);
                }
            }

            @Override
            protected void onErrors(Throwable throwable) {
                Log.d("vh", handleError(throwable));
                Toasty.info(RecommendActivity.this, handleError(throwable)).show();
                recommendationInfo.setCollected(!recommendationInfo.isCollected());
                if (recommendationInfo.isCollected()) {
                    imgCollect.setImageResource(R.mipmap.icon_starshine);
                } else {
                    imgCollect.setImageResource(R.mipmap.icon_star);
                }
            }
        };
        RcmdCollectPost rcmdCollectPost = new RcmdCollectPost();
        rcmdCollectPost.setRcmdID(lotteryID);
        recommendObservable.excuteRxJava(recommendObservable.collectPlan(rcmdCollectPost));
        if (recommendationInfo.isCollected()) {
            imgCollect.setImageResource(R.mipmap.icon_starshine);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_star);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any share popup still open when the screen returns.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        loadData();
        // The page name is "rcmd" plus the id, so id 42 gives "rcmd42"; onPause ends the same
        // name, keeping begin and end paired.
        StatService.trackBeginPage(this, "rcmd" + lotteryID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "rcmd" + lotteryID);
    }

}
