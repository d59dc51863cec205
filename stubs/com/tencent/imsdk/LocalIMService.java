/* Stand-in for the Tencent IM SDK (the served 5.1.62 needs a native library and lacks a method this app calls): the in-process IM service behind the stand-in TIM classes. Not a class of the real SDK. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds everything the IM server and the SDK would: the logged-in user, user profiles, groups and
 * their members, the message history of every conversation, read marks, message listeners.
 * All users live in this one process; only one of them is logged in at a time, and the message
 * listeners belong to that user. Every callback is posted to the main thread, never called
 * before the calling method returns.
 */
public final class LocalIMService {
    /** Nobody is logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** Empty identifier, empty message, message sent twice, message of another conversation. */
    public static final int ERR_INVALID_PARAM = 6017;
    /** A file to copy does not exist or could not be written. */
    public static final int ERR_FILE = 6004;
    /** The user is not a member of the group. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** No group with that id. */
    public static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final LocalIMService INSTANCE = new LocalIMService();

    public static LocalIMService get() {
        return INSTANCE;
    }

    private static class Group {
        final String id;
        final String type;
        final String name;
        final String introduction;
        final String notification;
        final String faceUrl = "";
        final LinkedHashMap<String, TIMGroupMemberRoleType> members = new LinkedHashMap<>();

