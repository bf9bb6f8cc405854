// Stand-in for Tencent TUIKit: builds text and custom messages for sending.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getInstance().createTextMessage(text));
    }

    /** The data's bytes in the default charset, as the reader decodes them. */
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getInstance().createCustomMessage(data.getBytes()));
    }
}
