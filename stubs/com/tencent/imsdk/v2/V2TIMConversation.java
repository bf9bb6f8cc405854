// Stand-in for Tencent IM SDK V2: a C2C conversation of the logged-in user with one other user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /** The other user's nickname as set with setSelfInfo, else the user id. */
    public String getShowName() {
        String name = V2TIMManager.getInstance().nickName(userID);
        return name.isEmpty() ? userID : name;
    }

    public V2TIMMessage getLastMessage() {
        synchronized (V2TIMManager.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
