/*
 * Helpers for the chat tests that work on two sides. They drive the Tencent IM SDK classes:
 * signing user 1 in, joining g1, and sending messages as other users. They also read what the chat
 * screens show: group names, bubbles and row texts. SDK calls with callbacks go through call,
 * which fails on the error callback and waits through AppRun.waitFor for success. The chat readers
 * take every adapter position through Views.row, while names reads only attached rows.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Views;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The IM side of the chat tests: groups and other users' messages on the IM stand-in. */
final class ImGroups {

    private ImGroups() {
    }

    /**
     * "英超球迷群" (g1 of the seed, user 2 a member, who never signs in to IM), joined in IM by user 1,
     * who stays signed in to IM.
     */
    static String groupOfUsers1And2() {
        // Signs in as user 1 first, so the join that follows is made as that user.
        imLogin("1");
        // The empty string is passed as the join request's reason.
        call("joining", cb -> TIMGroupManager.getInstance().applyJoinGroup("g1", "", cb));
        return "g1";
    }

    static void imLogin(String uid) {
        // The user signature argument is passed as an empty string.
        call("IM login", cb -> TIMManager.getInstance().login(uid, "", cb));
    }

    /** Another user writes in the group. */
    static void say(String groupId, String uid, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(groupId, uid, elem);
    }

    /** A picture file (the default avatar's bytes) in the app's files. */
    static File picture(String name) throws IOException {
        // Writes the bytes of R.mipmap.icon_default_user under name in getFilesDir, replacing any
        // earlier file of that name, so every call yields the same image bytes.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), AppRun.readAll(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.mipmap.icon_default_user)));
        return file;
    }

    /** Another user sends a picture file to the group. */
    static void showPicture(String groupId, String uid, File picture) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(picture.getPath());
        send(groupId, uid, elem);
    }

    /**
     * setSender marks the message as from uid rather than signed-in user 1. No callback is passed,
     * so callers confirm delivery by waiting on the screen.
     */
    private static void send(String groupId, String uid, TIMElem elem) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        message.setSender(uid);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, null);
    }

    /** Group names of the rows a group list (chat tab, group square) shows. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_group_name);
            if (name != null && name.getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The text bubbles a chat screen shows, newest first. */
    static List<String> bubbles(IMChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.msg_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = Views.row(list, i).findViewById(R.id.aurora_tv_msgitem_message);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Every text in the rows of a chat screen (bubbles, times, notices). */
    static List<String> rowTexts(IMChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.msg_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(Views.texts(Views.row(list, i)));
        }
        return texts;
    }

    /** The row view of the bubble with this text. */
    static View bubble(IMChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.msg_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.row(list, i);
            TextView bubble = row.findViewById(R.id.aurora_tv_msgitem_message);
            if (bubble != null && text.contentEquals(bubble.getText())) {
                return row;
            }
        }
        throw new AssertionError("no bubble " + text);
    }

    /**
     * The one-element array lets the anonymous callback set a flag that AppRun.waitFor then polls.
     * onError throws the AssertionError from wherever the SDK runs the callback.
     */
    private static void call(String what, Consumer<TIMCallBack> call) {
        boolean[] done = new boolean[1];
        call.accept(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(what + ": " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        AppRun.waitFor(what, () -> done[0]);
    }
}
