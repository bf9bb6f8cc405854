/*
 * Shows the user's balance records from "yuemingxi" as a paged list with pull-to-refresh and
 * load-more. initData starts an automatic refresh, and onRefresh resets to the first page, empties
 * the list and calls postData. onLoadMore moves to the next page only while the current page is
 * below maxpage. daRe stops both spinners, stores the total page count, adds new rows and shows an
 * empty tip when no rows remain. showError undoes the page step, so a retry asks for the same page
 * again.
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
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.jiaoyimingxiAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.yueBean;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class jiaoyimingxiActivity2 extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;

    /**
     * The adapter is built over this same list, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<yueBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1, so load-more is refused until a response sets the real total. Each daRe call
     * overwrites it.
     */
    private int maxpage = 1;
    jiaoyimingxiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.jiaoyimingxi_layout2;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    public static void launch(Context context) {

        Intent intent = new Intent(context, jiaoyimingxiActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // The combined listener also covers refresh, so the call above it is repeated here.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new jiaoyimingxiAdapter(datalist);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // autoRefresh ends up in onRefresh, and the first page load starts from there.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // A failed request ends both spinners, and a failed load-more gives its page back.
        mSwiperefreshlayout.finishRefresh();
        mSwiperefreshlayout.finishLoadMore();
        mPageUtils.prevPage();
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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // For example, with maxpage 3, pages 1 and 2 lead to a request for the next page. On page
        // 3 the "no more" state is shown, and load-more stays off until it is reset.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The list is cleared before the request so the first page replaces the old rows instead
        // of adding to them. The adapter is told at once, so the list shows no row that is gone.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        HashMap<String, String> map = Utils.getmp(
                "nowPage", mPageUtils.getCurrentPageForString() + ""
                , "pageCount", pageSize + ""
                , "uid", cacheUtils.getUid()
        );

        mPresenter.urldata(new BaseListBean<yueBean>(), "yuemingxi", map, "daRe",false);
    }

    public void daRe(BaseListBean<yueBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Taken from every response, refresh and load-more alike.
        maxpage = bean.getTotalPage();
        if (bean.getDataList().size() > 0) {
            for (yueBean row : bean.getDataList()) {
                // Rows already in the list by equals are skipped, so a row that comes back on a
                // later page is not shown twice.
                if (!datalist.contains(row))
                    datalist.add(row);
            }
        }
        adapter.notifyDataSetChanged();

        // Counts the whole list, not just this response, so an empty later page keeps the rows
        // already shown.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

}