        Group(String id, String type, String name, String introduction, String notification) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.introduction = introduction;
            this.notification = notification;
        }
    }

    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private TIMOfflinePushToken offlinePushToken;
    private String loginUser;
    private int groupCounter;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMUserProfile> profiles = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    // Conversation history, oldest first, keyed by threadKey.
    private final Map<String, List<TIMMessage>> threads = new HashMap<>();
    private final Map<String, Long> lastSeq = new HashMap<>();
    // Highest sequence number each user has read in each thread, keyed by user + "\n" + threadKey.
    private final Map<String, Long> readSeq = new HashMap<>();

    private LocalIMService() {
    }

    // ---- callbacks ----

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void succeed(TIMCallBack cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    private static <T> void succeed(TIMValueCallBack<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    private static void fail(TIMCallBack cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    private static <T> void fail(TIMValueCallBack<T> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    // ---- account ----

    synchronized void init(TIMSdkConfig config) {
        sdkConfig = config;
    }

    synchronized void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    synchronized void login(String identifier, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty()) {
            fail(cb, ERR_INVALID_PARAM, "identifier is empty");
            return;
        }
        loginUser = identifier;
        profile(identifier);
        succeed(cb);
        TIMConnListener connListener = userConfig != null ? userConfig.getConnectionListener() : null;
        if (connListener != null) {
            post(connListener::onConnected);
        }
    }

    synchronized void logout(TIMCallBack cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        succeed(cb);
    }

    /** The logged-in user, or "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser != null ? loginUser : "";
    }

    synchronized void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        offlinePushToken = token;
        succeed(cb);
    }

    void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    // ---- users ----

    private TIMUserProfile profile(String identifier) {
        TIMUserProfile p = profiles.get(identifier);
        if (p == null) {
            p = new TIMUserProfile(identifier);
            profiles.put(identifier, p);
        }
        return p;
    }

    /**
     * Not in the app's calls: the app's back end setting a user's profile on the IM server (nick
     * name, face URL, and custom fields such as "Tag_Profile_Custom_Role"), whether or not the
     * user ever logged in.
     */
    public synchronized void setProfile(String identifier, String nickName, String faceUrl, Map<String, byte[]> customInfo) {
        TIMUserProfile p = profile(identifier);
        p.set(nickName != null ? nickName : "", faceUrl != null ? faceUrl : "");
        p.getCustomInfo().clear();
        p.getCustomInfo().putAll(customInfo);
    }

    synchronized TIMUserProfile findProfile(String identifier) {
        return profiles.get(identifier);
    }

    synchronized void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                TIMUserProfile p = profiles.get(id);
                if (p != null) {
                    result.add(p);
                }
            }
        }
        succeed(cb, result);
    }

    // ---- conversations and messages ----

    synchronized TIMConversation conversation(TIMConversationType type, String peer) {
        String key = type + "\n" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    /** One history per group, and one per pair of users for C2C whichever side looks at it. */
    private static String threadKey(TIMConversationType type, String peer, String viewer) {
        if (type == TIMConversationType.Group) {
            return "group\n" + peer;
        }
        String a = viewer.compareTo(peer) <= 0 ? viewer : peer;
        String b = viewer.compareTo(peer) <= 0 ? peer : viewer;
        return "c2c\n" + a + "\n" + b;
    }

    synchronized TIMConversation conversationOf(TIMMessage msg) {
        if (msg.conversationType() == TIMConversationType.Group) {
            return conversation(TIMConversationType.Group, msg.target());
        }
        String peer = msg.getSender().equals(getLoginUser()) ? msg.target() : msg.getSender();
        return conversation(TIMConversationType.C2C, peer);
    }

    synchronized void send(TIMConversation conv, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String sender = msg.getSender();
        String peer = conv.getPeer();
        String error = null;
        int code = ERR_INVALID_PARAM;
        if (sender.isEmpty()) {
            code = ERR_NOT_LOGGED_IN;
            error = "not logged in";
        } else if (msg.isSent()) {
            error = "message already sent";
        } else if (msg.getElementCount() == 0) {
            error = "message has no elements";
        } else if (peer == null || peer.isEmpty()) {
            error = "conversation has no peer";
        } else if (conv.type() == TIMConversationType.Group) {
            Group g = groups.get(peer);
            if (g == null) {
                code = ERR_GROUP_NOT_FOUND;
                error = "group not found: " + peer;
            } else if (!g.members.containsKey(sender)) {
                code = ERR_NOT_GROUP_MEMBER;
                error = sender + " is not a member of " + peer;
            }
        }
        if (error != null) {
            if (!msg.isSent()) {
                msg.setStatus(TIMMessageStatus.SendFail);
            }
            fail(cb, code, error);
            return;
        }
        profile(sender);
        if (conv.type() == TIMConversationType.C2C) {
            profile(peer);
        }
        String key = threadKey(conv.type(), peer, sender);
        Long last = lastSeq.get(key);
        long seq = last == null ? 1 : last + 1;
        lastSeq.put(key, seq);
        msg.markSent(sender, conv.type(), peer, key, seq, System.currentTimeMillis() / 1000);
        List<TIMMessage> thread = threads.get(key);
        if (thread == null) {
            thread = new ArrayList<>();
            threads.put(key, thread);
        }
        thread.add(msg);
        succeed(cb, msg);
        if (loginUser != null && !sender.equals(loginUser) && isAddressedTo(loginUser, conv.type(), peer)) {
            post(() -> deliver(msg));
        }
    }

    private boolean isAddressedTo(String user, TIMConversationType type, String target) {
        if (type == TIMConversationType.Group) {
            Group g = groups.get(target);
            return g != null && g.members.containsKey(user);
        }
        return target.equals(user);
    }

    private void deliver(TIMMessage msg) {
        List<TIMMessage> list = new ArrayList<>();
        list.add(msg);
        for (TIMMessageListener l : listeners) {
            if (l.onNewMessages(list)) {
                break;
            }
        }
    }

    public synchronized long getUnreadMessageNum(TIMConversation conv) {
        if (loginUser == null) {
            return 0;
        }
        String key = threadKey(conv.type(), conv.getPeer(), loginUser);
        List<TIMMessage> thread = threads.get(key);
        if (thread == null) {
            return 0;
        }
        Long read = readSeq.get(loginUser + "\n" + key);
        long readUpTo = read == null ? 0 : read;
        long n = 0;
        for (TIMMessage m : thread) {
            if (m.seq() > readUpTo && !loginUser.equals(m.getSender())) {
                n++;
            }
        }
        return n;
    }

    public synchronized void getMessages(TIMConversation conv, int count, TIMMessage last,
                                         TIMValueCallBack<List<TIMMessage>> cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String key = threadKey(conv.type(), conv.getPeer(), loginUser);
        List<TIMMessage> thread = threads.get(key);
        List<TIMMessage> result = new ArrayList<>();
        if (thread != null) {
            boolean anchored = last != null && key.equals(last.threadKey());
            for (int i = thread.size() - 1; i >= 0 && result.size() < count; i--) {
                TIMMessage m = thread.get(i);
                if (!anchored || m.seq() < last.seq()) {
                    result.add(m);
                }
            }
        }
        succeed(cb, result);
    }

    public synchronized void setReadMessage(TIMConversation conv, TIMMessage msg, TIMCallBack cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conv.type() == TIMConversationType.Group) {
            Group g = groups.get(conv.getPeer());
            if (g == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + conv.getPeer());
                return;
            }
            if (!g.members.containsKey(loginUser)) {
                fail(cb, ERR_NOT_GROUP_MEMBER, loginUser + " is not a member of " + g.id);
                return;
            }
        }
        String key = threadKey(conv.type(), conv.getPeer(), loginUser);
        Long newest = lastSeq.get(key);
        long upTo = msg != null && key.equals(msg.threadKey()) ? msg.seq() : (newest == null ? 0 : newest);
        String readKey = loginUser + "\n" + key;
        Long before = readSeq.get(readKey);
        if (before == null || before < upTo) {
            readSeq.put(readKey, upTo);
        }
        succeed(cb);
    }

    public synchronized void revokeMessage(TIMConversation conv, TIMMessage msg, TIMCallBack cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String key = threadKey(conv.type(), conv.getPeer(), loginUser);
        List<TIMMessage> thread = threads.get(key);
        if (msg == null || thread == null || !thread.contains(msg)) {
            fail(cb, ERR_INVALID_PARAM, "message is not in this conversation");
            return;
        }
        msg.setStatus(TIMMessageStatus.HasRevoked);
        succeed(cb);
    }

    /**
     * Not in the app's calls: the app's back end recalling a group message by its sequence number,
     * through revokeMessage. False when the group has no message with that number.
     */
    public synchronized boolean revokeGroupMessage(String groupId, long seq) {
        List<TIMMessage> thread = threads.get(threadKey(TIMConversationType.Group, groupId, ""));
        if (thread != null) {
            for (TIMMessage m : thread) {
                if (m.seq() == seq) {
                    revokeMessage(conversation(TIMConversationType.Group, groupId), m, null);
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean removeMessage(TIMMessage msg) {
        if (msg == null || msg.threadKey() == null) {
            return false;
        }
        List<TIMMessage> thread = threads.get(msg.threadKey());
        return thread != null && thread.remove(msg);
    }

    // ---- groups ----

    synchronized void createGroup(String type, String name, String introduction, String notification,
                                  TIMValueCallBack<String> cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id;
        do {
            id = "group" + (++groupCounter);
        } while (groups.containsKey(id));
        Group g = new Group(id, type, name, introduction, notification);
        g.members.put(loginUser, TIMGroupMemberRoleType.Owner);
        groups.put(id, g);
        succeed(cb, id);
    }

    synchronized void joinGroup(String groupId, TIMCallBack cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = groups.get(groupId);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        if (!g.members.containsKey(loginUser)) {
            g.members.put(loginUser, TIMGroupMemberRoleType.Normal);
        }
        succeed(cb);
    }

    synchronized void quitGroup(String groupId, TIMCallBack cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = groups.get(groupId);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        if (g.members.remove(loginUser) == null) {
            fail(cb, ERR_NOT_GROUP_MEMBER, loginUser + " is not a member of " + groupId);
            return;
        }
        succeed(cb);
    }

    /**
     * Not in the app's calls: the app's back end, when it starts, making one of its groups on the
     * IM server anew: no members and no messages (sequence numbers go on from the old ones).
     */
    public synchronized void newGroup(String groupId, String type, String name, String introduction) {
        groups.put(groupId, new Group(groupId, type, name, introduction, ""));
        threads.remove(threadKey(TIMConversationType.Group, groupId, ""));
    }

    /** Not in the app's calls: the app's back end reading who is in a group (empty when no such group). */
    public synchronized List<String> groupMemberIds(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
    }

    /**
     * Not in the app's calls: the app's back end keeping its groups on the IM server. Makes the
     * group when it is new and adds the user, if one is given, as a member.
     */
    public synchronized void addGroupMember(String groupId, String type, String name, String introduction, String user) {
        Group g = groups.get(groupId);
        if (g == null) {
            g = new Group(groupId, type, name, introduction, "");
            groups.put(groupId, g);
        }
        if (user != null && !g.members.containsKey(user)) {
            g.members.put(user, TIMGroupMemberRoleType.Normal);
        }
    }

    /**
     * Not in the app's calls: what the group's owner or the app's back end does on the IM server,
     * giving a member a role (e.g. Admin). False when there is no such group or member.
     */
    public synchronized boolean setMemberRole(String groupId, String user, TIMGroupMemberRoleType role) {
        Group g = groups.get(groupId);
        if (g == null || !g.members.containsKey(user)) {
            return false;
        }
        g.members.put(user, role);
        return true;
    }

    public synchronized void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        Group g = groups.get(groupId);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (Map.Entry<String, TIMGroupMemberRoleType> e : g.members.entrySet()) {
            result.add(new TIMGroupMemberInfo(e.getKey(), e.getValue()));
        }
        succeed(cb, result);
    }

    public synchronized void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupBaseInfo> result = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(loginUser)) {
                result.add(new TIMGroupBaseInfo(g.id, g.name, g.type, g.faceUrl));
            }
        }
        succeed(cb, result);
    }

    public synchronized void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        List<TIMGroupDetailInfo> result = new ArrayList<>();
        if (groupIds != null) {
            for (String id : groupIds) {
                Group g = groups.get(id);
                if (g == null) {
                    fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + id);
                    return;
                }
                result.add(new TIMGroupDetailInfo(g.id, g.type, g.name, g.introduction, g.notification,
                        g.faceUrl, g.members.size()));
            }
        }
        succeed(cb, result);
    }

    // ---- files ----

    /** Copies a message's file (picture, audio) to where the app wants it, on the main thread. */
    void copyFile(String from, String to, TIMCallBack cb) {
        post(() -> {
            File src = from == null ? null : new File(from);
            if (src == null || !src.isFile() || to == null) {
                if (cb != null) {
                    cb.onError(ERR_FILE, "file not found: " + from);
                }
                return;
            }
            File dst = new File(to);
            try {
                if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                if (cb != null) {
                    cb.onError(ERR_FILE, "cannot copy " + from + " to " + to + ": " + e.getMessage());
                }
                return;
            }
            if (cb != null) {
                cb.onSuccess();
            }
        });
    }
}
