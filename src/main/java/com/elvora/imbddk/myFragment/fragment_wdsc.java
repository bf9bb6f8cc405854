/*
 * Shows the current user's paged list of xuanshangBean items in a pull-to-refresh RecyclerView,
 * and opens xuanshang_neirong for a tapped row. Each resume starts a refresh. onRefresh resets
 * paging to the first page, clears datalist and calls postData, while load-more advances the page
 * only while it is below maxpage. postData sends the page, the page size and the cached uid to the
 * presenter under "xuanshang_woshoucangde". daRe takes the reply, stores the total page count,
 * appends items not already listed and switches the empty-state view.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.xuanshang_neirong;
import com.elvora.imbddk.myAdapter.wodeshoucang_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.xuanshangBean;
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

public class fragment_wdsc extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Page number sent as nowPage. onRefresh resets it to the first page and onLoadMore advances
     * it.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Total page count from the latest reply. Because it starts at 1, a load-more before any reply
     * arrives goes straight to the no-more-data branch.
     */
    private int maxpage = 1;
    wodeshoucang_adapter adapter;
    /**
     * Handed to the adapter in initView. onRefresh and daRe change it in place, then the adapter
     * is notified.
     */
    private List<xuanshangBean> datalist;



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // An alpha of 0 makes the status bar fully transparent, and the null argument means no
        // view is offset below it.
        StatusBarUtil.setTranslucentForImageView(activity, 0, null);
        setStatusBar(false);//设置是否显示状态栏

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // This one object answers both pull-down refresh and pull-up load-more.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new wodeshoucang_adapter(datalist);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped, so a tap that resolves to no bean opens nothing.
                xuanshangBean item = (xuanshangBean) adapter.getItem(position);
                if (item != null)
                    xuanshang_neirong.launch(mContext, item);
            }
        });


    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wdsc_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh again on every resume, including a return from the detail screen, so
        // the list reloads from page one each time.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // For example, with a reply reporting 3 pages, load-more fetches pages 2 and 3. The next
        // pull then shows the no-more toast and disables further loading.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPageUtils.setFirstPage();
        // Clearing before the request lets the first-page reply rebuild the list from empty.
        // Without it, rows the server no longer returns would stay, because daRe only appends.
        datalist.clear();
        postData();
    }

    public void postData() {
        // Rebuilt on each call, so it always carries the current page and the uid cached at that
        // moment.
        HashMap<String, String> mp = Utils.getmp("nowPage", "" + mPageUtils.getCurrentPageForString(),
                "pageCount", "" + pageSize, "uid", cacheUtils.getUid()
        );
        // The handler name passed here matches daRe below, which takes a BaseListBean of the same
        // element type.
        mPresenter.urldata(new BaseListBean<xuanshangBean>(), "xuanshang_woshoucangde", mp, "daRe", false);

    }

    public void daRe(BaseListBean<xuanshangBean> response) {
        // Both finish calls are made because this reply may answer either a refresh or a
        // load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = response.getTotalPage();
        if (response.getDataList().size() > 0) {
            for (xuanshangBean item : response.getDataList()) {
                // contains uses the bean's equals, so an item repeated across pages is added only
                // once.
                if (!datalist.contains(item))
                    datalist.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // The emptiness check runs after notifying, on the adapter's count. showLvNullTips gets
        // true as its second argument when there are no rows and false otherwise.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else
            mLoadingLay.showLvNullTips(false, false);
    }

}
