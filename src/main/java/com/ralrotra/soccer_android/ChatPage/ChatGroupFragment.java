/*
 * Drives the chat tab. Each time the tab is shown, refresh either clears the lists (logged out) or
 * starts a chain. initChat fetches the official chat room, then loginIM logs in to IM unless this
 * uid already is. afterIMLogin then joins the room, and loadGroups fetches the joined and square
 * lists. loadGroups refills the two final RealmLists in place, reads each group's unread count and
 * last message from its IM conversation, and may offer the first-run picker. Every network
 * callback checks isAdded, because a response can arrive after the fragment has left its activity.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.ChatRoomInfo;
import com.ralrotra.soccer_android.Models.DeleteEvent;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.Models.GroupListInfo;
import com.ralrotra.soccer_android.Models.GroupPost;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.BusinessException;
import com.ralrotra.soccer_android.Network.ChatObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.TIM.MyTIMManager;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.NetworkErrorUtil;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.GroupAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.GroupSquareAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.CannotEnterPopupWindow;
import com.ralrotra.soccer_android.Widget.CustomView.SelectGroupPopupWindow;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import es.dmoral.toasty.Toasty;
import io.realm.RealmList;

/**
 * The chat tab of HomeActivity: the user's chat groups (the official chat room first, then the
 * groups joined) and the group square to join more. Logged out, it shows a login prompt instead.
 * A user without groups is offered SelectGroupPopupWindow once. Everything is reloaded each time
 * the page is shown, and when the user quits a group (DeleteEvent).
 */
public class ChatGroupFragment extends BaseFragment {

    private static final String TAG = "ChatGroup";
    /** Preference key (+ uid): the first-run group picker was offered to this user. */
    private static final String PICKER_SHOWN = "chat_group_picker_";

