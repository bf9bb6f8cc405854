/*
 * Shows one bounty request passed in through the launching intent and lets the user bid on it, pay
 * the bid price in points, toggle it as a favourite and preview its image. launch stores the
 * request under "dataBean". initView reads it back and fills the views, and starts a one-second
 * countdown only while bidding is open. initData loads the existing bids into the list through
 * daRe. Each request to mPresenter.urldata passes, as a string, the name of the handler below that
 * matches it (daRe, toubiaoRe, shoucangRe, zhifuRe). Bidding must run in order: toubiaoRe stores
 * ordernum and opens the payment dialog, whose pay button sends that ordernum, and zhifuRe then
 * deducts the price from the cached balance.
 */
package com.elvora.imbddk.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.xuanshang_xiangxi_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.RelativeDateFormat;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 悬赏需求内容 界面
 */
public class xuanshang_neirong extends BaseActivity {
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
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * The request on screen; its state is changed in place by the countdown (state 3 on expiry)
     * and by shoucangRe (iscoll).
     */
    xuanshangBean dataBean;
    /**
     * The bean travels as a Serializable extra and is read back in initView under the same
     * "dataBean" key.
     */
    public static void launch(Context context, xuanshangBean dataBean) {
        Intent intent = new Intent(context, xuanshang_neirong.class);
        intent.putExtra("dataBean",dataBean);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Only errorCode 1 closes the screen; every other code is left to handleThrowable alone.
        switch (errorCode) {
            case 1:
                finish();
                break;
        }

    }

