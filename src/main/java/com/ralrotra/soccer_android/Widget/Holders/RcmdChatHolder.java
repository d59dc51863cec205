/*
 * Renders a chat message that carries a pushed card in the jiguang IMUI message list. onBind
 * chooses the left or right header from the message status, loads the name, avatar and expert
 * badge, and picks one of four included cards (recommendation, plan, AI match or news) from the
 * PushData type. The matching show method parses the card's JSON payload with Gson and fills it.
 * Click listeners then go on the avatar and card. Images come from the base class's mImageLoader
 * or from Glide, and the Glide calls cast mContext to Activity.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Models.AIInfo;
import com.ralrotra.soccer_android.Models.ChatExpertInfo;
import com.ralrotra.soccer_android.Models.DefaultUser;
import com.ralrotra.soccer_android.Models.LotteryGroupInfo;
import com.ralrotra.soccer_android.Models.LotteryInfo;
import com.ralrotra.soccer_android.Models.MatchLotteryInfo;
import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.Models.NewsInfo;
import com.ralrotra.soccer_android.Models.PlanListInfo;
import com.ralrotra.soccer_android.Models.Pushdata.PushData;
import com.ralrotra.soccer_android.Models.RcmdWrapperInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import io.realm.RealmList;

/**
 * 发送推荐详情ViewHolder
 */
