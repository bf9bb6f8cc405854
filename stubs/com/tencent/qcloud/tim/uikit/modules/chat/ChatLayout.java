// Stand-in for Tencent TUIKit: a C2C chat view (title, message list, input bar) over the IM stand-in's store.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(17);
        titleBar.setPadding(0, 24, 0, 24);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(this);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The parts are built with the view; this shows the current chat's messages again. */
    public void initDefault() {
        refresh();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        // The title shows the user id, whereas the TUIKit chat view shows the chat name set on its
        // ChatInfo.
        titleBar.setText(chatInfo.getId());
        V2TIMManager.getInstance().markC2CMessageAsRead(chatInfo.getId());
        refresh();
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Sends to the chat's user through the IM store and shows it; before an IM login nothing is sent. */
    public void sendMessage(MessageInfo message, boolean retry) {
        // retry is ignored here, whereas in TUIKit a true value resends a message that failed
        // before.
        if (chatInfo == null) return;
        if (!V2TIMManager.getInstance().sendMessage(message.getTimMessage(), chatInfo.getId())) {
            Toast.makeText(getContext(), "未登录，消息发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        refresh();
    }

    private void refresh() {
        List<MessageInfo> list = new ArrayList<>();
        if (chatInfo != null) {
            for (V2TIMMessage m : V2TIMManager.getInstance().getHistoryMessageList(chatInfo.getId())) list.add(new MessageInfo(m));
        }
        messageLayout.setMessages(list);
    }
}
