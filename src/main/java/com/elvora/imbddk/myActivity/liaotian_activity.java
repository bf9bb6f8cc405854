/*
 * Runs a one-to-one chat with another user, identified by the taid intent extra, on top of the IM
 * UIKit ChatLayout, with a header showing that user's profile. initView checks taid, sets up the
 * C2C chat and two four-column grids, and teaches the message list to draw gift messages. initData
 * then loads the profile, and infoRe closes the screen unless chatting is allowed. Gifts follow a
 * fixed chain: onSendliwu fetches the gift list, liwuRe shows the picker, and the picker creates
 * an order. songRe then shows the payment popup, whose pay button charges the points. zhifuRe
 * lowers the cached balance and sends the gift as a custom JSON message, which onDraw renders. The
 * field dia always holds the popup currently in use.
 */
package com.elvora.imbddk.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.hezuoziyuanAdapter;
import com.elvora.imbddk.myAdapter.liwu_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.liwuBean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myBean.zhuyeBean;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.send_liwu_interface;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class liaotian_activity extends BaseActivity implements send_liwu_interface, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    /**
     * The other user's id from the intent; it is the conversation id and goes into every profile
     * and gift request.
     */
    String taid;
    /**
     * Current popup: the gift picker or the payment popup. Each showzhifuPop dismisses the
     * previous one, and zhifuRe and onDestroy close it.
     */
    Dialog dia;

    public static void launch(Context context, String taid) {
        Intent intent = new Intent(context, liaotian_activity.class);
        intent.putExtra("taid", taid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.liaotian_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {

        taid = getIntent().getStringExtra("taid");
        // With no user id there is no one to chat with, so the screen closes before any setup.
        if (TextUtils.isEmpty(taid)) {
            finish();
            return;
        }


        chat_layout.initDefault();
        // Turns off the video recording action in the input bar.
        chat_layout.getInputLayout().disableVideoRecordAction(true);
        ChatInfo chatInfo = new ChatInfo();

        // A C2C chat keyed by taid makes this a private conversation with that single user.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(taid);
        chat_layout.setChatInfo(chatInfo);
        // Hides the ChatLayout's built-in title bar, because the header views bound above show the
        // other user instead.
        chat_layout.getTitleBar().setVisibility(View.GONE);
        // Registers this activity as the input layout's send_liwu_interface listener; onSendliwu
        // below is that callback.
        chat_layout.getInputLayout().setMlistener(this);

        myrecycle1.setLayoutManager(new GridLayoutManager(this, 4));
        // Adds 3dp spacing between the cells of each grid.
        myrecycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 3), Utils.dp2px(this, 3)));

        myrecycle2.setLayoutManager(new GridLayoutManager(this, 4));
        myrecycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 3), Utils.dp2px(this, 3)));


        // 礼物自定义消息的绘制
        chat_layout.getMessageLayout().setOnCustomMessageDrawListener(new IOnCustomMessageDrawListener() {
            @Override
            public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
                // Only custom elements are handled here; other message types return at once.
                if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    return;
                }
                V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
                try {
                    // Decodes the custom data bytes with the platform default charset and parses
                    // them as the liwuBean JSON that sendliwu writes. A parse error or a null
                    // result adds no content view, and the exception is ignored.
                    String dataString = new String(elem.getData());
                    liwuBean message = new Gson().fromJson(dataString, liwuBean.class);
                    if (message != null) {
                        View view = LayoutInflater.from(liaotian_activity.this).inflate(R.layout.item_liwuxiangxi_layout, null, false);
                        parent.addMessageContentView(view);
                        TextView title = view.findViewById(R.id.text1);
                        title.setText(message.getName());
                        ImageView img1 = view.findViewById(R.id.img1);
                        GlideUtils.loader(message.getImage(), img1);


                    }
                } catch (Exception e) {
                }

            }
        });

        chat_layout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Only the other party's avatar opens a profile, always for taid; tapping your own
                // avatar does nothing.
                if (!messageInfo.isSelf()) {
                    yonghuzhuyeActivity.launch(liaotian_activity.this, taid, false);
                }

            }
        });

    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.back})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        // Only the back button is bound here, and it simply closes the chat.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // The trailing 1 is the same code that showError checks, so a failed profile load closes
        // the screen.
        mPresenter.urldata(new BaseObjectBean<zhuyeBean>(), "zhuye", Utils.getmp("uid", cacheUtils.getUid(), "taid", taid), "infoRe", true,
                1);

        // The permission check runs right after the profile request is sent, without waiting for
        // its result.
        checkVideoPermission();

    }

    public void infoRe(BaseObjectBean<zhuyeBean> bean) {
        // Chatting is allowed only when isliao is exactly 1; any other value shows a toast and
        // closes the screen before the header is filled.
        if (bean.getDataobject().getIsliao() != 1) {
            ToastUtils.showToast(this, "没有和该用户聊天的权限");
            finish();
            return;
        }
        title.setText(bean.getDataobject().getUsername());
        // Auth state 2 shows the verified icon and anything else the unverified one. A member flag
        // of 0 shows the name in black, and any other value in red.
        img.setImageResource(bean.getDataobject().getUserauthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        text1.setText(bean.getDataobject().getUsercompanyname());
        text2.setText(bean.getDataobject().getUserpositions());
        if (bean.getDataobject().getUserismember() == 0) {
            title.setTextColor(Color.BLACK);
        } else {
            title.setTextColor(Color.RED);
        }
        GlideUtils.loaderCircle(bean.getDataobject().getUsericon(), img1, R.mipmap.icon);
        UserInfoBean info = cacheUtils.getUserInfoBean();
        // Your own avatar loads only when a cached user exists; otherwise img2 keeps its layout
        // default.
        if (info != null)
            GlideUtils.loaderCircle(info.getIcon(), img2, R.mipmap.icon);

        // Both grids use the same adapter, told apart only by the second argument, 0 or 1.
        myrecycle1.setAdapter(new hezuoziyuanAdapter(bean.getDataobject().getUsername1list(), 0));
        myrecycle2.setAdapter(new hezuoziyuanAdapter(bean.getDataobject().getUsername2list(), 1));
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // handleThrowable runs for every error, but only code 1, the profile request, also closes
        // the chat.
        if (errorCode == 1)
            finish();
    }

    @Override
    public void showLoading() {

        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void onSendliwu() {
        // Fetches the gift list; the result goes to liwuRe.
        mPresenter.urldata(new BaseListBean<liwuBean>(), "liwuList", Utils.getmp("uid", cacheUtils.getUid()), "liwuRe", true, 3);
    }

    public void liwuRe(BaseListBean<liwuBean> bean) {
        // Keeps the returned picker so the next popup can dismiss it.
        dia = showzhifuPop(dia, bean.getDataList());
    }

    /**
     * Shows the gift picker as a bottom popup listing data in a three-column grid; the confirm
     * button reads the adapter's current selection.
     */
    public Dialog showzhifuPop(Dialog dialog, List<liwuBean> data) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        View view = LayoutInflater.from(this).inflate(R.layout.liaotian_liwu_pop_layout, null);
        Dialog dia = new ButtomDialogView(this, view, true, true, Gravity.BOTTOM);
        dia.show();
        ImageView guanbi = view.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });

        liwu_adapter adapter = new liwu_adapter(data);
        RecyclerView myrecycle = view.findViewById(R.id.myrecycle);
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
        myrecycle.setAdapter(adapter);

        Button but1 = view.findViewById(R.id.but1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection means no gift was picked, so a toast asks for one and the
                // picker stays open.
                liwuBean bean = adapter.getselect();
                if (bean == null) {
                    ToastUtils.showToast(liaotian_activity.this, "请选择礼物");
                    return;
                }
                // Orders exactly one of the chosen gift and forwards the gift to songRe. The
                // picker closes as soon as the request is sent, before the order result arrives.
                mPresenter.urldata(new xuanshang_order_bean(), "songliwu", Utils.getmp("uid", cacheUtils.getUid(), "taid", taid, "gid", bean.getGid(), "numbers", "1"), "songRe"
                        , bean, true);
                dia.dismiss();
            }
        });

        return dia;
    }

    public void songRe(xuanshang_order_bean order, liwuBean bean) {
        UserInfoBean info = cacheUtils.getUserInfoBean();
        if (info != null) {
            // The payment popup opens only when a cached user exists; its balance comes from the
            // cache and its order number from the new order.
            dia = showzhifuPop(dia, this, info.getBalance() + "", order.getOrdernum(), bean);
        }

    }

    /**
     * Builds the same payment layout used for VIP purchases, but the amount comes from the gift's
     * price, and the order number and gift are captured for the pay button.
     */
    public Dialog showzhifuPop(Dialog dialog, Context context, String yue, String ordernum, liwuBean bean) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.vip_pop_layout, null);
        Dialog dia = new ButtomDialogView(context, view, false, false, 1);
        dia.show();
        ImageView guanbi = view.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        TextView text1 = view.findViewById(R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);
        Button but1 = view.findViewById(R.id.but1);
        Button but2 = view.findViewById(R.id.but2);
        text1.setText(bean.getPrice() + " 积分");
        text2.setText("余额 （余额" + yue + " 积分）");
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges the gift price against the order. The trailing -1 is not 1, so showError
                // does not close the chat if payment fails.
                mPresenter.urldata(new BaseResponse(), "zhifu_ye", Utils.getmp("uid", cacheUtils.getUid(), "ordernum", ordernum, "money", bean.getPrice()), "zhifuRe", bean
                        , true, -1);
            }
        });

        return dia;
    }

    public void zhifuRe(BaseResponse bean, liwuBean bean1) {
        // Closes the payment popup once the server accepts the payment.
        if (dia != null && dia.isShowing()) dia.dismiss();
        try {
            //刷新个人的 积分
            double price = Double.parseDouble(bean1.getPrice());
            UserInfoBean userInfoBean = cacheUtils.getUserInfoBean();
            userInfoBean.setBalance(userInfoBean.getBalance() - price);
            cacheUtils.saveUserInfoBean(userInfoBean);
        } catch (Exception e) {
        }
        sendliwu(bean1);
    }

    public void sendliwu(liwuBean bean) {
        ToastUtils.showToast(this,"礼物已赠送！");
        // 以 json 形式发送礼物自定义消息
        MessageInfo giftMessage = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean));
        chat_layout.sendMessage(giftMessage, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup still on screen when the activity is torn down.
        if (dia != null && dia.isShowing()) dia.dismiss();
    }

    private void checkVideoPermission() {
        // If the permissions in Defines.Video are already granted, nothing happens. Otherwise they
        // are requested with request code 10002, the code onPermissionsDenied checks.
        if (!EasyPermissions.hasPermissions(this, Defines.Video)) {
            EasyPermissions.requestPermissions(this, "应用需要麦克风权限", 10002, Defines.Video);
            return;
        }
    }

    //权限申请回调方法，这里采用了EasyPermission库
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a denial for request 10002 shows the toast.
        if (10002 == requestCode) {
            ToastUtils.showToast(this, "禁止了所需权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
