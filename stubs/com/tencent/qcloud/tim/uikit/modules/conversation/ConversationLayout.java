// Stand-in for Tencent TUIKit: the conversation screen (title + list) over the IM stand-in's store.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout listLayout;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setText("会话");
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(17);
        titleBar.setPadding(0, 24, 0, 24);
        listLayout = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(listLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Loads the logged-in user's conversations again. */
    public void initDefault() {
        listLayout.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return listLayout;
    }

    /**
     * Returns a plain TextView here, whereas TUIKit's getTitleBar gives its TitleBarLayout, with
     * left and right actions and their click listeners.
     */
    public TextView getTitleBar() {
        return titleBar;
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        V2TIMManager.getInstance().deleteConversation(conversation.getId());
        listLayout.loadConversation();
    }
}
