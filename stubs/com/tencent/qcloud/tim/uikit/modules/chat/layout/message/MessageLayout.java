// Stand-in for Tencent TUIKit: the chat's message list, one row per message built in code (avatar letter + bubble).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that rebuilds every row on each setMessages call; TUIKit's MessageLayout is a
 * RecyclerView fed by the chat's provider, and it shows the sender's avatar image rather than the
 * first letter of the sender id.
 */
public class MessageLayout extends ScrollView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final LinearLayout list;
    private List<MessageInfo> data = new ArrayList<>();
    private IOnCustomMessageDrawListener drawListener;
    private OnItemClickListener itemListener;

    public MessageLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        setMessages(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    /** Shows these messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        data = messages;
        list.removeAllViews();
        for (int i = 0; i < messages.size(); i++) list.addView(row(i, messages.get(i)));
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private View row(final int position, final MessageInfo info) {
        Context c = getContext();
        boolean self = info.isSelf();
        V2TIMMessage m = info.getTimMessage();
        LinearLayout row = new LinearLayout(c);
        row.setGravity(self ? Gravity.END : Gravity.START);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));

        TextView icon = new TextView(c);
        String sender = m.getSender();
        icon.setText(sender.isEmpty() ? "?" : sender.substring(0, 1));
        icon.setGravity(Gravity.CENTER);
        icon.setTextColor(Color.WHITE);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(self ? 0xFF2D8CF0 : 0xFF9E9E9E);
        icon.setBackground(round);
        icon.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onUserIconClick(v, position, info);
        });

        final LinearLayout bubble = new LinearLayout(c);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(6));
        shape.setColor(self ? 0xFFC8E6C9 : 0xFFEEEEEE);
        bubble.setBackground(shape);
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bubble.addView(text(m.getTextElem().getText()));
        } else if (drawListener != null) {
            drawListener.onDraw(bubble::addView, info);
        } else {
            bubble.addView(text("[自定义消息]"));
        }
        bubble.setOnLongClickListener(v -> {
            if (itemListener != null) itemListener.onMessageLongClick(v, position, info);
            return true;
        });

        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams bubbleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (self) {
            bubbleLp.rightMargin = dp(8);
            row.addView(bubble, bubbleLp);
            row.addView(icon, iconLp);
        } else {
            bubbleLp.leftMargin = dp(8);
            row.addView(icon, iconLp);
            row.addView(bubble, bubbleLp);
        }
        return row;
    }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(0xFF333333);
        t.setTextSize(15);
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