    @Override
    public void initView() {
        dataBean= (xuanshangBean) getIntent().getSerializableExtra("dataBean");
        // Without a bean nothing can be shown, and the return keeps the rest of initView from
        // dereferencing null.
        if(dataBean==null){
            finish();
            return;
        }
        // Bidding is open only when state is 0, the user has not bid (istou 0) and places remain;
        // with numbers 5 and nownumbers 5 the bid bar stays hidden.
        if(dataBean.getState()==0&&dataBean.getIstou()==0&&dataBean.getNownumbers()<dataBean.getNumbers()){//可报价
            line1.setVisibility(View.VISIBLE);

            // One worker ticks every second after a one-second delay, and each tick hands the work
            // to the UI thread because the views may only be touched there.
            timer= Executors.newScheduledThreadPool(1);
            timer.scheduleAtFixedRate(new Runnable() {
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String syTime=RelativeDateFormat.getsyTime(dataBean.getEndtime());
                                // An empty remaining-time string is treated as the deadline having
                                // passed: the bid bar is hidden and the timer stops ticking.
                                if(!TextUtils.isEmpty(syTime)){
                                    text8.setText("还有"+syTime+"停止招标");
                                }else {
                                    line1.setVisibility(View.GONE);
                                    dataBean.setState(3);
                                    timer.shutdown();
                                    text8.setText("");
                                    text7.setText("该需求投标已结束，建议您参与其他项目招标");
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                }
            },1,1, TimeUnit.SECONDS);
        }else {
            line1.setVisibility(View.GONE);
        }
        // Users who already bid get but2, which only closes this screen.
        if(dataBean.getIstou()==1){//我投了标
            but2.setVisibility(View.VISIBLE);
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The first image is loaded here and again for the preview, so the request needs at least
        // one image.
        GlideUtils.loader(dataBean.getImages().get(0),img1);
        text1.setText(dataBean.getTitle());
        text2.setText(dataBean.getCname());
        text3.setText(dataBean.getMoney()+" 积分");
        // Type 0 shows as online; any other value shows as offline.
        text4.setText(dataBean.getType()==0?"线上":"线下");
        text6.setText(dataBean.getDescs());

        // Places are full once nownumbers reaches numbers; the img2 badge then shows and the
        // remaining-places text is skipped.
        if(dataBean.getNownumbers()>=dataBean.getNumbers()){
            text7.setText("该需求投标名额已满，建议您参与其他项目招标");
            img2.setVisibility(View.VISIBLE);
        }else {
            img2.setVisibility(View.GONE);
            StringBuffer buffer=new StringBuffer();
            buffer.append("该需求接受");
            buffer.append(""+dataBean.getNumbers());
            buffer.append("个招标用户，目前还剩");
            // Remaining places are numbers minus nownumbers; with 10 and 3 the text reads 7.
            buffer.append(""+(dataBean.getNumbers()-dataBean.getNownumbers()));
            buffer.append("个投标名额，本次需要");
            buffer.append(dataBean.getPrice());
            buffer.append(" 积分投标");
            SpannableString spannable=new SpannableString(buffer);
            // The span runs from just after "目前还剩" (its 4 characters) to the start of
            // "个投标名额，本次需要", so only the remaining count is coloured and bolded, e.g. "7" in
            // "目前还剩7个投标名额…". Both markers must stay in the text or indexOf returns -1.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#21D8D3")),buffer.indexOf("目前还剩")+4,buffer.indexOf("个投标名额，本次需要"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD),buffer.indexOf("目前还剩")+4,buffer.indexOf("个投标名额，本次需要"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text7.setText(spannable);
        }
        if(dataBean.getIscoll()==0){
            text9.setText("收藏");
            img.setImageResource(R.mipmap.shoucang);
        }else {
            text9.setText("已收藏");
            img.setImageResource(R.mipmap.yishoucang);
        }

        // Only the layout manager is set here; the adapter is attached once daRe receives the bid
        // list.
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.but1,R.id.but2,R.id.img1,R.id.line2})
    public void clickView(View view)  {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()){
            case R.id.but1://参与投标
                // Creates the bid order; the response goes to toubiaoRe, which opens payment.
                mPresenter.urldata(new xuanshang_order_bean(),"toubiao", Utils.getmp("uid",  cacheUtils.getUid(),"rid",dataBean.getRid()),"toubiaoRe");
                break;
            case R.id.but2://查看 投标
                finish();
                break;
            case R.id.line2://收藏
                // The same request serves both adding and removing a favourite; shoucangRe flips
                // the local state from the current iscoll.
                mPresenter.urldata(new BaseResponse(),"xuanshang_shoucang", Utils.getmp("uid",  cacheUtils.getUid(),"rid",dataBean.getRid()),"shoucangRe");
                break;
            case R.id.img1://预览大图
                List<LocalMedia> list=new ArrayList<>();
                LocalMedia media=new LocalMedia();
                media.setPath(dataBean.getImages().get(0));
                list.add(media);
                // Opens a full-screen preview of a one-item list at index 0.
                PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        // 结合图片加载引擎
                        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0,list);
                break;
        }
    }

    /**
     * Set by toubiaoRe and read by the dialog's pay button, so payment can only follow a
     * successful bid order.
     */
    String ordernum;
    //提交订单成功后的操作
    public void toubiaoRe(xuanshang_order_bean bean) {
        ordernum=bean.getOrdernum();
        UserInfoBean info=cacheUtils.getUserInfoBean();
        // Without cached user info no payment dialog appears; the balance is shown only as text.
        if(info!=null){
            dialog=showzhifuPop(dialog,this,dataBean.getPrice(),info.getBalance()+"");
        }
    }

    //收藏成功
    public void shoucangRe(BaseResponse bean) {
        // The toggle does not read the response, so dataBean and the views must start in step, as
        // set in initView.
        if(dataBean.getIscoll()==0){
            dataBean.setIscoll(1);
            text9.setText("已收藏");
            img.setImageResource(R.mipmap.yishoucang);
        }else {
            dataBean.setIscoll(0);
            text9.setText("收藏");
            img.setImageResource(R.mipmap.shoucang);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
       // Loads the bids already placed on this request; the result goes to daRe.
       mPresenter.urldata(new BaseListBean(),"xuanshang_list", Utils.getmp("uid",  cacheUtils.getUid(),"rid",dataBean.getRid()),"daRe",true,1);
    }

    public void daRe(BaseListBean<toubiaoBean> bean) {
        // The adapter is attached even for an empty list, but then the count and list are hidden.
        text10.setText("目前有"+bean.getDataList().size()+"人参与投标");

        xuanshang_xiangxi_adapter adapter=new xuanshang_xiangxi_adapter(bean.getDataList());
        myrecycle.setAdapter(adapter);

        if(bean.getDataList().size()==0){
            text10.setVisibility(View.GONE);
            myrecycle.setVisibility(View.GONE);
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
    public int getLayoutId() {
        return R.layout.xuanshang_neirong_layout;
    }

    /**
     * Stays null when bidding was closed at start, hence the null check in onDestroy.
     */
    ScheduledExecutorService timer;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            // Stopping the scheduler keeps ticks from touching views after the screen is gone.
            timer.shutdown();
        }
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Holds the payment dialog returned by showzhifuPop; zhifuRe and onDestroy dismiss it.
     */
    Dialog dialog;
    //支付弹窗
    public Dialog showzhifuPop(Dialog oldDialog, Context context, String yingfu, String yue) {
        // Closing the previous dialog keeps repeated bids from stacking payment dialogs.
        if (oldDialog != null && oldDialog.isShowing()) {
            oldDialog.dismiss();
        }
        View popupView = LayoutInflater.from(context).inflate(R.layout.xuanshang_neirong_pop_layout, null); //设置加载的布局
        Dialog dialog = new ButtomDialogView(context, popupView,false,false, 1);
        dialog.show();
        popupView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView)popupView.findViewById(R.id.text1)).setText(yingfu+" 积分");
        ((TextView)popupView.findViewById(R.id.text2)).setText("余额 （余额"+yue+" 积分）");
        // Both the close icon and but1 only dismiss; no order is cancelled.
        popupView.findViewById(R.id.but1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popupView.findViewById(R.id.but2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays the order from the point balance; yingfu is passed through so that zhifuRe
                // receives it as money.
                mPresenter.urldata(new BaseResponse(),"zhifu_ye", Utils.getmp("uid",cacheUtils.getUid(),"ordernum",ordernum,"money",yingfu),"zhifuRe",yingfu,true);
            }
        });
        return dialog;
    }

    //支付成功
    public void zhifuRe(BaseResponse bean, String money) {
       // Uses the field dialog, which toubiaoRe set from showzhifuPop's return value.
       dialog.dismiss();
        try {
            //扣除余额
            double yue= Double.parseDouble(money);
            UserInfoBean info= cacheUtils.getUserInfoBean();
            info.setBalance(info.getBalance()-yue);
            cacheUtils.saveUserInfoBean(info);
            // After payment the user counts as a bidder: but2 shows and the bid bar hides.
            but2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }catch (Exception e){

        }

    }
}
