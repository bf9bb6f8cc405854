// Stand-in for Tencent TUIKit: a conversation list item (the other user's id).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;

    public ConversationInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
