/*
 * Loads the user's groups into a checkable list, then sends to every checked group in one batch
 * and closes when the last send reports back. onCreate reads the extras and wires the list, and
 * getGroups fills groups. send counts the batch into pending and starts one send per group; each
 * callback calls sent, which counts down and reports only once. failed and sentToCurrent are
 * shared by those callbacks and decide the toast and whether a result goes back.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.Models.GroupListInfo;
import com.ralrotra.soccer_android.Network.ChatObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.TIM.MyTIMManager;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Widget.Adapters.ShareChatAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import io.realm.RealmList;

/**
 * Picks one or more of the user's chat groups and sends them a shared card or a picture.
 * Extras: "from" (card type: newschat, rcmdchat, planchat, aichat) with "resp" (the card's JSON),
 * or "pic" (an image path); "group" is the chat this was opened from, if any.
 * The card goes out as a custom message in the form the chat reads (PushData: type, chatdata).
 * When the opening chat is among the targets, the result (RESULT_OK) carries "data" (the PushData
 * JSON) or "pic", so that chat can show the message it sent.
 */
public class ShareToChatActivity extends BasicActivity {

    /**
     * Filled only by getGroups; each entry's own check flag, flipped by a tap, is what send reads.
     */
    private final RealmList<GroupInfo> groups = new RealmList<>();
    private ShareChatAdapter adapter;
    private String from;
    private String resp;
    private String pic;
    private String currentGroup;
    /**
     * Sends of the current batch still waiting for a callback; while above zero it also blocks a
     * second batch.
     */
    private int pending;
    /**
     * Set when a send to currentGroup succeeds; it alone decides whether sent returns a result.
     */
    private boolean sentToCurrent;
    private boolean failed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged-out users go to registration and this screen closes before any layout or extras
        // are read.
        if (!UserManager.getInstance().isUserLogin()) {
            IntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_share_to_chat);
        from = getIntent().getStringExtra("from");
        resp = getIntent().getStringExtra("resp");
        pic = getIntent().getStringExtra("pic");
        currentGroup = getIntent().getStringExtra("group");

        findViewById(R.id.zixunback).setOnClickListener(view -> finish());
        findViewById(R.id.tv_share_send).setOnClickListener(view -> send());
        RecyclerView rvGroups = findViewById(R.id.rv_share_group);
        rvGroups.setLayoutManager(new LinearLayoutManager(this));
        // A tap flips the row's check flag in place and redraws just that row.
        adapter = new ShareChatAdapter(groups, (view, position) -> {
            GroupInfo info = groups.get(position);
            info.setChack(!info.isChack());
            adapter.notifyItemChanged(position);
        });
        adapter.isFooterVisible(false);
        rvGroups.setAdapter(adapter);
        getGroups();
    }

    /**
     * The groups the user has joined (chatgroup_list of the group listing).
     */
    private void getGroups() {
        showLoading();
        ChatObservable<GroupListInfo> observable = new ChatObservable<GroupListInfo>(this) {
            @Override
            protected void onResponse(GroupListInfo info) {
                hideLoading();
                // Cleared before refilling so a repeated load cannot duplicate rows; a null group
                // list leaves it empty and shows the hint.
                groups.clear();
                if (info.getChatgroupList() != null) {
                    groups.addAll(info.getChatgroupList());
                }
                if (groups.isEmpty()) {
                    Toasty.info(ShareToChatActivity.this, "你还没有加入群聊").show();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onErrors(Throwable e) {
                hideLoading();
                Toasty.error(ShareToChatActivity.this, handleError(e)).show();
            }
        };
        observable.excuteRxJava(observable.getGroupSquare());
    }

    private String pushDataJson() {
        // Example: from "newschat" and resp {"id":1} give
        // {"type":"newschat","chatdata":"{\"id\":1}"}; resp is added as a string, so the card JSON
        // is nested as text, not as an object.
        JsonObject data = new JsonObject();
        data.addProperty("type", from);
        data.addProperty("chatdata", resp);
        return data.toString();
    }

    private void send() {
        // Checked groups are taken in list order and their ids form the batch.
        List<String> targets = new ArrayList<>();
        for (GroupInfo info : groups) {
            if (info.isChack()) {
                targets.add(info.getGroupId());
            }
        }
        if (targets.isEmpty()) {
            Toasty.info(this, "请选择要分享的群聊").show();
            return;
        }
        // A batch still in flight ignores further taps on send.
        if (pending > 0) {
            return;
        }
        showLoading();
        // pending holds the full count before any send starts, so early callbacks cannot reach
        // zero; with 3 groups it counts down 3, 2, 1 and the third callback finishes.
        pending = targets.size();
        failed = false;
        for (String groupId : targets) {
            TIMValueCallBack<TIMMessage> callBack = new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    failed = true;
                    sent();
                }

                @Override
                public void onSuccess(TIMMessage message) {
                    // A null currentGroup never matches, so a share opened outside a chat never
                    // returns a result.
                    if (groupId.equals(currentGroup)) {
                        sentToCurrent = true;
                    }
                    sent();
                }
            };
            // A picture path wins over a card when both extras are present; it goes out as an
            // image element on the group's conversation.
            if (pic != null) {
                TIMMessage msg = new TIMMessage();
                TIMImageElem elem = new TIMImageElem();
                elem.setPath(pic);
                msg.addElement(elem);
                TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(msg, callBack);
            } else {
                // The conversation for this group is created right before the card is sent through
                // MyTIMManager, one such pair per target.
                MyTIMManager.getInstance().createConversation(TIMConversationType.Group, groupId);
                MyTIMManager.getInstance().sendCustomMsg(pushDataJson(), callBack);
            }
        }
    }

    /**
     * One send finished; after the last one, report and close.
     */
    private void sent() {
        // Pre-decrement: only the callback that takes pending to zero goes on to report and close.
        if (--pending > 0) {
            return;
        }
        hideLoading();
        // Any failure, even when every send failed, shows the partial-failure message.
        if (failed) {
            Toasty.error(this, "部分群聊发送失败").show();
        } else {
            Toasty.success(this, "分享成功").show();
        }
        // Without a successful send to the opening chat no result is set, so the caller gets the
        // default canceled result.
        if (sentToCurrent) {
            Intent result = new Intent();
            if (pic != null) {
                result.putExtra("pic", pic);
            } else {
                result.putExtra("data", pushDataJson());
            }
            // The result rebuilds the same payload that was sent, so the opening chat can show its
            // own message.
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
