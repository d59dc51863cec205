/*
 * Drives the account tab. It inflates and binds the layout, then wires click handlers that either
 * open a screen or send logged-out users to RegisterActivity. On every resume it redraws the
 * header from the locally stored login and then fetches the account page from the server. That
 * response fills the seven-day reward row, the unread badge, the point and coin totals and the
 * check-in panel, and it sets two flags that later click handlers read. Tapping the check-in area
 * before checking in today posts a check-in, redraws the same row from the returned streak and
 * shows a reward popup, with changeUi painting the row for both responses.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.AccountPageBean;
import com.ralrotra.soccer_android.Models.CheckInBean;
import com.ralrotra.soccer_android.Models.EmptyPost;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.UserPage.SettingActivity;
import com.ralrotra.soccer_android.UserPage.UserBaseActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.ScreenUtils;
import com.ralrotra.soccer_android.weexFix.CheckInPushPopup;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Screen state lives in the bound views plus three flags. The header is refreshed locally in
 * onResume, while the server-backed parts keep the values of the last successful response until a
 * later one arrives.
 */
public class UserNewFragment extends BaseFragment {
    /**
     * Filled with the user's point and coin totals from the account response, or with "--" when
     * that response carries no user info.
     */
    @BindView(R.id.accountJifen)
    TextView accountJifen;
    @BindView(R.id.accountBi)
    TextView accountBi;
    /**
     * Tap targets around the point and coin totals; their handlers check isShowJifen rather than
     * the stored login.
     */
    @BindView(R.id.sbpmone)
    LinearLayout sbpmone;
    @BindView(R.id.sbpmtwo)
    LinearLayout sbpmtwo;
    /**
     * Seven labels for the per-day rewards of the weekly row, filled from entries 0 to 6 of the
     * check-in settings; biSevenBi adds the coin reward of the seventh entry.
     */
    @BindView(R.id.biOne)
    TextView biOne;
    @BindView(R.id.biTwo)
    TextView biTwo;
    @BindView(R.id.biThree)
    TextView biThree;
    @BindView(R.id.biFour)
    TextView biFour;
    @BindView(R.id.biFive)
    TextView biFive;
    @BindView(R.id.biSix)
    TextView biSix;
    @BindView(R.id.biSeven)
    TextView biSeven;
    @BindView(R.id.biSevenBi)
    TextView biSevenBi;
    /**
     * Day icons and the six connectors between them; only changeUi touches them, swapping in the
     * _true images and the #FBAC09 color as the streak grows.
     */
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.imgFour)
    ImageView imgFour;
    @BindView(R.id.imgFive)
    ImageView imgFive;
    @BindView(R.id.imgSix)
    ImageView imgSix;
    @BindView(R.id.imgSeven)
    ImageView imgSeven;
    /**
     * Unread-message badge, hidden or filled from the account response.
     */
    @BindView(R.id.messagePoint)
    TextView messagePoint;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.viewThree)
    View viewThree;
    @BindView(R.id.viewFour)
    View viewFour;
    @BindView(R.id.viewFive)
    View viewFive;
    @BindView(R.id.viewSix)
    View viewSix;
    /**
     * Streak text, written only when today's check-in is done.
     */
    @BindView(R.id.qiandaoNum)
    TextView qiandaoNum;
    @BindView(R.id.userLogin)
    RelativeLayout mllUserLogin;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.showVipkuang)
    ImageView showVipkuang;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.my_red_pack)
            RelativeLayout myRedPack;
    @BindView(R.id.my_task)
            RelativeLayout myTask;
    @BindView(R.id.my_attention)           //我的关注点击
            RelativeLayout myAttention;
    @BindView(R.id.img_mine_message)
            ImageView mineMsg;

    @BindView(R.id.isVip)  //开通VIP图片
            ImageView isVip;
    @BindView(R.id.img_mine_setting)   //设置
            ImageView imgSetting;
    @BindView(R.id.rl_about_us)  //关于我们的点击
            RelativeLayout rlAboutUs;
    /**
     * Kept in a field so the popup's own click listener can dismiss it when a button is pressed;
     * each successful check-in replaces it with a new instance.
     */
    CheckInPushPopup popupWindow;
    @BindView(R.id.imgSex)
    ImageView imgSex;
    @BindView(R.id.gotoRecharge)
    TextView gotoRecharge;
    /**
     * qiandaoRLOne is shown before today's check-in and qiandaoRLTwo after it; each response
     * leaves exactly one of them visible.
     */
    @BindView(R.id.qiandaoRLTwo)
    RelativeLayout qiandaoRLTwo;
    @BindView(R.id.qiandaoRLOne)
    RelativeLayout qiandaoRLOne;
    @BindView(R.id.qiandaoclikeImg)
    RelativeLayout qiandaoclikeImg;
    @BindView(R.id.rl_look_his)
    RelativeLayout rlLookHis;
    @BindView(R.id.buy_list)
    RelativeLayout buyList;
    @BindView(R.id.usernewright)
    ImageView usernewright;
    /**
     * True when the date saved under bindPhone differs from today's MM-dd, which lets onResume
     * offer the phone-binding dialog.
     */
    private boolean isBind = false;
    /**
     * Mirrors the server's today-check-in flag and is set true after a successful check-in post,
     * so a later tap opens MyTaskActivity instead of posting again.
     */
    boolean isTodyCheckIn = false;
    /**
     * True only while the latest account response carried user info, and it gates the point and
     * coin taps. It starts false, so taps before the first response go to RegisterActivity.
     */
    private boolean isShowJifen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenUtils.adaptScreen4VerticalSlide(getActivity(), 375);
        // The root is stored in the inherited view field, through which the check-in popup later
        // finds its anchor.
        view = inflater.inflate(R.layout.fragment_user_new, container, false);
        // Binding must come before initView, because every listener set there is attached to a
        // bound field.
        ButterKnife.bind(this, view);
        // Only listeners are set here; data loading happens in onResume, which follows on each
        // visit.
        initView();
        return view;
    }

    private void initNetwork() {
        // onResponse receives the parsed AccountPageBean and fills the screen; onErrors is empty,
        // so a failed request leaves the earlier values in place.
        AccountObservable<AccountPageBean> observable = new AccountObservable<AccountPageBean>(getContext()) {
            @Override
            protected void onResponse(AccountPageBean bean) {
                // The row has seven slots read by fixed index, so this list must hold at least
                // seven entries; entry 6 supplies both the last point label and the coin label.
                List<AccountPageBean.CheckinInfoBean.CheckinSettingBean> list = bean.getCheckin_info().getCheckin_setting();

                biOne.setText(String.valueOf(list.get(0).getSetting().getPoint()));
                biTwo.setText(String.valueOf(list.get(1).getSetting().getPoint()));
                biThree.setText(String.valueOf(list.get(2).getSetting().getPoint()));
                biFour.setText(String.valueOf(list.get(3).getSetting().getPoint()));
                biFive.setText(String.valueOf(list.get(4).getSetting().getPoint()));
                biSix.setText(String.valueOf(list.get(5).getSetting().getPoint()));
                biSeven.setText(String.valueOf(list.get(6).getSetting().getPoint()));
                biSevenBi.setText("+" + String.valueOf(list.get(6).getSetting().getCoin()) + "追球币");
                // Paints the row from the server's streak; for example, a continue_checkin of 3
                // lights days one to three.
                changeUi(bean.getCheckin_info().getContinue_checkin());
                isTodyCheckIn = bean.getCheckin_info().isIs_today_checkin();
                // An empty string hides the badge; any other text, including "0", is shown as it
                // comes.
                if ("".equals(bean.getNot_read_message_count())) {
                    messagePoint.setVisibility(View.INVISIBLE);
                } else {
                    messagePoint.setVisibility(View.VISIBLE);
                    messagePoint.setText(bean.getNot_read_message_count());
                }
                // Missing user info is handled like a logout: both totals become --, and
                // isShowJifen goes false so the two total taps lead to registration.
                if (bean.getUser_info() != null) {
                    // This branch only turns the VIP frame on; the logged-out branch of onResume
                    // is what hides it and restores the open-VIP image.
                    if (bean.getUser_info().getVip_info().isIs_vip()) {
                        isVip.setBackgroundResource(R.mipmap.look_vip);
                        showVipkuang.setVisibility(View.VISIBLE);
                    }
                    tvSubTitle.setText(bean.getUser_info().getDesc());
                    isShowJifen = true;
                    accountJifen.setText(String.valueOf(bean.getUser_info().getPoint()));
                    accountBi.setText(String.valueOf(bean.getUser_info().getCoin()));
                    // A sex value of 2 picks the girl icon; every other value falls back to boy.
                    if (bean.getUser_info().getSex() == 2) {
                        imgSex.setImageResource(R.mipmap.girl);
                    } else {
                        imgSex.setImageResource(R.mipmap.boy);
                    }
                } else {
                    accountJifen.setText("--");
                    accountBi.setText("--");
                    isShowJifen = false;
                }
                // The two check-in panels swap on today's flag, and the streak text is written
                // only in the checked-in case.
                if (bean.getCheckin_info().isIs_today_checkin()) {
                    qiandaoRLOne.setVisibility(View.GONE);
                    qiandaoRLTwo.setVisibility(View.VISIBLE);
                    qiandaoNum.setText("已连续签到" + bean.getCheckin_info().getContinue_checkin() + "天");
                } else {
                    qiandaoRLOne.setVisibility(View.VISIBLE);
                    qiandaoRLTwo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        // Builds the account request and subscribes; the result arrives through the callbacks
        // above.
        observable.excuteRxJava(observable.getAccountPage());
    }

    private void initView() {
        // Open to everyone with no login check; WeexActivity picks its page from the js extra, and
        // this one also passes a version extra.
        rlAboutUs.setOnClickListener(view -> {   //关于我们
            Intent intent = new Intent(getContext(), WeexActivity.class);
            intent.putExtra("js", "aboutus.js");
            intent.putExtra("version", "61");
            startActivity(intent);
        });
        // Follows the last account response through isShowJifen instead of UserManager, so the
        // gate matches what the server returned.
        sbpmone.setOnClickListener(view -> {
            if (isShowJifen) {
                Intent intent = new Intent(getContext(), MyTaskActivity.class);
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        sbpmtwo.setOnClickListener(view -> {    //追球币点击
            if (isShowJifen) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "walletPage.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // This handler and most of those below share one pattern: when UserManager reports a
        // login, open the target, otherwise redirect to RegisterActivity.
        myTask.setOnClickListener(view -> {   //我的任务
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), MyTaskActivity.class);
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        myAttention.setOnClickListener(view -> {   //我的关注
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "followlist.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        mineMsg.setOnClickListener(view -> {  //消息中心
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "messageCenter.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // Opens the native BrowseRecordActivity instead of a WeexActivity page.
        rlLookHis.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), BrowseRecordActivity.class);
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        buyList.setOnClickListener(view -> {
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "purchaseHistory.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // Opens the same recharge.js page as gotoRecharge, adding a fromweex extra of 0.
        myRedPack.setOnClickListener(view -> {  //我的红包
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                intent.putExtra("fromweex", "0");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // The avatar-and-name block opens UserBaseActivity with user_center set to detail.
        mllUserLogin.setOnClickListener(view -> {   //头像和名字的点击事件
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), UserBaseActivity.class);
                intent.putExtra("user_center", "detail");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        gotoRecharge.setOnClickListener(view -> {   //充值追球币
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "recharge.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        isVip.setOnClickListener(view -> {   //开通会员
            if (UserManager.getInstance().isUserLogin()) {
                Intent intent = new Intent(getContext(), WeexActivity.class);
                intent.putExtra("js", "managerpage.js");
                startActivity(intent);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // There are three outcomes: a logged-out user goes to registration, a user already checked
        // in today opens MyTaskActivity, and otherwise a check-in is posted with an EmptyPost
        // body.
        qiandaoclikeImg.setOnClickListener(view -> {  //签到
            if (UserManager.getInstance().isUserLogin()) {
                if (isTodyCheckIn) {
                    Intent intent = new Intent(getContext(), MyTaskActivity.class);
                    startActivity(intent);
                } else {
                    AccountObservable<CheckInBean> observable = new AccountObservable<CheckInBean>(getContext()) {
                        @Override
                        protected void onResponse(CheckInBean bean) {
                            // Set first, so any tap after a success skips the post.
                            isTodyCheckIn = true;
                            Toasty.success(getContext(), "签到成功", Toast.LENGTH_SHORT).show();
                            // Redraws from the streak the server returns for this check-in, not
                            // from the value loaded earlier.
                            changeUi(bean.getContinue_checkin());
                            qiandaoRLOne.setVisibility(View.GONE);
                            qiandaoRLTwo.setVisibility(View.VISIBLE);
                            qiandaoNum.setText("已连续签到" + bean.getContinue_checkin() + "天");
                            // In the popup, gotoTask opens MyTaskActivity and closes the popup,
                            // while btnCancel only closes it.
                            popupWindow = new CheckInPushPopup(getActivity(), clickView -> {
                                switch (clickView.getId()) {
                                    case R.id.gotoTask:
                                        Intent intent = new Intent(getContext(), MyTaskActivity.class);
                                        context.startActivity(intent);
                                        popupWindow.dismiss();
                                        break;
                                    case R.id.btnCancel:
                                        popupWindow.dismiss();
                                        break;
                                }
                            });
                            // The this-time reward fills the first two labels and the weekly
                            // totals fill the last two, each with its unit text appended.
                            popupWindow.setAddPointTitle("恭喜获得" + bean.getPopup_reward_info().getThis_time_reward().getPoint() + "积分");
                            popupWindow.setAddPoint("+" + bean.getPopup_reward_info().getThis_time_reward().getPoint() + "积分");
                            popupWindow.setTotalPoint(bean.getPopup_reward_info().getTotal_week_reward().getPoint() + "积分");
                            popupWindow.setTotalCoin(bean.getPopup_reward_info().getTotal_week_reward().getCoin() + "追球币");
                            // The popup is anchored through the fragment's root view and centered
                            // with no offset.
                            popupWindow.showAtLocation((View) UserNewFragment.this.view.findViewById(R.id.qiandaoclikeImg), Gravity.CENTER, 0, 0);
                        }

                        @Override
                        protected void onErrors(Throwable e) {
                        }
                    };
                    // Errors are ignored, so isTodyCheckIn stays false and the next tap posts
                    // again.
                    observable.excuteRxJava(observable.postCheckIn(new EmptyPost()));
                }
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
        // Settings follows the same login check but goes through IntentUtil instead of building an
        // Intent.
        imgSetting.setOnClickListener(view -> {   //设置
            if (UserManager.getInstance().isUserLogin()) {
                IntentUtil.redirectToNextActivity(getContext(), SettingActivity.class);
            } else {
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Today's month and day, for example 03-15, compared with the date saved under bindPhone
        // in the app preferences.
        String stringData = TimeUtils.getNowString(new SimpleDateFormat("MM-dd"));
        String bindPhone = SPUtils.getInstance("app").getString("bindPhone", "");
        // For example, cancelling the dialog on 03-15 saves 03-15, so later resumes that day give
        // isBind false; on 03-16 the strings differ and isBind is true again.
        if (!stringData.equals(bindPhone)) {
            isBind = true;
        } else {
            isBind = false;
        }
        // The header comes from the locally stored user, so it appears before the account response
        // returns.
        if (UserManager.getInstance().isUserLogin()) {
            UserInfo info = UserManager.getInstance().getCurrentLoginUser();
            LogUtils.dTag("img", info.getAvatar());
            // The avatar is cropped to a circle, and the default user icon shows while loading and
            // on failure.
            Glide.with(getContext())
                    .load(info.getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_default_user)
                            .error(R.mipmap.icon_default_user))
                    .into(imgAvatar);
            tvUsername.setText(info.getNickName());
            // The prompt appears only for a logged-in user with no phone number who has not
            // cancelled it today.
            if (info.getPhoneNumber() == null && isBind) {
                // Only Cancel saves today's date; Confirm opens the phone page of UserBaseActivity
                // without saving, so the prompt shows again on the next resume while the number is
                // still missing.
                new MaterialDialog.Builder(getContext()).title("登录成功").content("现在就去绑定手机").positiveText("确定").positiveColor(getContext().getResources().getColor(R.color.red_e31010)).negativeText("取消").onNegative((dialog, which) -> {
                    dialog.dismiss();
                    SPUtils.getInstance("app").put("bindPhone", TimeUtils.getNowString(new SimpleDateFormat("MM-dd")));
                }).onPositive((dialog, which) -> IntentUtil.redirectToNextActivity(getContext(), UserBaseActivity.class, "user_center", "phone")).show();
            }

            usernewright.setVisibility(View.VISIBLE);
        } else {
            // The logged-out branch resets the header and what the account response may have set
            // for a user: the sex icon, the VIP frame and the open-VIP image.
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_user)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imgAvatar);
            tvSubTitle.setText("快去登录/注册使用更多功能吧");
            tvUsername.setText("还未登录");
            tvSubTitle.setVisibility(View.VISIBLE);
            imgSex.setVisibility(View.GONE);
            showVipkuang.setVisibility(View.GONE);
            isVip.setBackgroundResource(R.mipmap.open_vip);

            usernewright.setVisibility(View.GONE);
        }
        // Called on every resume, so account data is fetched again each time the fragment returns;
        // it runs after the header is set, so response values overwrite it when they arrive.
        initNetwork();
    }

    /**
     * Paints the streak row for i consecutive days. For i = 4, days one to four get their _true
     * images, connectors one to three turn #FBAC09, connectors four to six are set to #ffe9e9e9,
     * and the seventh day keeps the plain gift box. A value outside 0 to 7 matches no case and
     * leaves the row as it was.
     */
    public void changeUi(int i) {
        switch (i) {
            // Cases 0 and 1 differ only in the first icon, because no connector lights until a
            // second day is done.
            case 0:
                imgOne.setBackgroundResource(R.mipmap.qd_one);
                viewOne.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two);
                viewTwo.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgThree.setBackgroundResource(R.mipmap.qd_three);
                viewThree.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFour.setBackgroundResource(R.mipmap.qd_four);
                viewFour.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFive.setBackgroundResource(R.mipmap.qd_five);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 1:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two);
                viewTwo.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgThree.setBackgroundResource(R.mipmap.qd_three);
                viewThree.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFour.setBackgroundResource(R.mipmap.qd_four);
                viewFour.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFive.setBackgroundResource(R.mipmap.qd_five);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 2:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgThree.setBackgroundResource(R.mipmap.qd_three);
                viewThree.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFour.setBackgroundResource(R.mipmap.qd_four);
                viewFour.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFive.setBackgroundResource(R.mipmap.qd_five);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 3:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgThree.setBackgroundResource(R.mipmap.qd_three_true);
                imgFour.setBackgroundResource(R.mipmap.qd_four);
                viewFour.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFive.setBackgroundResource(R.mipmap.qd_five);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 4:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgThree.setBackgroundResource(R.mipmap.qd_three_true);
                viewThree.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFour.setBackgroundResource(R.mipmap.qd_four_true);
                viewFour.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgFive.setBackgroundResource(R.mipmap.qd_five);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 5:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgThree.setBackgroundResource(R.mipmap.qd_three_true);
                viewThree.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFour.setBackgroundResource(R.mipmap.qd_four_true);
                viewFour.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFive.setBackgroundResource(R.mipmap.qd_five_true);
                viewFive.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSix.setBackgroundResource(R.mipmap.qd_six);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            case 6:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgThree.setBackgroundResource(R.mipmap.qd_three_true);
                viewThree.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFour.setBackgroundResource(R.mipmap.qd_four_true);
                viewFour.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFive.setBackgroundResource(R.mipmap.qd_five_true);
                viewFive.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgSix.setBackgroundResource(R.mipmap.qd_six_true);
                viewSix.setBackgroundColor(Color.parseColor("#ffe9e9e9"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box);
                break;
            // At seven days every icon and connector is lit, and only here does the gift box
            // switch to its _true image.
            case 7:
                imgOne.setBackgroundResource(R.mipmap.qd_one_true);
                viewOne.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgTwo.setBackgroundResource(R.mipmap.qd_two_true);
                viewTwo.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgThree.setBackgroundResource(R.mipmap.qd_three_true);
                viewThree.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFour.setBackgroundResource(R.mipmap.qd_four_true);
                viewFour.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgFive.setBackgroundResource(R.mipmap.qd_five_true);
                viewFive.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgSix.setBackgroundResource(R.mipmap.qd_six_true);
                viewSix.setBackgroundColor(Color.parseColor("#FBAC09"));
                imgSeven.setBackgroundResource(R.mipmap.qd_gift_box_true);
                break;
        }
    }
}
