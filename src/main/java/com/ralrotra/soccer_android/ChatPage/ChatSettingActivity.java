/*
 * Shows the settings screen for one IM group whose id arrives in the launching intent: a grid of
 * member avatars and nicknames, the group's name, avatar and introduction, and a button to leave
 * the group. initView wires everything at creation and starts three asynchronous SDK requests. The
 * member display is a chained request that lists member ids and then fetches their profiles into
 * the adapter's list. When the group has 15 or more members, only 14 are shown plus a count tile,
 * and tapping the tile swaps in the full list. Leaving the group posts a DeleteEvent and, two
 * seconds later through the handler, opens HomeActivity.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.Models.DeleteEvent;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DialogUtil;
import com.ralrotra.soccer_android.Widget.Adapters.GroupMemberAdapter;

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingActivity extends BasicActivity {
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.img_group_avatar)
    ImageView imgGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_intro)
    TextView tvGroupIntro;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_get_more)
    TextView tvGetMore;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;

    /**
     * The adapter reads userlist directly, so every change to that list must be followed by
     * notifyDataSetChanged to reach the grid.
     */
    GroupMemberAdapter adapter;
    String publicGroupID;
    /**
     * Backing list of the grid; it holds either all members or, for large groups, only the first
     * 14 until the count tile is tapped.
     */
    RealmList<UserInfo> userlist = new RealmList<>();
    /**
     * Full member list, filled only in the 15-or-more branch and copied into userlist by the count
     * tile's click.
     */
    RealmList<UserInfo> wholeList = new RealmList<>();
    /**
     * Five columns per row, the same figure the count tile's sizing divides the grid width by.
     */
    private GridLayoutManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The group id from the "groupid" extra is used by every request below and by the quit
        // action.
        publicGroupID = getIntent().getExtras().getString("groupid");
        // Item clicks are ignored.
        adapter = new GroupMemberAdapter(userlist, (view, position) -> {
        });
        manager = new GridLayoutManager(this,5);
        rvMember.setAdapter(adapter);
        rvMember.setLayoutManager(manager);
        adapter.isFooterVisible(false);
        rvMember.setNestedScrollingEnabled(false);
        // Member ids come first because the member query carries only user ids; nicknames and
        // avatars need the second, profile request.
        TIMGroupManagerExt.getInstance().getGroupMembers(publicGroupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d("ChatSetting","group member error==="+code+desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                List<String> selList = new ArrayList<>();
                for(TIMGroupMemberInfo info : timGroupMemberInfos){
                    selList.add(info.getUser());
                }
                TIMFriendshipManager.getInstance().getUsersProfile(selList, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d("ChatSetting","group ava error==="+i+s);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        // With 12 profiles, all 12 are shown and the tile is hidden. With 20, 14
                        // avatars go into userlist, wholeList gets all 20 and the tile reads 共20人,
                        // filling what would be the 15th cell of three rows of five.
                        if (timUserProfiles.size()<15) {
                            //Iterate through the entire group and display the entire group when the pull up of the grid view shows that
                            tvGetMore.setVisibility(View.GONE);
                            for (TIMUserProfile profile : timUserProfiles){
                                UserInfo info = new UserInfo();
                                info.setAvatar(profile.getFaceUrl());
                                info.setNickName(profile.getNickName());
                                userlist.add(info);
                                adapter.notifyDataSetChanged();
                            }

                        }else {
                            //群人数超过最大展示指定人数, 下面3重新分别是：1.取前14个用以显示；2.取全组用以显示；3.计算gridview实际高度，设置按钮显示位置

                            // 1
                            for (TIMUserProfile profile : timUserProfiles.subList(0,14)){
                                UserInfo info = new UserInfo();
                                info.setAvatar(profile.getFaceUrl());
                                info.setNickName(profile.getNickName());
                                userlist.add(info);
                                adapter.notifyDataSetChanged();
                            }

                            // 2
                            for (TIMUserProfile profile : timUserProfiles){
                                UserInfo info = new UserInfo();
                                info.setAvatar(profile.getFaceUrl());
                                info.setNickName(profile.getNickName());
                                wholeList.add(info);
                            }

                            // 3
                            tvGetMore.setText("共"+wholeList.size()+"人");
                            // Deferred with post so it runs after the RecyclerView has been laid
                            // out; before that, getHeight and getWidth would be zero.
                            rvMember.post(() -> {
                                int gridViewHeight = rvMember.getHeight();
                                int gridViewWidth = rvMember.getWidth();
                                // The tile is sized to one grid cell. The first LayoutParams
                                // argument, width divided by 5, becomes its width, and the second,
                                // height divided by 3, its height. A 1000 by 600 grid therefore
                                // gives a 200 by 200 tile. These RelativeLayout params require the
                                // tile's parent to be a RelativeLayout.
                                int columnWidth = gridViewHeight/3;
                                int columnHeight = gridViewWidth/5;
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(columnHeight,columnWidth);
                                // Bottom-right alignment places the tile in the empty 15th slot
                                // after the 14 avatars.
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParams.rightMargin = 15;
                                tvGetMore.setGravity(Gravity.CENTER);
                                tvGetMore.setLayoutParams(layoutParams);
                            });
                        }
                    }
                });
            }
        });

        // 取全部用以显示
        tvGetMore.setOnClickListener(v -> {
            tvGetMore.setVisibility(View.GONE);
            userlist.clear();
            userlist.addAll(wholeList);
            adapter.notifyDataSetChanged();
        });

        List<String> selList = new ArrayList<>();
        selList.add(publicGroupID);
        // Only one id is requested, so the first entry of the result is that group.
        TIMGroupManagerExt.getInstance().getGroupDetailInfo(selList, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                TIMGroupDetailInfo info = timGroupDetailInfos.get(0);
                // Glide is started only while the activity is not finishing, while the text fields
                // are set regardless. The avatar falls back to the default user icon during
                // loading and on error.
                if (!isFinishing()) {
                    Glide.with(ChatSettingActivity.this).load(info.getFaceUrl()).apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_user)
                            .error(R.mipmap.icon_default_user)).into(imgGroup);
                }
                tvGroupName.setText(info.getGroupName());
                tvGroupTitle.setText(info.getGroupName());
                tvGroupIntro.setText(info.getGroupIntroduction());
            }
        });
        // Quitting shows a loading dialog that stays until one of the two callbacks ends it.
        btnDelete.setOnClickListener(v -> {
            DialogUtil.showLoading(ChatSettingActivity.this,"",false);
            TIMGroupManager.getInstance().quitGroup(publicGroupID, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    DialogUtil.hideLoading();
                    Toasty.info(ChatSettingActivity.this,"操作失败").show();
                }

                @Override
                public void onSuccess() {
                    // The event goes out at once so subscribers can drop the group. The handler
                    // message then closes the dialog, shows a toast and opens the home screen two
                    // seconds later.
                    handler.sendEmptyMessageDelayed(0,2*1000);
                    EventBus.getDefault().post(new DeleteEvent(publicGroupID));
                }
            });
        });
        List<String> selsList = new ArrayList<>();
        selsList.add(publicGroupID);
        // This second detail request only decides the quit button, hiding it for groups of type
        // ChatRoom.
        TIMGroupManagerExt.getInstance().getGroupDetailInfo(selsList, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.d("ChatSetting","default: "+i+s);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                if ("ChatRoom".equals(timGroupDetailInfos.get(0).getGroupType())){
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Created along with the activity, so this Handler uses the main thread's Looper and its code
     * may touch views. Any message, whatever its what value, runs the same steps.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DialogUtil.hideLoading();
            Toasty.info(ChatSettingActivity.this, "你已经退出该群").show();
            Intent intent = new Intent(ChatSettingActivity.this,HomeActivity.class);
            intent.putExtra("rcmdlist",2);
            startActivity(intent);
        }
    };
}
