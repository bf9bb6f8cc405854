/*
 * Shows the chat conversation list from the IM UI kit and routes taps on it. On each resume, init
 * applies the list's default setup, then sets the text sizes and avatar radius. It also hides the
 * kit's own title bar and installs the handlers: a tap opens the chat screen for that
 * conversation's id, and a long press asks for confirmation before deleting. The BaseFragment
 * hooks for views, data, listeners and errors are empty, so all setup happens in onResume.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import butterknife.BindView;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.liaotian_activity;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.utils.Utils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class fragment4_2 extends BaseFragment{

    @BindView(R.id.conversation_layout)
    ConversationLayout conversation_layout;


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. The default setup and both listeners are
        // applied again each time the fragment returns to the foreground.
        init();
    }

    private void init(){
        //有默认的UI 可以使用默认的
        conversation_layout.initDefault();

        ConversationListLayout listLayout = conversation_layout.getConversationList();
        //设置自定义头像圆角的大小
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(90);

        // Passing false leaves the unread dot on list items enabled.
        listLayout.disableItemUnreadDot(false);
        conversation_layout.getTitleBar().setVisibility(View.GONE);

        conversation_layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                liaotian_activity.launch(mContext, conversationInfo.getId());
            }
        });

        conversation_layout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener(){
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                Utils.DiaLog(mContext, "确定删除会话？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // Deletion happens only from the dialog's confirm callback, using the
                        // position and conversationInfo captured from the long press.
                        conversation_layout.deleteConversation(position, conversationInfo);
                    }
                });

            }
        });

    }


    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment4_2_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorType) {

    }


}
