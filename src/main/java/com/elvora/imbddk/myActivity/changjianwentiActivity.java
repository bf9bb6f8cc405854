/*
 * Shows a single vertical list loaded once from the 'changjianwenti' request. initView sets up an
 * empty adapter, initData sends the request with the cached uid, and daRe replaces the adapter's
 * data with the returned list. While busy, a shared loading dialog is shown, and failures go to
 * handleThrowable.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.changjianwenti_Adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.changjianwentiBean;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class changjianwentiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    changjianwenti_Adapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, changjianwentiActivity.class));
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so the list stays blank until daRe delivers data.
        adapter = new changjianwenti_Adapter(null);
        myrecycle.setAdapter(adapter);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0,Utils.dp2px(this, 10)));
    }



    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // 'daRe' names the method below that receives the parsed list.
        mPresenter.urldata(new BaseListBean<changjianwentiBean>(),"changjianwenti", Utils.getmp("uid", cacheUtils.getUid()),"daRe");
    }
    public void daRe(BaseListBean<changjianwentiBean> resultBean) {
        // setNewData replaces any earlier list rather than appending to it.
        adapter.setNewData(resultBean.getDataList());
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable t, int order) {
        handleThrowable(t);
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
        return R.layout.changjianwenti_layout;
    }
}
