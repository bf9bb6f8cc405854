// Stand-in for Tencent TUIKit: which chat a ChatLayout shows (type and the other user's id).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private int type;
    private String id;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
