/*
 * Screen for buying three kinds of usage cards with points. It shows remaining counts from the
 * cached user, loads three prices and lets the user pick a quantity for each card. initView reads
 * the cached user and closes the screen if there is none. initData fetches prices into kapianList
 * through daRe(BaseListBean), and onResume fetches fresh user info through daRe(BaseObjectBean). A
 * buy button posts an order for that card's index and quantity, and the reply opens a payment
 * sheet from showzhifuPop. The sheet's pay button settles the order from the balance, after which
 * zhifuRe reloads the user. The quantities num1 to num3 are shared by the edit fields, the plus
 * and minus views and the order calls, and are kept at 1 or more.
 */
package com.elvora.imbddk.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.kapianJiageBean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.List;

/**
 * 购买卡片
 */
public class goumaikapianActivity extends BaseActivity{

    /**
     * Opens the screen with no extras, since everything it shows comes from the cache and from
     * requests.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, goumaikapianActivity.class));
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.text33)
    TextView text33;
    @BindView(R.id.text44)
    TextView text44;
    @BindView(R.id.text55)
    TextView text55;
    @BindView(R.id.text66)
    TextView text66;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.but)
    Button but;

    /**
     * Quantities for cards 0, 1 and 2, sent as "numbers" in the order request; the watchers and
     * the minus clicks keep each at 1 or more.
     */
    int num1=1;
    int num2=1;
    int num3=1;

    /**
     * User shown at the top: filled from the cache in initView, then replaced by each gerenxinxi
     * reply; its balance is shown in the payment sheet.
     */
    UserInfoBean info;

    /**
     * Prices from kapianJiage, stored only when exactly three entries arrive, so indexes 0 to 2
     * line up with but1 to but3.
     */
    List<kapianJiageBean>kapianList;
    /**
     * Current payment sheet, replaced on each order reply; it is closed on payment success, on
     * error code 10 and in onDestroy.
     */
    Dialog dialog;
    /**
     * Order number from the latest goumaikapian reply; the pay button reads it when tapped, so it
     * names the most recent order.
     */
    String ordernum;

