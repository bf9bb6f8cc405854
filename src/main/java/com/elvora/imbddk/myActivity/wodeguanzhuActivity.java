/*
 * Shows the users the current user follows as a paged list with pull-to-refresh and load-more.
 * initData starts an automatic refresh, and onRefresh and onLoadMore set the page in mPageUtils
 * and call postData. postData asks the presenter for the "wodeguanzhu" list and names daRe for the
 * reply. daRe merges the page into datalist, stores the total page count used by the next
 * load-more, and shows an empty-state tip when there are no rows. Tapping a row opens that user's
 * page.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.wodeguanzhuAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.guanzhuUserBean;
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

public class wodeguanzhuActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    wodeguanzhuAdapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * pageSize is sent as pageCount on each request. maxpage starts at 1, so until a reply sets
     * it, a load-more past page one is refused.
     */
    private int pageSize = 10;
    private int maxpage = 1;

    private List<guanzhuUserBean> datalist;

    @Override
    public int getLayoutId() {
        return R.layout.wodeguanzhu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given datalist itself; onRefresh and daRe edit that list and then notify
        // the adapter.
        adapter = new wodeguanzhuAdapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data by the clicked position, and does nothing
                // if that entry is null.
                guanzhuUserBean bean = (guanzhuUserBean) adapter.getData().get(position);
                if (bean != null) {
                    yonghuzhuyeActivity.launch(wodeguanzhuActivity.this, bean.getUserid());
                }
            }
        });
    }

    @Override
    public void initData() {
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // A failed request ends both indicators, and a failed load-more gives its page back.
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with maxpage 3, pages 1 and 2 move on and post a request; at page 3 the toast
        // shows and the footer is set to no more data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the page and clears the list before the request, so daRe merges page one into an
        // empty list. The adapter is told at once, so the list shows no row that is gone.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    public void postData() {
        HashMap<String, String> map = Utils.getmp("nowPage", "" + mPageUtils.getCurrentPageForString(), "pageCount",
                "" + pageSize, "uid", cacheUtils.getUid());
        // The "daRe" string matches the name of the reply method below.
        mPresenter.urldata(new BaseListBean(), "wodeguanzhu", map, "daRe", false);
    }

    public void daRe(BaseListBean<guanzhuUserBean> bean) {
        // Both indicators are ended because the same reply serves refresh and load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // maxpage takes the server's total page count from every reply, so onLoadMore checks
        // against the latest value.
        maxpage = bean.getTotalPage();
        if (bean.getDataList().size() > 0) {
            for (guanzhuUserBean user : bean.getDataList()) {
                // A user already in the list, judged by guanzhuUserBean equals, is not added
                // again, so overlapping pages give no duplicate rows.
                if (!datalist.contains(user)) {
                    datalist.add(user);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The tip follows the adapter's count, not this reply's size, so an empty later page keeps
        // the rows already shown.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, wodeguanzhuActivity.class));
    }
}
