// Stand-in for Tencent TUIKit: the logged-in user's conversations, one row each built in code (avatar, name, last message, date, unread).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A ScrollView that rebuilds every row on each load or setter call; TUIKit's
 * ConversationListLayout is a RecyclerView fed by an adapter.
 */
public class ConversationListLayout extends ScrollView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final LinearLayout list;
    private List<V2TIMConversation> data = new ArrayList<>();
    private int topTextSize = 16, bottomTextSize = 12, dateTextSize = 10, avatarRadius = 90;
    private boolean unreadDotDisabled;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
        render();
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        render();
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        render();
    }

    /** Corner radius of the avatar in px (half its size or more makes a circle). */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        render();
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        render();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    void loadConversation() {
        data = V2TIMManager.getInstance().getConversationList();
        render();
    }

    private void render() {
        list.removeAllViews();
        if (data.isEmpty()) {
            TextView empty = text("暂无会话", bottomTextSize, 0xFF999999);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, dp(40), 0, dp(40));
            list.addView(empty, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < data.size(); i++) list.addView(row(i, data.get(i)));
    }

    private View row(final int position, V2TIMConversation c) {
        Context ctx = getContext();
        // The ConversationInfo handed to the listeners holds only the user id, while TUIKit's also
        // carries the title, avatar, unread count, last message and group flag.
        final ConversationInfo info = new ConversationInfo(c.getUserID());
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(12), dp(10), dp(12), dp(10));
        String name = c.getShowName();

        TextView avatar = text(name.isEmpty() ? "?" : name.substring(0, 1), topTextSize, Color.WHITE);
        avatar.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(avatarRadius);
        shape.setColor(0xFF2D8CF0);
        avatar.setBackground(shape);
        row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

        V2TIMMessage last = c.getLastMessage();
        LinearLayout middle = new LinearLayout(ctx);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setPadding(dp(10), 0, dp(10), 0);
        middle.addView(text(name, topTextSize, 0xFF333333));
        // Every non-text last message shows the custom-message label here, whereas TUIKit writes
        // its own previews for images, voice, video and files.
        String lastText = last == null ? "" : last.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? last.getTextElem().getText() : "[自定义消息]";
        TextView bottom = text(lastText, bottomTextSize, 0xFF888888);
        bottom.setSingleLine(true);
        middle.addView(bottom);
        row.addView(middle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout right = new LinearLayout(ctx);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setGravity(Gravity.END);
        if (last != null) right.addView(text(date(last.getTimestamp() * 1000), dateTextSize, 0xFF999999));
        if (!unreadDotDisabled && c.getUnreadCount() > 0) {
            TextView dot = text(String.valueOf(c.getUnreadCount()), dateTextSize, Color.WHITE);
            dot.setGravity(Gravity.CENTER);
            dot.setPadding(dp(5), 0, dp(5), 0);
            GradientDrawable red = new GradientDrawable();
            red.setCornerRadius(dp(9));
            red.setColor(0xFFF44336);
            dot.setBackground(red);
            right.addView(dot, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(18)));
        }
        row.addView(right);

        row.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(v, position, info);
        });
        row.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.OnItemLongClick(v, position, info);
            return true;
        });
        return row;
    }

    private static String date(long millis) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String when = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        return new SimpleDateFormat(day.equals(when) ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
