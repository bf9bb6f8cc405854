// Stand-in for the app's modified Tencent TUIKit: the chat input bar (gift button, text field, send button).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.send_liwu_interface;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private send_liwu_interface mlistener;

    public InputLayout(final ChatLayout chat) {
        super(chat.getContext());
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        Button gift = new Button(getContext());
        gift.setText("礼物");
        gift.setOnClickListener(v -> {
            if (mlistener != null) mlistener.onSendliwu();
        });
        input = new EditText(getContext());
        input.setHint("输入消息");
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            chat.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            input.setText("");
        });
        addView(gift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** This bar has no video recording action, so there is nothing to switch off. */
    public void disableVideoRecordAction(boolean disable) {
    }

    public void setMlistener(send_liwu_interface mlistener) {
        this.mlistener = mlistener;
    }
}
