/*
 * Read-only detail screen for a reward demand. It fills title, category, amount, online/offline
 * type and description from the bean in the launch intent, shows the first image with a
 * full-screen preview on tap, and loads the bid list into a plain adapter. initView must succeed
 * before initData, which reads the demand's rid. Unlike xuanshangdingdanxiangxiActivity, it has no
 * countdown and no bidder selection.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.xuanshang_xiangxi_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class xuanshangxiangxi extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img)
    ImageView img;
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
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Set only in initView; a missing extra finishes the activity before any other field use.
     */
    xuanshangBean dataBean;


    public static void launch(Context context, xuanshangBean indexitem) {
        Intent intent = new Intent(context, xuanshangxiangxi.class);
        intent.putExtra("dataBean", indexitem);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xuanshangxiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;

    }

    @Override
    public void initView() {
        // Bolds the title before the null check, so this runs even when the screen is about to
        // close.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        dataBean = (xuanshangBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean == null) {
            finish();
            return;
        }
        // Needs a non-empty image list; clickView previews the same first entry.
        GlideUtils.loader(dataBean.getImages().get(0), img);
        text1.setText(dataBean.getTitle());
        text2.setText(dataBean.getCname());
        text3.setText(dataBean.getMoney());
        // Type 0 is shown as online, and any other value as offline.
        text4.setText(dataBean.getType() == 0 ? "线上" : "线下");
        text6.setText(dataBean.getDescs());
        myrecycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.img})
    public void clickView(View view) {
        // Returns without acting when RAUtils.isNotLegal() reports true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.img:
                // The preview gets a one-item list and opens at index 0, with downloading from the
                // preview turned off.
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
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {
        // Same request as in xuanshangdingdanxiangxiActivity: bids for this rid and the cached
        // uid, delivered to daRe.
        mPresenter.urldata(new BaseListBean(), "xuanshang_list", Utils.getmp("uid", cacheUtils.getUid(), "rid", dataBean.getRid()), "daRe", true, 1);
    }

    public void daRe(BaseListBean<toubiaoBean> bean) {
        // This adapter gets only the bids, with no listener or state, so no row callbacks reach
        // this activity.
        myrecycle.setAdapter(new xuanshang_xiangxi_adapter(bean.getDataList()));
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // Error type 1 closes the screen; other errors are only passed to handleThrowable.
        if (errorType == 1) {
            finish();
        }
    }
}