    @Override
    public int getLayoutId() {
        return R.layout.goumaikapian_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Without a cached user nothing can be shown, so the screen closes and the rest of
        // initView is skipped.
        info = cacheUtils.getUserInfoBean();
        if(info==null)
        {   finish();
            return;
        }

        // Remaining uses of each card type; daRe(BaseObjectBean) rewrites these after each
        // refresh.
        text11.setText("剩余"+info.getCitynum()+"次");
        text22.setText("剩余"+info.getMatchnum()+"次");
        text33.setText("剩余"+info.getLiaisonnum()+"次");

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Parses the typed quantity. Below 1 it rewrites the field to "1", which re-enters
            // this method with 1 and stops there, since 1 passes the check. Empty or non-numeric
            // text throws, is caught and leaves num1 as it was, so clearing the field keeps the
            // old count.
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    int n = Integer.parseInt(s.toString());
                    if(n<1)
                    {
                        n=1;
                        ed1.setText("1");
                    }
                    num1 = n;
                } catch ( Exception e){}
            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as ed1's watcher, applied to num2.
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    int n = Integer.parseInt(s.toString());
                    if(n<1)
                    {
                        n=1;
                        ed2.setText("1");
                    }
                    num2 = n;
                } catch ( Exception e){}
            }
        });
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as ed1's watcher, applied to num3.
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    int n = Integer.parseInt(s.toString());
                    if(n<1)
                    {
                        n=1;
                        ed3.setText("1");
                    }
                    num3 = n;
                } catch ( Exception e){}
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Asks for the card prices, handled by daRe(BaseListBean); the trailing 1 is the code
        // showError treats as fatal, closing the screen.
        mPresenter.urldata(new BaseListBean(),"kapianJiage", Utils.getmp("uid",cacheUtils.getUid()),"daRe",true,1);
    }
    /**
     * Accepts the list only when it has exactly three entries, one per buy button and per label
     * text44 to text66; any other size closes the screen.
     */
    public void daRe(BaseListBean<kapianJiageBean>bean)
    {
        if(bean.getDataList().size()==3)
        {
            kapianList = bean.getDataList();
            text44.setText(bean.getDataList().get(0).getPrice()+" 积分/次");
            text55.setText(bean.getDataList().get(1).getPrice()+" 积分/次");
            text66.setText(bean.getDataList().get(2).getPrice()+" 积分/次");
        }
        else {
            ToastUtils.showToast(this,"数据非法");
            finish();
        }
    }

    /**
     * The buy buttons place an order and but closes the screen. text1 and text2 lower and raise
     * num1, text3 and text4 do the same for num2, and text5 and text6 for num3.
     */
    @OnClick({R.id.but1,R.id.but2,R.id.but3,R.id.but,
    R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6})
    public void clickView(View view)
    {
        if(RAUtils.isNotLegal())return;
        switch (view.getId())
        {
            case R.id.but1:
            {
                // Orders card 0 with num1, which is also handed to goumaiRe1 so the sheet shows
                // the quantity that was ordered even if the field changes before the reply.
                mPresenter.urldata(new xuanshang_order_bean(),"goumaikapian",
                        Utils.getmp("uid",cacheUtils.getUid(),"cid",""+kapianList.get(0).getCid(),"numbers",""+num1)
                ,"goumaiRe1",num1,true);
            }break;
            case R.id.but2:
            {
                mPresenter.urldata(new xuanshang_order_bean(),"goumaikapian",
                        Utils.getmp("uid",cacheUtils.getUid(),"cid",""+kapianList.get(1).getCid(),"numbers",""+num2)
                ,"goumaiRe2",num2,true);
            }break;
            case R.id.but3:
            {
                mPresenter.urldata(new xuanshang_order_bean(),"goumaikapian",
                        Utils.getmp("uid",cacheUtils.getUid(),"cid",""+kapianList.get(2).getCid(),"numbers",""+num3)
                ,"goumaiRe3",num3,true);
            }break;
            case R.id.but:
            {
                finish();
            }break;

            case R.id.text1:
            {   num1--;
                if(num1<1)num1=1;
                ed1.setText(""+num1);
            }break;
            case R.id.text2:
            {
                // Increments have no upper bound; each tap adds one.
                num1++;
                ed1.setText(""+num1);
            }break;
            case R.id.text3:
            {   num2--;
                if(num2<1)num2=1;
                ed2.setText(""+num2);
            }break;
            case R.id.text4:
            {
                num2++;
                ed2.setText(""+num2);
            }break;
            case R.id.text5:
            {   num3--;
                if(num3<1)num3=1;
                ed3.setText(""+num3);
            }break;
            case R.id.text6:
            {
                num3++;
                ed3.setText(""+num3);
            }break;
        }
    }

    /**
     * Keeps the new order number and opens the sheet for card 0 with the ordered quantity and
     * info's balance, closing any earlier sheet.
     */
    public void goumaiRe1(xuanshang_order_bean bean,Integer n)
    {
        ordernum = bean.getOrdernum();
        dialog = showzhifuPop(dialog,this,0,n,info.getBalance());
    }

    public void goumaiRe2(xuanshang_order_bean bean,Integer n)
    {   ordernum = bean.getOrdernum();
        dialog = showzhifuPop(dialog,this,1,n,info.getBalance());
    }

    public void goumaiRe3(xuanshang_order_bean bean,Integer n)
    {   ordernum = bean.getOrdernum();
        dialog = showzhifuPop(dialog,this,2,n,info.getBalance());
    }
    @Override
    protected void retryStart() {}
    /**
     * Code 10 comes from the payment request and only closes the sheet. Code 1 comes from the
     * price request and closes the screen. Other codes get only handleThrowable.
     */
    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        if(errorCode==10)
        {
            if(dialog!=null&&dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
        else if(errorCode==1)
        {
            ToastUtils.showToast(this,"数据非法");
            finish();
        }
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
    protected void onRightClickListener(View view) {}
    /**
     * Builds the payment sheet for card index n and quantity num, closing the dialog passed in
     * first so only one sheet is open. The fee is price times quantity, rounded by Utils.round;
     * for example, price 2.5 with num 4 gives Utils.round(10.0). The same fee string is shown and
     * sent as the amount, so the two cannot differ.
     */
    public Dialog showzhifuPop(Dialog dialog, Context context, int n, int num, double ye)
    {
        if(dialog!=null&&dialog.isShowing())dialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.goumaikapian_pop_layout,null);
        Dialog dialog1 = new ButtomDialogView(context, view, false, false, 1);
        dialog1.show();
        view.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        String fee = Utils.round(kapianList.get(n).getPrice()*num);
        ((TextView)view.findViewById(R.id.text1)).setText(kapianList.get(n).getTitle());
        ((TextView)view.findViewById(R.id.text2)).setText(kapianList.get(n).getPrice()+" 积分/次");
        ((TextView)view.findViewById(R.id.text3)).setText("x"+num);
        ((TextView)view.findViewById(R.id.text4)).setText(fee+" 积分");
        ((TextView)view.findViewById(R.id.text5)).setText("余额 （余额"+ye+" 积分）");
        view.findViewById(R.id.but1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        view.findViewById(R.id.but2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pays the order named by ordernum at tap time; success goes to zhifuRe, and
                // failure reaches showError with code 10, which closes this sheet.
                mPresenter.urldata(new BaseResponse(),"zhifu_ye",Utils.getmp("uid",cacheUtils.getUid(),"ordernum",ordernum,"money",""+fee),
                        "zhifuRe",fee,true,10);
            }
        });
        return dialog1;
    }
    /**
     * Closes the sheet held in dialog, shows but and reloads the user so counts and balance are
     * fresh; that reply also resets every quantity to 1.
     */
    public void zhifuRe(BaseResponse bean,String money)
    {   dialog.dismiss();
        but.setVisibility(View.VISIBLE);
        loaddata();
    }

    /**
     * Refreshes the user each time the screen comes to the front, including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loaddata();
    }

    /**
     * Fetches the user info; the handler is the daRe that takes a BaseObjectBean, and the two daRe
     * methods differ only by parameter type.
     */
    private void loaddata() {
        mPresenter.urldata(new BaseObjectBean(), "gerenxinxi", Utils.getmp("uid", cacheUtils.getUid()), "daRe");
    }


    /**
     * Replaces info and its cached copy and redraws the remaining counts. It then resets each
     * field to "1", which through the watchers sets num1 to num3 back to 1.
     */
    public void daRe(BaseObjectBean<UserInfoBean>bean) {
        info = bean.getDataobject();
        cacheUtils.saveUserInfoBean(info);

        text11.setText("剩余"+info.getCitynum()+"次");
        text22.setText("剩余"+info.getMatchnum()+"次");
        text33.setText("剩余"+info.getLiaisonnum()+"次");

        ed1.setText("1");
        ed2.setText("1");
        ed3.setText("1");
    }

    /**
     * Closes a sheet still open at destruction so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dialog!=null&&dialog.isShowing())dialog.dismiss();
    }
}
