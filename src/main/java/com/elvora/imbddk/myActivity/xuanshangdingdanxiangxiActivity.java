/*
 * Shows one reward demand passed in through the launch intent, lists the bids on it, and lets the
 * user pick one bidder. initView fills the header from the serialized bean. While the demand is
 * open (state 0) and has free slots, initView also starts a one-second countdown that sets the
 * local state to 3 once the end time has passed. initData then requests the bid list, which daRe
 * turns into an adapter with this activity as its listener; its callbacks open a bidder's profile
 * or, after confirmation, send the selection and close the screen.
 */
package com.elvora.imbddk.myActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.xuanshangdingdanxiangxi_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.xuanshang_interface3;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.RelativeDateFormat;
import com.elvora.imbddk.util.ToastUtils;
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

public class xuanshangdingdanxiangxiActivity extends BaseActivity implements xuanshang_interface3 {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text0)
    TextView text0;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Demand read from the intent in initView; every later step reads it, so initView finishes the
     * activity when it is absent.
     */
    xuanshangBean dataBean;
    Dialog dialog;
    String ordernum;

    /**
     * The bean travels as a Serializable extra under the key "dataBean", the same key initView
     * reads back.
     */
    public static void launch(Context context, xuanshangBean dataBean) {
        Intent intent = new Intent(context, xuanshangdingdanxiangxiActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * Countdown executor; stays null when no countdown is needed, which is why onDestroy checks it
     * before shutting it down.
     */
    ScheduledExecutorService timer;

    @Override
    public int getLayoutId() {
        return R.layout.xuanshangdingdanxiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;

    }

    @Override
    public void initView() {
        dataBean = (xuanshangBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean == null) {
            finish();
            return;
        }
        // Counts down only for an open demand (state 0) that still has slots, e.g. 2 of 5 taken; a
        // full or closed demand keeps its fixed text.
        if (dataBean.getState() == 0 && dataBean.getNownumbers() < dataBean.getNumbers()) {
            timer = Executors.newScheduledThreadPool(1);
            // First tick after one second, then once a second; each tick moves to the UI thread
            // because it writes to views.
            timer.scheduleAtFixedRate(new Runnable() {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String syTime = RelativeDateFormat.getsyTime(dataBean.getEndtime());
                                // An empty remaining-time string is taken to mean the end time has
                                // passed.
                                if (!TextUtils.isEmpty(syTime)) {
                                    text5.setText("请在选标期结束前选择服务商为您服务，选标期结束还有" + syTime + "停止招标");
                                } else {
                                    // Marks the demand closed only in this in-memory bean and
                                    // stops any further ticks.
                                    dataBean.setState(3);
                                    timer.shutdown();
                                    text5.setText("");
                                    text4.setText("该需求投标已结束");
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }, 1, 1, TimeUnit.SECONDS);
        }

        text0.setText(dataBean.getstateSr());
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        text1.setText(dataBean.getTitle());
        text11.setText(dataBean.getCname());
        text13.setText(dataBean.getDescs());
        // Needs at least one image; an empty list would throw here, and clickView reads the same
        // first image.
        GlideUtils.loader(dataBean.getImages().get(0), img1);
        text2.setText(dataBean.getMoney() + " 积分");
        text3.setText(dataBean.getType() == 0 ? "线上" : "线下");

        // Slot text example: numbers 5 and nownumbers 2 gives 5 accepted and 3 remaining; once
        // nownumbers reaches numbers, the quota-full message is shown instead.
        if (dataBean.getNownumbers() >= dataBean.getNumbers()) {
            text4.setText("该需求投标名额已满");
        } else {
            StringBuffer buffer = new StringBuffer()
                    .append("该需求接受")
                    .append("" + dataBean.getNumbers())
                    .append("个招标用户，目前还剩")
                    .append((dataBean.getNumbers() - dataBean.getNownumbers()) + "")
                    .append("个投标名额");
            text4.setText(buffer);
        }

        myrecycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.img1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.img1:
                List<LocalMedia> all = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(dataBean.getImages().get(0));
                all.add(media);
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(
                                0, all);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Requests the bids for this demand by its rid and the cached uid; the "daRe" argument
        // matches the method that receives the parsed list.
        mPresenter.urldata(new BaseListBean(), "xuanshang_list", Utils.getmp("uid", cacheUtils.getUid(), "rid", dataBean.getRid()), "daRe", true, 1);
    }

    public void daRe(BaseListBean<toubiaoBean> dataBean) {
        // The parameter shadows the field, so this.dataBean supplies the demand state that the
        // adapter gets with the bids; the activity itself is passed as the xuanshang_interface3
        // listener.
        myrecycle.setAdapter(new xuanshangdingdanxiangxi_adapter(dataBean.getDataList(), this, this.dataBean.getState()));
    }


    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // Error type 1 closes the screen; other errors are only passed to handleThrowable.
        if (errorType == 1) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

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
    protected void retryStart() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no later tick touches views after the activity is destroyed.
        if (timer != null)
            timer.shutdown();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void ondongtai(toubiaoBean bean) {
        // Opens the bidder's profile by the user id on the bid.
        yonghuzhuyeActivity.launch(this, bean.getUserid());
    }

    @Override
    public void onxuanze(toubiaoBean bean) {
        // Nothing is sent until the user confirms in the dialog.
        Utils.DiaLog(this, "确定选择该用户吗？", new dia_log_interface() {
            @Override
            public void onQueding() {
                // The selection names the bid by its ordernum together with the demand rid; the
                // reply arrives in xuanbiaoRe.
                mPresenter.urldata(new BaseResponse(), "xuanshang_xuanbiao", Utils.getmp("uid", cacheUtils.getUid(), "rid", dataBean.getRid(), "ordernum", bean.getOrdernum()), "xuanbiaoRe");
            }
        });


    }

    public void xuanbiaoRe(BaseResponse response) {
        ToastUtils.showToast(this, "操作成功");
        // Closes the screen after the success toast.
        finish();
    }
}
