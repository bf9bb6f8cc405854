// Stand-in for Tencent IM SDK V2: one C2C message (text or custom) in the in-process store.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String sender = "";
    String receiver = "";
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    /** The other side of the chat, seen from the logged-in user. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** Seconds since 1970, set when sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
