// Stand-in for Tencent IM SDK V2: an in-process message store; profiles, conversations and messages per user live in static maps.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner user id -> other user id -> conversation, least recently active first. */
    private static final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    private static String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** The signature is not checked: there is no IM server to ask. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            if (callback != null) callback.onError(6017, "userID is empty");
            return;
        }
        synchronized (V2TIMManager.class) {
            loginUser = userID;
        }
        // The callback runs at once on the calling thread, before login returns, whereas the SDK
        // answers later, once its server has replied.
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in user id, null before login. */
    public String getLoginUser() {
        synchronized (V2TIMManager.class) {
            return loginUser;
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.nickName = info.nickName;
        copy.faceUrl = info.faceUrl;
        synchronized (V2TIMManager.class) {
            profiles.put(user, copy);
        }
        if (callback != null) callback.onSuccess();
    }

    String nickName(String userID) {
        synchronized (V2TIMManager.class) {
            V2TIMUserFullInfo info = profiles.get(userID);
            return info == null ? "" : info.getNickName();
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /** Sends from the logged-in user to userID: the message joins both users' conversations. False before login. */
    public boolean sendMessage(V2TIMMessage message, String userID) {
        synchronized (V2TIMManager.class) {
            if (loginUser == null || TextUtils.isEmpty(userID)) return false;
            message.sender = loginUser;
            message.receiver = userID;
            message.timestamp = System.currentTimeMillis() / 1000;
            touch(loginUser, userID).messages.add(message);
            if (!userID.equals(loginUser)) {
                V2TIMConversation theirs = touch(userID, loginUser);
                theirs.messages.add(message);
                theirs.unreadCount++;
            }
            return true;
        }
    }

    private static V2TIMConversation touch(String owner, String other) {
        LinkedHashMap<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) conversations.put(owner, map = new LinkedHashMap<>());
        V2TIMConversation c = map.remove(other);
        if (c == null) c = new V2TIMConversation(other);
        map.put(other, c);
        return c;
    }

    /** The logged-in user's conversations, most recently active first. */
    public List<V2TIMConversation> getConversationList() {
        // The list comes back at once and in one piece, whereas the SDK hands the conversation
        // list over page by page through a callback.
        synchronized (V2TIMManager.class) {
            LinkedHashMap<String, V2TIMConversation> map = loginUser == null ? null : conversations.get(loginUser);
            List<V2TIMConversation> list = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
            Collections.reverse(list);
            return list;
        }
    }

    /** The logged-in user's messages with userID, oldest first. */
    public List<V2TIMMessage> getHistoryMessageList(String userID) {
        synchronized (V2TIMManager.class) {
            LinkedHashMap<String, V2TIMConversation> map = loginUser == null ? null : conversations.get(loginUser);
            V2TIMConversation c = map == null ? null : map.get(userID);
            return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
        }
    }

    public void markC2CMessageAsRead(String userID) {
        synchronized (V2TIMManager.class) {
            LinkedHashMap<String, V2TIMConversation> map = loginUser == null ? null : conversations.get(loginUser);
            V2TIMConversation c = map == null ? null : map.get(userID);
            if (c != null) c.unreadCount = 0;
        }
    }

    /** Removes the logged-in user's conversation with userID (the other side keeps theirs). */
    public void deleteConversation(String userID) {
        synchronized (V2TIMManager.class) {
            LinkedHashMap<String, V2TIMConversation> map = loginUser == null ? null : conversations.get(loginUser);
            if (map != null) map.remove(userID);
        }
    }
}
