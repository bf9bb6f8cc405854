/*
 * Shows the VIP plans the server offers and lets a member buy one with their point balance.
 * initView needs a cached user, or it closes the screen. It then sets up a three-column plan grid
 * and a WebView that shows agreement page 4. initData fetches the plan list, and daRe fills the
 * grid and the expiry line. A plan click creates an order, and goumaivipRe keeps its order number
 * and opens the payment popup, whose pay button charges the balance. zhifuRe then reloads the user
 * profile, and userdaRe caches it and shows a success popup that ends the screen with RESULT_OK.
 * The field dialog holds whichever popup is current at each step.
 */
package com.elvora.imbddk.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.Vip_Adapter;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.VipListBean;
import com.elvora.imbddk.myBean.VipPriceBean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myInterface.vip_interface;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class kaitongVipActivity extends BaseActivity implements vip_interface {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Created with no data in initView; daRe replaces its contents once the plan list arrives.
     */
    Vip_Adapter adapter;
    /**
     * Current popup, first the payment popup and then the success popup; each new popup dismisses
     * the one before, and onDestroy closes any still showing.
     */
    Dialog dialog;
    /**
     * Set by goumaivipRe from the created order and read when the pay button is clicked, so the
     * payment refers to the order just made.
     */
    String ordernum;
    /**
     * Cached user read once in initView; its balance is the figure shown in the payment popup.
     */
    UserInfoBean info;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, kaitongVipActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.kaitongvip_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        info = cacheUtils.getUserInfoBean();
        if (info == null) {
            finish();
            return;
        }
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Vip_Adapter(null, this);
        myrecycle.setAdapter(adapter);
        // Loads the agreement page with id 4 from the configured server base address into the
        // embedded WebView.
        webview.loadUrl(Defines.getServer()+"display/agreement?id=4");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //网页加载错误时会调用这个方法
            }
        });

        WebSettings settings = webview.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even an expired one, and
        // goes to the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Asks for the plan list for the current uid; the last string matches the name of daRe
        // below, which takes the parsed VipListBean.
        mPresenter.urldata(new VipListBean(), "vipprice", Utils.getmp("uid", cacheUtils.getUid()), "daRe");
    }

    /**
     * Re-reads the cached user rather than the field, so a profile saved later is reflected. The
     * expiry line shows only when ismember is exactly 1; any other value, or no cached user, hides
     * it.
     */
    public void daRe(VipListBean bean) {
        UserInfoBean info = cacheUtils.getUserInfoBean();
        if (info != null && info.getIsmember() == 1) {
            //是会员
            text1.setText("VIP到期日期：" + info.getEndtime());
            text1.setVisibility(View.VISIBLE);
        } else {
            text1.setVisibility(View.GONE);
        }
        adapter.setNewData(bean.getDataList());
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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
    public void onGoumaiClick(VipPriceBean bean) {
        // Creates an order for the clicked plan's vid and passes the plan along, so goumaivipRe
        // gets both the order and the plan.
        mPresenter.urldata(new xuanshang_order_bean(), "goumaivip", Utils.getmp("uid", cacheUtils.getUid(), "vid", bean.getVid()), "goumaivipRe", bean
                , true);
    }

    public void goumaivipRe(xuanshang_order_bean order, VipPriceBean bean) {
        ordernum = order.getOrdernum();

        // Price and balance are turned into strings for the popup; passing the old dialog lets
        // showzhifuPop dismiss it first, and the returned popup replaces it in the field.
        dialog = showzhifuPop(dialog, this, bean.getPrice() + "", info.getBalance() + "");

    }

    /**
     * Dismisses any popup still showing, then builds and shows the payment popup. yingfu is both
     * the displayed amount and the money sent when paying. The caller must keep the returned
     * Dialog, because zhifuRe dismisses the field, not the local one.
     */
    public Dialog showzhifuPop(Dialog dialog, Context context, String yingfu, String yue) {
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
        text1.setText(yingfu + " 积分");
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
                // Pays the order from the balance using ordernum as it stands at click time and
                // yingfu as the amount. The popup stays open until zhifuRe closes it.
                mPresenter.urldata(new BaseResponse(), "zhifu_ye", Utils.getmp("uid", cacheUtils.getUid(), "ordernum", ordernum, "money", yingfu), "zhifuRe", yingfu
                        , true);
            }
        });

        return dia;
    }

    public void zhifuRe(BaseResponse bean, String yingfu) {
        // Here dialog is the payment popup stored by goumaivipRe, which closes once the payment
        // succeeds.
        dialog.dismiss();
        // Fetches the full profile again so the new membership state and end time come from the
        // server.
        mPresenter.urldata(new BaseObjectBean(), "gerenxinxi", Utils.getmp("uid", cacheUtils.getUid()), "userdaRe");
    }

    public void userdaRe(BaseObjectBean<UserInfoBean> bean) {
        UserInfoBean info = bean.getDataobject();
        // Saving the profile means later reads of the cached user, such as daRe, see the new
        // membership.
        cacheUtils.saveUserInfoBean(info);
        ShowchenggongPop(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup still on screen when the activity is torn down.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Closes the payment popup and clears the field, then shows the success popup with the new
     * expiry date taken from the fresh profile.
     */
    private Dialog ShowchenggongPop(UserInfoBean info) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dia_zhifuchenggong_layout, null);
        ImageView guanbi = view.findViewById(R.id.guanbi);
        Button but1 = view.findViewById(R.id.but1);
        but1.setText("开通成功");
        TextView text1 = view.findViewById(R.id.text1);
        text1.setVisibility(View.VISIBLE);
        text1.setText("VIP到期日期：" + info.getEndtime());

        Dialog dia = new ButtomDialogView(this, view, false, false, 1);
        dia.show();
        // One listener serves both the button and the close icon. Either one closes the popup,
        // sets RESULT_OK for a caller that started this screen for a result, and finishes.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        but1.setOnClickListener(listener);
        guanbi.setOnClickListener(listener);
        return dia;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }
}