    /**
     * Final, and only ever cleared and refilled, never reassigned; when a chat room exists it is
     * always the first entry.
     */
    private final RealmList<GroupInfo> myGroups = new RealmList<>();
    private final RealmList<GroupInfo> squareGroups = new RealmList<>();
    private View llLogin;
    private View svGroups;
    private GroupAdapter myAdapter;
    private GroupSquareAdapter squareAdapter;
    /**
     * Rebuilt on each initChat response; null when that response had no room ID, while a failed
     * request leaves the previous value.
     */
    private GroupInfo chatRoom;
    /**
     * Kept so offerPicker does not open a second picker while one is showing.
     */
    private SelectGroupPopupWindow picker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not only while visible, so quitting a group
        // reloads the lists even while the tab is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** ChatSettingActivity quit a group: the lists, read again, no longer hold it as joined. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupQuit(DeleteEvent event) {
        loadGroups();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_group, container, false);
        llLogin = view.findViewById(R.id.ll_chat_login);
        svGroups = view.findViewById(R.id.sv_chat_groups);
        view.findViewById(R.id.btn_chat_login).setOnClickListener(v ->
                IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class));

        // A click opens the group at the tapped position of myGroups, so rows must follow the list
        // order.
        myAdapter = new GroupAdapter(myGroups, (v, position) -> openChat(myGroups.get(position))) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // A group without messages has no time to show.
                if (position < myGroups.size()) {
                    holder.itemView.findViewById(R.id.tv_last_msg_time).setVisibility(
                            myGroups.get(position).getTimeStamp() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        };
        squareAdapter = new GroupSquareAdapter(squareGroups);
        squareAdapter.setOnJoinGroup(position -> {
            GroupInfo info = squareGroups.get(position);
            // Groups already joined open their chat; the others are joined first and then show up
            // as joined after loadGroups.
            if (info.isJoined()) {
                openChat(info);
            } else {
                join(info.getGroupId());
            }
        });
        setList(R.id.rv_my_groups, myAdapter);
        setList(R.id.rv_group_square, squareAdapter);
        return view;
    }

    private void setList(int id, BaseAdapter<GroupInfo, ?> adapter) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setNestedScrollingEnabled(false);
        // The footer row is hidden for both lists.
        adapter.isFooterVisible(false);
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the tab is hidden behind another, so it refreshes only when
        // visible; onHiddenChanged covers switching to this tab.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // The first call may read the stored user from preferences.
        boolean login = UserManager.getInstance().isUserLogin();
        llLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        svGroups.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            initChat();
        } else {
            // When logged out, both lists are emptied so a later login does not briefly show the
            // previous user's groups.
            myGroups.clear();
            squareGroups.clear();
            myAdapter.notifyDataSetChanged();
            squareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the official chat room, logs in to IM, then loads the lists.
     */
    private void initChat() {
        // Success and error both go on to loginIM, so the lists load even without a chat room.
        ChatObservable<ChatRoomInfo> observable = new ChatObservable<ChatRoomInfo>(getActivity()) {
            @Override
            protected void onResponse(ChatRoomInfo info) {
                chatRoom = null;
                // A missing or empty room ID leaves chatRoom null, so the room is neither joined
                // nor listed.
                if (info != null && info.getChatRoomID() != null && !"".equals(info.getChatRoomID())) {
                    chatRoom = new GroupInfo();
                    chatRoom.setGroupId(info.getChatRoomID());
                    chatRoom.setGroupName("官方聊天室");
                    chatRoom.setcType("ChatRoom");
                }
                loginIM();
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d(TAG, "initChat: " + handleError(e));
                loginIM();
            }
        };
        observable.excuteRxJava(observable.initChat());
    }

    /**
     * Logs the user in to IM with uid and imToken (once per user), joins the chat room, then
     * loads the lists whatever the outcome.
     */
    private void loginIM() {
        UserInfo user = UserManager.getInstance().getCurrentLoginUser();
        // Stops when the fragment is detached, since the getContext() calls below would then
        // return null.
        if (!isAdded() || user == null) {
            return;
        }
        // Already logged in to IM as this uid, as when the user returns to the tab: init and login
        // are skipped. A different IM user leads to a fresh login.
        if (user.getUid().equals(TIMManager.getInstance().getLoginUser())) {
            afterIMLogin();
            return;
        }
        TIMManager.getInstance().init(getContext().getApplicationContext(), MyTIMManager.getInstance().sdkConfig);
        MyTIMManager.getInstance().loginWithDefaultConfig(user.getUid(), user.getImToken(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "IM login: " + code + " " + desc);
                // A failed IM login still loads the server lists.
                loadGroups();
            }

            @Override
            public void onSuccess() {
                // Set only on success; an error leaves the flag as it was.
                MyTIMManager.IM_CONNECTED = true;
                afterIMLogin();
            }
        });
    }

    private void afterIMLogin() {
        if (chatRoom != null) {
            // The join result is only logged; the room is listed whether or not the join worked.
            MyTIMManager.getInstance().joinGroup(chatRoom.getGroupId(), "", logCallBack("join chat room"));
        }
        loadGroups();
    }

    private void loadGroups() {
        if (!isAdded()) {
            return;
        }
        ChatObservable<GroupListInfo> observable = new ChatObservable<GroupListInfo>(getActivity()) {
            @Override
            protected void onResponse(GroupListInfo info) {
                if (!isAdded()) {
                    return;
                }
                // Order is the chat room first, then the joined groups from the server; the square
                // list is rebuilt separately.
                myGroups.clear();
                if (chatRoom != null) {
                    myGroups.add(chatRoom);
                }
                if (info.getChatgroupList() != null) {
                    myGroups.addAll(info.getChatgroupList());
                }
                squareGroups.clear();
                if (info.getGroupList() != null) {
                    squareGroups.addAll(info.getGroupList());
                }
                // Unread counts are set before the notify below; last messages arrive later, each
                // through its own callback.
                for (GroupInfo group : myGroups) {
                    readConversation(group);
                }
                myAdapter.notifyDataSetChanged();
                squareAdapter.notifyDataSetChanged();
                // The check uses the server's joined list alone, so a user whose only entry is the
                // chat room is still offered the picker.
                if (info.getChatgroupList() == null || info.getChatgroupList().isEmpty()) {
                    offerPicker();
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                if (isAdded()) {
                    Toasty.error(getContext(), handleError(e)).show();
                }
            }
        };
        observable.excuteRxJava(observable.getGroupSquare());
    }

    /**
     * Unread count, last message and its time from the group's IM conversation.
     */
    private void readConversation(GroupInfo group) {
        TIMConversationExt conversation = new TIMConversationExt(
                TIMManager.getInstance().getConversation(TIMConversationType.Group, group.getGroupId()));
        // Read synchronously from the local conversation, so the count is in place before
        // loadGroups notifies the adapter.
        group.setUnReadNum(conversation.getUnreadMessageNum());
        // Asks for one message with no anchor message, which yields the latest one.
        conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // loadGroups may have cleared and refilled the list since this request was made;
                // the contains check skips a stale group, so indexOf never returns -1 here.
                if (messages.isEmpty() || !myGroups.contains(group)) {
                    return;
                }
                group.setLastTxt(summary(messages.get(0)));
                group.setTimeStamp(messages.get(0).timestamp());
                // Redraws only that row, which also lets the bind override show the time once it
                // is above 0.
                myAdapter.notifyItemChanged(myGroups.indexOf(group));
            }
        });
    }

    /**
     * Only the first element is looked at, so a message with no elements or of another type shows
     * "[消息]"; an image message gives "[图片]".
     */
    private static String summary(TIMMessage message) {
        TIMElem elem = message.getElementCount() > 0 ? message.getElement(0) : null;
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMImageElem) {
            return "[图片]";
        } else if (elem instanceof TIMSoundElem) {
            return "[语音]";
        }
        return "[消息]";
    }

    /**
     * Once per user: a user without groups picks some of the groups not joined yet.
     */
    private void offerPicker() {
        UserInfo user = UserManager.getInstance().getCurrentLoginUser();
        if (user == null) {
            return;
        }
        // One key per account, for example uid "42" gives "chat_group_picker_42", so each user on
        // this device is offered the picker once.
        String key = PICKER_SHOWN + user.getUid();
        if (PrefsHelper.getBool(getContext(), key, false) || (picker != null && picker.isShowing())) {
            return;
        }
        ChatObservable<GroupListInfo> observable = new ChatObservable<GroupListInfo>(getActivity()) {
            @Override
            protected void onResponse(GroupListInfo info) {
                // The flag is written only when a picker is actually shown; a hidden tab, a
                // detached fragment or an empty list leave it unset, so the next load tries again.
                if (!isAdded() || isHidden() || info.getGroupList() == null || info.getGroupList().isEmpty()) {
                    return;
                }
                PrefsHelper.setBool(getContext(), key, true);
                picker = new SelectGroupPopupWindow(getActivity(), info.getGroupList());
                // Each chosen group is joined with its own request, and each success reloads the
                // lists, so picking three groups reloads them three times.
                picker.setListener(groups -> {
                    for (GroupInfo group : groups) {
                        join(group.getGroupId());
                    }
                });
                picker.showAtLocation((View) view, Gravity.CENTER, 0, 0);
            }

            @Override
            protected void onErrors(Throwable e) {
                Log.d(TAG, "unjoined groups: " + handleError(e));
            }
        };
        observable.excuteRxJava(observable.getNotInGroup(1));
    }

    /**
     * Joins on the server, then in IM, and reloads the lists. A group the user may not join
     * (120005, e.g. members only) shows the server's hint.
     */
    private void join(String groupId) {
        ChatObservable<Object> observable = new ChatObservable<Object>(getActivity()) {
            @Override
            protected void onResponse(Object o) {
                // The IM join runs even after the fragment has left its activity; only the toast
                // and the reload need it attached.
                MyTIMManager.getInstance().joinGroup(groupId, "", logCallBack("join " + groupId));
                if (isAdded()) {
                    Toasty.success(getContext(), "加入成功").show();
                    loadGroups();
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                if (!isAdded()) {
                    return;
                }
                // The error code is turned into a string with String.valueOf before it is compared
                // with NOT_ALLOWED_JOIN_GROUP.
                if (e instanceof BusinessException
                        && NetworkErrorUtil.NOT_ALLOWED_JOIN_GROUP.equals(String.valueOf(((BusinessException) e).getErrorCode()))) {
                    showCannotEnter(handleError(e));
                } else {
                    Toasty.error(getContext(), handleError(e)).show();
                }
            }
        };
        observable.excuteRxJava(observable.joinGroup(new GroupPost(groupId)));
    }

    /** The hint lies over the page for 2 s; it takes no touches, so it closes itself. */
    private void showCannotEnter(String hint) {
        CannotEnterPopupWindow popup = new CannotEnterPopupWindow(getActivity(), hint);
        popup.showAtLocation((View) view, Gravity.CENTER, 0, 0);
        // After 2000 ms the popup is closed only if it is still showing and the fragment is still
        // attached.
        view.postDelayed(() -> {
            if (popup.isShowing() && isAdded()) {
                popup.dismiss();
            }
        }, 2000);
    }

    private void openChat(GroupInfo info) {
        Intent intent = new Intent(getContext(), IMChatActivity.class);
        // type is "ChatRoom" for the official room, otherwise the server's cType for the group.
        intent.putExtra("type", info.getcType());
        intent.putExtra("groupid", info.getGroupId());
        intent.putExtra("groupname", info.getGroupName());
        startActivity(intent);
    }

    /**
     * Used for IM joins whose outcome is only written to the log.
     */
    private static TIMCallBack logCallBack(String what) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, what + ": " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, what + ": ok");
            }
        };
    }
}