public class RcmdChatHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    /**
     * Stored from the constructor. onBind picks the side from the message status, not from this
     * flag.
     */
    private boolean isSender;
    private TextView tvSender;
    private TextView tvReceiver;
    private ImageView imgSender;
    private ImageView imgReceiver;
    private View rcmdView;
    private View planView;
    private View newsView;
    private View aiView;
    private ImageView imLevel;
    private TextView tvName;
    private TextView tvPercent;
    private TextView tvTitle;
    private ImageView imgAvatar;
    private LinearLayout llPlans;
    private ImageView imgRefound;
    private LinearLayout ll_percent;

    private TextView tvleague;
    private TextView tvChina;
    private TextView tvaiPercent;
    private TextView tvScore;
    private TextView tvHome;
    private TextView tvAway;
    private ImageView imgHome;
    private ImageView imgAway;

    //计划
    private TextView tvPlanName;
    private TextView tvPlanPercent;
    private TextView tvPlanContent;
    private TextView tvPlanTitle;
    private ImageView imgAvatarPlan;

    //新闻
    private TextView tvNewsTitle;
    private TextView tvDesc;
    private ImageView imgPic;

    /**
     * Every child view is looked up once here and reused across recycled binds. The item layout
     * must contain both headers and all four included cards.
     */
    public RcmdChatHolder(View itemView, boolean isSender) {
        super(itemView);
        this.isSender=isSender;
        tvSender= itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
        tvReceiver=itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        imgSender=itemView.findViewById(R.id.avatar_sender);
        imgReceiver=itemView.findViewById(R.id.avatar_receiver);
        rcmdView=itemView.findViewById(R.id.include_rcmd);
        planView=itemView.findViewById(R.id.include_plan);
        aiView=itemView.findViewById(R.id.include_ai);
        newsView=itemView.findViewById(R.id.include_news);
        imLevel=itemView.findViewById(R.id.aurora_iv_msgitem_expert);
        tvName=itemView.findViewById(R.id.tv_expert_name);
        tvPercent=itemView.findViewById(R.id.tv_percent);
        tvTitle=itemView.findViewById(R.id.tv_title);
        imgAvatar=itemView.findViewById(R.id.img_avatar);
        llPlans=itemView.findViewById(R.id.ll_plans);
        imgRefound=itemView.findViewById(R.id.img_refound);
        ll_percent = itemView.findViewById(R.id.ll_percent);

        tvleague=itemView.findViewById(R.id.tv_league);
        tvChina=itemView.findViewById(R.id.tv_china);
        tvaiPercent=itemView.findViewById(R.id.tv_ai_percent);
        tvScore=itemView.findViewById(R.id.tv_score);
        tvHome=itemView.findViewById(R.id.tv_home_name);
        tvAway=itemView.findViewById(R.id.tv_away_name);
        imgHome=itemView.findViewById(R.id.img_ai_home);
        imgAway=itemView.findViewById(R.id.img_ai_away);

        //plan
        tvPlanName=itemView.findViewById(R.id.tv_expert_name_plan);
        tvPlanPercent=itemView.findViewById(R.id.tv_percent_plan);
        tvPlanContent=itemView.findViewById(R.id.tv_plan_detail);
        tvPlanTitle=itemView.findViewById(R.id.tv_title_plan);
        imgAvatarPlan=itemView.findViewById(R.id.img_avatar_plan);

        //news
        tvNewsTitle=itemView.findViewById(R.id.tv_news_title);
        tvDesc=itemView.findViewById(R.id.tv_news_desc);
        imgPic=itemView.findViewById(R.id.img_news_pic);
    }

    @Override
    public void onBind(MESSAGE message) {
        // The list must hold MyMessage instances; any other IMessage fails this cast.
        MyMessage myMessage=(MyMessage)message;
        // When the path is null or empty, no load is issued, and the recycled ImageView keeps
        // whatever image it last showed.
        boolean isAvatarExists = message.getFromUser().getAvatarFilePath() != null
                && !message.getFromUser().getAvatarFilePath().isEmpty();
        ImageView imgShow;
        // RECEIVE_SUCCEED shows the sender header with the expert badge. Every other status uses
        // the receiver header, which never touches the badge.
        if (myMessage.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
            // INVISIBLE rather than GONE keeps the unused header's space, so the bubble stays in
            // place.
            tvReceiver.setVisibility(View.INVISIBLE);
            imgReceiver.setVisibility(View.INVISIBLE);
            tvSender.setVisibility(View.VISIBLE);
            imgSender.setVisibility(View.VISIBLE);
            tvSender.setText(message.getFromUser().getDisplayName());
            imgShow=imgSender;
            if (isAvatarExists){
                if (mImageLoader != null) {
                    mImageLoader.loadAvatarImage(imgSender, message.getFromUser().getAvatarFilePath());
                }
            }
            // The sender must be a DefaultUser. Its expert level is a JSON string, and an empty
            // string clears the badge.
            String expertLevel = ((DefaultUser) message.getFromUser()).getExpertLevel();
            if(!"".equals(expertLevel)){
                ChatExpertInfo expertInfo=new Gson().fromJson(expertLevel,new TypeToken<ChatExpertInfo>(){}.getType());
                if(expertInfo!=null) {
                    // Only levels 1–3 set a badge. Any other level leaves the image from the
                    // previous bind.
                    switch(expertInfo.getExpert_level()){
                        case 1://资深达人
                            imLevel.setImageResource(R.mipmap.senior);
                            break;
                        case 2://金牌达人
                            imLevel.setImageResource(R.mipmap.goldenexpert);
                            break;
                        case 3://首席达人
                            imLevel.setImageResource(R.mipmap.chief);
                            break;
                    }
                }
            }else{
                // Resource id 0 clears the ImageView.
                imLevel.setImageResource(0);
            }
        } else {
            tvReceiver.setVisibility(View.VISIBLE);
            imgReceiver.setVisibility(View.VISIBLE);
            tvSender.setVisibility(View.INVISIBLE);
            imgSender.setVisibility(View.INVISIBLE);
            imgShow=imgReceiver;
            tvReceiver.setText(message.getFromUser().getDisplayName());
            if (isAvatarExists) {
                if (mImageLoader != null) {
                    mImageLoader.loadAvatarImage(imgReceiver, message.getFromUser().getAvatarFilePath());
                }
            }
        }

        PushData pushData;
        pushData= myMessage.getPushData();
        View view;
        if(pushData!=null){
            String type=pushData.getType();
            // The type must be non-null, since a switch on a null String throws. An unrecognised
            // type changes no card visibility and attaches listeners to rcmdView.
            switch (type){
                case "rcmdchat":
                    planView.setVisibility(View.GONE);
                    aiView.setVisibility(View.GONE);
                    rcmdView.setVisibility(View.VISIBLE);
                    newsView.setVisibility(View.GONE);
                    showRcmd(pushData.getChatdata());
                    view=rcmdView;
                    break;
                case "planchat":
                    planView.setVisibility(View.VISIBLE);
                    aiView.setVisibility(View.GONE);
                    rcmdView.setVisibility(View.GONE);
                    newsView.setVisibility(View.GONE);
                    showPlan(pushData.getChatdata());
                    view=planView;
                    break;
                case "aichat":
                    planView.setVisibility(View.GONE);
                    aiView.setVisibility(View.VISIBLE);
                    rcmdView.setVisibility(View.GONE);
                    newsView.setVisibility(View.GONE);
                    showAI(pushData.getChatdata());
                    view=aiView;
                    break;
                case "newschat":
                    planView.setVisibility(View.GONE);
                    aiView.setVisibility(View.GONE);
                    rcmdView.setVisibility(View.GONE);
                    newsView.setVisibility(View.VISIBLE);
                    showNews(pushData.getChatdata());
                    view=newsView;
                    break;
                default:
                    view=rcmdView;
                    break;
            }
        }else{
            // Without push data, the cards keep the visibility and contents set by the previous
            // bind of this holder.
            view=rcmdView;
        }
        // Listeners are replaced on every bind so they capture the current message, not one from
        // an earlier bind.
        imgShow.setOnClickListener(v -> {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(message);
            }
        });
        view.setOnClickListener(v -> {
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message);
            }
        });
        view.setOnLongClickListener(v -> {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(v, message);
            }
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
    }

    /**
     * No style is applied; the cards keep their XML appearance.
     */
    @Override
    public void applyStyle(MessageListStyle style) {

    }


    //计划
    private void showPlan(String _planlist){
        // The payload is a JSON PlanListInfo holding expert info and an earning plan. Both are
        // dereferenced without null checks.
        PlanListInfo planList;
        planList=new Gson().fromJson(_planlist,new TypeToken<PlanListInfo>(){}.getType());
        Log.d("wxj",_planlist);
        //名字
        tvPlanName.setText(planList.getExpertInfo().getNickName());
        tvPlanPercent.setText(String.valueOf(planList.getExpertInfo().getHitRate()));
        tvPlanTitle.setText(planList.getEarningPlan().getTitle());
        // The plan length is in days and startAt in seconds. For startAt 1,000,000 and 7 days, the
        // length is 604,800 s and the finish is 1,604,800. The 86400L literal makes the product
        // long.
        long alonegeTime=planList.getEarningPlan().getPlanLength()*86400L;
        long finishTime=planList.getEarningPlan().getStartAt()+alonegeTime;
        // Both instants are multiplied by 1000 into milliseconds and shown as
        // "yyyy.MM.dd--yyyy.MM.dd".
        tvPlanContent.setText("计划单起止时间: "+ DateUtil.dateTransmitsCommon(planList.getEarningPlan().getStartAt()*1000L,"yyyy.MM.dd")+"--"+
                DateUtil.dateTransmitsCommon(finishTime*1000L,"yyyy.MM.dd"));

        //头像
        if (!((Activity)mContext).isFinishing()) {
            // The avatar is circle-cropped, and the app icon is used while loading and on error.
            Glide.with(mContext).load(planList.getExpertInfo().getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_app_round)
                            .error(R.mipmap.icon_app_round))
                    .into(imgAvatarPlan);
        }
    }

    //智能推荐的内容
    private void showAI(String contents){
        // The payload is a JSON AIInfo. When its matchInfo is null, every AI field keeps its
        // previous contents.
        AIInfo aiInfo = new Gson().fromJson(contents, new TypeToken<AIInfo>() {
        }.getType());
        if (aiInfo.getMatchInfo() != null) {
            //联赛
            tvleague.setText(aiInfo.getMatchInfo().getL_cn_abbr());
            //中
            if (aiInfo.getMatchInfo().getS_num() != null && !"".equals(aiInfo.getMatchInfo().getS_num())) {
                tvChina.setVisibility(View.VISIBLE);
                tvChina.setText(aiInfo.getMatchInfo().getS_num());
            } else {
                tvChina.setVisibility(View.GONE);
            }
            //百分比
            tvaiPercent.setText(String.valueOf(aiInfo.getAccuracy()));
            //主客队名
            tvHome.setText(aiInfo.getMatchInfo().getH_cn());
            tvAway.setText(aiInfo.getMatchInfo().getA_cn());
            //比分
            tvScore.setText(aiInfo.getMatchInfo().getScore());
            //图片
            if (aiInfo.getMatchInfo().getH_pic() == null) {
                Glide.with(mContext).load(R.mipmap.icon_app_round).into(imgHome);
            } else {
                mImageLoader.loadImage(imgHome, aiInfo.getMatchInfo().getH_pic());
            }

            if (aiInfo.getMatchInfo().getA_pic() == null) {
                Glide.with(mContext).load(R.mipmap.icon_app_round).into(imgAway);
            } else {
                mImageLoader.loadImage(imgAway, aiInfo.getMatchInfo().getA_pic());
            }
        }
    }

    //新闻的内容
    private void showNews(String _content){
        NewsInfo newsInfo=new Gson().fromJson(_content,new TypeToken<NewsInfo>(){}.getType());
        // A payload that parses to null leaves the news card showing its previous contents.
        if(newsInfo==null) return;
        tvDesc.setText(newsInfo.getDecription());
        tvNewsTitle.setText(newsInfo.getTitle());
        mImageLoader.loadImage(imgPic,newsInfo.getPhoto());
    }

    //推荐的内容
    private void showRcmd(String _rcmdinfos){
        // The payload is a JSON RcmdWrapperInfo whose user and rcmdInfos are both dereferenced
        // below.
        RcmdWrapperInfo wrapperInfo=new Gson().fromJson(_rcmdinfos,new TypeToken<RcmdWrapperInfo>(){}.getType());
        //头像
        if (!((Activity)mContext).isFinishing()) {
            Glide.with(mContext).load(wrapperInfo.getUser().getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_default_user)
                            .error(R.mipmap.icon_default_user))
                    .into(imgAvatar);
        }
        //名字
        tvName.setText(wrapperInfo.getUser().getNickName());
        tvTitle.setText(wrapperInfo.getRcmdInfos().getTitle());
        // The hit-rate row shows only above 50. A rate of exactly 50 hides it.
        if(wrapperInfo.getUser().getHitRate()>50){
            ll_percent.setVisibility(View.VISIBLE);
            tvPercent.setText(String.valueOf(wrapperInfo.getUser().getHitRate()));
        }else{
            ll_percent.setVisibility(View.GONE);
        }
        if(wrapperInfo.getRcmdInfos().isRefund()){
            imgRefound.setVisibility(View.VISIBLE);
        }else{
            imgRefound.setVisibility(View.GONE);
        }
        //布局添加
        createDoubleLayout(wrapperInfo.getRcmdInfos().getFormula(),wrapperInfo.getRcmdInfos().getSportId());
    }

    /**
     * Rebuilds the match list from the first LotteryInfo's lottery groups; any later entries are
     * not read. Each group adds one row and one divider, and the last divider is then removed.
     */
    private void createDoubleLayout(RealmList<LotteryInfo> playedList,int sportId) {
        // Cleared first because the holder is recycled; otherwise rows from earlier binds would
        // pile up.
        llPlans.removeAllViews();
        llPlans.setBackground(mContext.getResources().getDrawable(R.drawable.rect_plans));
        // An empty formula list leaves just the empty, styled container.
        if(playedList.size()==0) return;
        for (LotteryGroupInfo lotteryGroup : playedList.get(0).getLotteryGroup()) {
            // Inflated without a parent, so the row root's layout attributes are not applied and
            // addView gives it default params.
            View view = LinearLayout.inflate(mContext, R.layout.chat_match_item, null);
            llPlans.setBackground(mContext.getResources().getDrawable(R.drawable.rect_plans));
            MatchLotteryInfo matchLotteryInfo = lotteryGroup.getMatchInfo();
           // Names longer than five characters are cut to five plus "..", e.g. "Barcelona" becomes
           // "Barce..". A sportId other than 1 or 2 leaves both names as inflated.
           if(sportId==1) {
               ((TextView) view.findViewById(R.id.tv_home_name)).setText(matchLotteryInfo.getH_cn().length()<6?matchLotteryInfo.getH_cn():matchLotteryInfo.getH_cn().substring(0,5)+"..");
               ((TextView) view.findViewById(R.id.tv_away_name)).setText(matchLotteryInfo.getA_cn().length()<6?matchLotteryInfo.getA_cn():matchLotteryInfo.getA_cn().substring(0,5)+"..");
           }
           else if(sportId==2){
               // home and away are shown swapped for sport 2
               ((TextView) view.findViewById(R.id.tv_away_name)).setText(matchLotteryInfo.getH_cn().length()<6?matchLotteryInfo.getH_cn():matchLotteryInfo.getH_cn().substring(0,5)+"..");
               ((TextView) view.findViewById(R.id.tv_home_name)).setText(matchLotteryInfo.getA_cn().length()<6?matchLotteryInfo.getA_cn():matchLotteryInfo.getA_cn().substring(0,5)+"..");
           }
            ((TextView) view.findViewById(R.id.tv_score)).setText("VS");
            ImageView homegImg = view.findViewById(R.id.img_home);
            ImageView awayImg = view.findViewById(R.id.img_away);
            // A null team picture falls back to the app icon; otherwise mImageLoader loads it.
            if (matchLotteryInfo.getH_pic() == null) {
                homegImg.setImageResource(R.mipmap.icon_app_round);
            } else {
                mImageLoader.loadImage(homegImg, matchLotteryInfo.getH_pic());
            }

            if (matchLotteryInfo.getA_pic() == null) {
                awayImg.setImageResource(R.mipmap.icon_app_round);
            } else {
                mImageLoader.loadImage(awayImg, matchLotteryInfo.getA_pic());
            }
            llPlans.addView(view);
            // Each row is followed by a white divider two pixels high with 30-pixel side margins,
            // all in raw pixels. For n rows, 2n children are added, and removing the trailing
            // divider leaves 2n−1.
            View view1 = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            params.setMargins(30,0,30,0);
            view1.setBackgroundColor(Color.parseColor("#ffffff"));
            view1.setLayoutParams(params);
            llPlans.addView(view1);
        }
        // drop the trailing divider
        if (llPlans.getChildCount() > 0) llPlans.removeViewAt(llPlans.getChildCount() - 1);
    }
}
