/*
 * Loads the "haoyoulist" entries with state 0 and lets the user answer each one, with state 1
 * through onTongyi or state 2 through onJuJue. initData sends the request and daRe puts the reply
 * into the adapter. The adapter gets this activity as its xinpengyou_interface, so its rows call
 * back here. Both answers send "tongyihaoyou" with the entry's mfid, and the reply in jjRe reloads
 * the whole list.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.xinpengyou_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.haoyouBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.xinpengyou_interface;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.HashMap;

public class xinpengyouActivity extends BaseActivity implements xinpengyou_interface {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    xinpengyou_adapter adapter;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @Override
    public int getLayoutId() {
        return R.layout.xinpengyou_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and calls back into this activity through
        // xinpengyou_interface; daRe fills it later.
        adapter = new xinpengyou_adapter(null,this);
        myrecycle.setAdapter(adapter);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this,5.0F), Utils.dp2px(this,10.0F)));
    }

    @Override
    public void initData() {
        HashMap<String, String> map = Utils.getmp("state", "0", "uid", cacheUtils.getUid());
        mPresenter.urldata(new BaseListBean(), "haoyoulist", map, "daRe", false);
    }

    @Override
    public void initListener() {

    }

    public void daRe(BaseListBean<haoyouBean> bean) {
        // setNewData swaps in the whole reply, so each reload replaces the rows rather than
        // appending to them.
        adapter.setNewData(bean.getDataList());

        // The empty tip shows when the reply had no entries and hides once there are some.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void showError(Throwable e, int code) {
        // Errors only go to handleThrowable; the list and the empty tip stay as they were.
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
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, xinpengyouActivity.class));
    }

    @Override
    public void onJuJue(final haoyouBean bean) {
        // State 2 is sent only from the dialog's onQueding callback.
        Utils.DiaLog(xinpengyouActivity.this, "确定拒绝该好友请求？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new BaseResponse(), "tongyihaoyou",
                        Utils.getmp("uid", cacheUtils.getUid(), "mfid", bean.getMfid(), "state", "2"), "jjRe");
            }
        });
    }

    /**
     * Reloads the list through initData after either answer, so the rows reflect the server's
     * state.
     */
    public void jjRe(BaseResponse response) {
        initData();
    }


    @Override
    public void onTongyi(haoyouBean bean) {
        // Unlike onJuJue, state 1 is sent at once, with no confirm dialog.
        mPresenter.urldata(new BaseResponse(), "tongyihaoyou",
                Utils.getmp("uid", cacheUtils.getUid(), "mfid", bean.getMfid(), "state", "1"), "jjRe");
    }
}
