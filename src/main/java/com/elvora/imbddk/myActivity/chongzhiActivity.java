/*
 * Lets the user pick or type an amount, creates an order on the server, then pays it through
 * WeChat or Alipay and reports the outcome. The field money holds the chosen amount: grid taps set
 * it through onCheck, typing sets it in the text watcher, and every request sends
 * Utils.round(money). Control passes from clickView to chongzhiRe, then ShowzhifuPop, then
 * weixinRe or zhifubaoRe. Alipay results come back through handler on the main thread, and WeChat
 * results through the EventBus subscriber getweixinreq. The dialog field holds whichever bottom
 * sheet is open, so a new sheet or onDestroy can dismiss it.
 */
package com.elvora.imbddk.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.chongzhi_adapter;
import com.elvora.imbddk.myBean.PayResult;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.chongzhi_Bean;
import com.elvora.imbddk.myBean.weixinBean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myBean.zhifubaoBean;
import com.elvora.imbddk.myInterface.chongzhi_interface;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.elvora.imbddk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements chongzhi_interface so that amount picks reach this screen through onCheck.
 */
public class chongzhiActivity extends BaseActivity implements chongzhi_interface {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.text1)
    EditText text1;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * A getPos of -1 means no grid cell is selected; the text watcher sets that when a typed
     * amount takes over.
     */
    chongzhi_adapter adapter;
    /**
     * Only one bottom sheet is kept here at a time; both sheet builders dismiss the old one before
     * making a new one.
     */
    Dialog dialog;
    /**
     * Zero until an amount is picked or typed; clickView refuses to create an order while it is
     * zero or below.
     */
    double money;

    /**
     * Starts the screen with no extras; all state begins empty.
     */
    public static  void launch(Context context){
        Intent intent = new Intent(context, chongzhiActivity.class);


        context.startActivity(intent);
    }

    @OnClick({
            R.id.but1

    })
    public void clickView(View view) {
        // Handling only runs when RAUtils.isNotLegal() returns false; otherwise the tap is
        // ignored.
        if (!RAUtils.isNotLegal()) {
            switch (view.getId()) {

                case R.id.but1: {
                    if (money<=0){
                        ToastUtils.showToast(this,"请选择充值金额");
                    }else {
                        // Asks the presenter for an order; the last argument matches chongzhiRe,
                        // which takes the same xuanshang_order_bean type and opens the payment
                        // sheet. For example, money 30 sends uid and Utils.round(30).
                        mPresenter.urldata(new xuanshang_order_bean(),"chongzhi", Utils.getmp(
                                "uid",cacheUtils.getUid(),
                                "money",Utils.round(money)),"chongzhiRe");
                    }



                    break;
                }


            }


        }
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }



    @Override
    public int getLayoutId() {
        return R.layout.chongzhi_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDestroy, so getweixinreq receives WeChat results
        // only while the screen exists.
        EventBus.getDefault().register(this);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        text1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field counts as 0; text that does not parse throws and is swallowed
                    // below, leaving text2 and money as they were.
                    double tempdouble = s.length() == 0 ? 0 : Double.parseDouble(s.toString());
                    // text2 mirrors the rounded amount with a points suffix; typing 25 shows
                    // Utils.round(25) followed by that suffix.
                    text2.setText( Utils.round(tempdouble)+"积分");
                    // Only positive amounts replace money, so clearing the field keeps the last
                    // amount; this is what lets onCheck clear the text without losing the tapped
                    // amount.
                    if (tempdouble > 0) {
                        money = tempdouble;
                        // A typed amount overrides any grid choice, so the selected cell is
                        // cleared.
                        if (adapter.getPos() != -1) {
                            adapter.setPos(-1);

                        }
                    }


                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // Three columns with six fixed amounts give two rows, spaced 5dp both ways.
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5), Utils.dp2px(this, 5)));

        List<chongzhi_Bean> list = new ArrayList<>();
        list.add(new chongzhi_Bean(10));
        list.add(new chongzhi_Bean( 20));
        list.add(new chongzhi_Bean(30));
        list.add(new chongzhi_Bean( 50));
        list.add(new chongzhi_Bean( 100));
        list.add(new chongzhi_Bean( 200));
        adapter = new chongzhi_adapter(list, this);
        myrecycle.setAdapter(adapter);



    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int errorMode) {
        // Errors are passed to BaseActivity's handleThrowable.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Besides the base loading state, a shared DialogUtils loading dialog is shown;
        // dismissLoading hides it again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open sheet from outliving the window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Interrupting cannot end a running payV2; handleMessage drops a result that comes after
        // this screen is gone.
        if (thr != null) {
            thr.interrupt();
        }
    }

    /**
     * Builds the payment bottom sheet for an order. The two check boxes act as a radio pair and
     * each row ticks its box. but1 and the close icon only dismiss; but2 dismisses, then requests
     * payment data for whichever method is ticked. With neither box ticked, nothing is requested.
     */
    private Dialog ShowzhifuPop(xuanshang_order_bean order) {
        // Replaces any sheet still open before building a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        View viewsp = LayoutInflater.from(this).inflate(R.layout.dia_xuanzezhifu_layout, null);
        ImageView guanbi = viewsp.findViewById(R.id.guanbi);
        Button but1 = viewsp.findViewById(R.id.but1);

        Button but2 =viewsp.findViewById(R.id.but2);
        LinearLayout line1 = viewsp.findViewById(R.id.line1);
        LinearLayout line2 = viewsp.findViewById(R.id.line2);
        CheckBox check1 = viewsp.findViewById(R.id.check1);
        CheckBox check2 = viewsp.findViewById(R.id.check2);
        // Checking one box unchecks the other, so at most one method is selected; unchecking
        // triggers nothing.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check2.setChecked(false);
                }
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check1.setChecked(false);

                }
            }
        });

        // Tapping a whole row ticks its box, which through the listeners above clears the other
        // box.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check1.setChecked(true);

            }
        });
       line2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               check2.setChecked(true);

           }
       });


        // Kept in the field, so the next sheet and onDestroy dismiss it.
        dialog = new ButtomDialogView(
                this,
                viewsp,
                false,
                false,
                1
        );
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        but1.setOnClickListener(listener);
        guanbi.setOnClickListener(listener);
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // check1 pays through WeChat and check2 through Alipay. Money goes as
                // Utils.round(money), the amount the order was made for.
                if (check1.isChecked()){
                    // The last argument matches weixinRe, which takes the weixinBean filled from
                    // the response.
                    mPresenter.urldata(new weixinBean(),"weixinzhifu",Utils.getmp(
                            "uid",cacheUtils.getUid(),
                            "ordernum",order.getOrdernum(),
                            "money",Utils.round(money)),"weixinRe");
                }else if (check2.isChecked()){
                    // The last argument matches zhifubaoRe, which takes the zhifubaoBean filled
                    // from the response.
                    mPresenter.urldata(new zhifubaoBean(),"zhifubaozhifu",Utils.getmp(
                            "uid",cacheUtils.getUid(),
                            "ordernum",order.getOrdernum(),
                            "money",Utils.round(money)),"zhifubaoRe");
                }

            }
        });

        return dialog;
    }
    /**
     * Receives the created order and only opens the payment sheet, whose buttons keep the order
     * for its ordernum.
     */
    public void chongzhiRe(xuanshang_order_bean order) {

        ShowzhifuPop(order);


    }

    /**
     * Thread running the latest Alipay call; a new call or onDestroy interrupts it.
     */
    Thread thr;

    /**
     * Runs Alipay's payV2 off the main thread because it blocks until the user leaves the Alipay
     * flow; an empty body starts nothing.
     */
    public void zhifubaoRe(zhifubaoBean bean) {
        String orderInfo = bean.getBody();

        if (!TextUtils.isEmpty(orderInfo)) {
            // The previous thread is interrupted before the field is overwritten.
            if (thr != null) {
                thr.interrupt();
            }
            thr = new Thread(()->{
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);


            // A what of 1 is the only code handleMessage acts on; the result map goes in obj.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);

        });
            thr.start();
        }
    }
    /**
     * Builds a WeChat PayReq from the server's prepay fields and hands it to the WeChat app; the
     * outcome arrives later in getweixinreq, not here.
     */
    public void weixinRe(weixinBean bean){
        weixinBean.weixinDataBean dataBean = bean.getBody();
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        // WeChat app payment expects this fixed package value.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.sign = dataBean.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }
    /**
     * Created on the main thread, so the Alipay thread's message is handled there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that comes after this screen is gone is dropped.
            if (msg.what == 1 && !isDestroyed()) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    ToastUtils.showToast(chongzhiActivity.this,"支付成功");

                    // The cached balance grows by money: a balance of 50 plus a paid 30 gives 80.
                    // With no cached user, the update is skipped.
                    UserInfoBean um=cacheUtils.getUserInfoBean();
                    if ( um!= null ) {
                        um.setBalance(um.getBalance() + (money));
                        cacheUtils.saveUserInfoBean(um);
                    }

                   // Shows the success sheet, whose buttons finish the screen.
                   ShowchenggongPop();


                } else {
                    ToastUtils.showToast(chongzhiActivity.this,"支付失败");

                }
            }
        }
    };

    /**
     * Success sheet: either button closes it, sets RESULT_OK and finishes the activity.
     */
    private Dialog ShowchenggongPop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        View viewsp = LayoutInflater.from(this).inflate(R.layout.dia_zhifuchenggong_layout, null);
        ImageView guanbi = viewsp.findViewById(R.id.guanbi);
        Button but1 = viewsp.findViewById(R.id.but1);

        dialog = new ButtomDialogView(
                this,
                viewsp,
                false,
                false,
                1
        );
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        but1.setOnClickListener(listener);
        guanbi.setOnClickListener(listener);


        return dialog;
    }


    /**
     * Called when a grid amount is picked. Clearing text1 fires the watcher with empty text, which
     * shows 0 and leaves money alone; money then takes the tapped amount. For example, tapping 50
     * after typing 25 leaves money at 50.
     */
    @Override
    public void onCheck(double amount) {
        text1.setText("");
        money = amount;
    }

    /**
     * Runs on the main thread for each posted WXPayEntryActivity.respdo. Success finishes with
     * RESULT_OK and anything else is ignored; unlike the Alipay path, the cached balance is not
     * changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getweixinreq(WXPayEntryActivity.respdo strEvent) {
       if (strEvent.isSuccess()){

           ToastUtils.showToast(chongzhiActivity.this,"支付成功");



           setResult(RESULT_OK);
           finish();
       }

    }


}
