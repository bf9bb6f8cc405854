/*
 * Shows a paged list of messages with pull-to-refresh and load-more. A refresh resets the page and
 * empties the list, then postData asks the presenter for the current page. The reply reaches daRe,
 * which stores the total page count, appends only unseen items and toggles the empty-state view.
 * Load-more advances only while the page is below the known total. datalist is shared with the
 * adapter, so each change is followed by a notify call.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.xiaoxiAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.xiaoxiBean;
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

public class fragment4_3 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    xiaoxiAdapter adapter;
    private List<xiaoxiBean> datalist;
    /**
     * Holds the page the next request asks for. onRefresh resets it, onLoadMore advances it and
     * showError steps it back.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * The last known total page count; it starts at 1 until daRe replaces it with the server's
     * value.
     */
    private int maxpage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment4_3_layout;
    }

    @Override
    public void initView() {
        // The adapter gets this same list instance below, so it must be changed in place and never
        // reassigned.
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new xiaoxiAdapter(datalist);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // autoRefresh shows the spinner and fires onRefresh, which loads the first page.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected int getTitleBar() {
        return 0;

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // A failed request ends both spinners, and a failed load-more gives its page back.
        mSwiperefreshlayout.finishRefresh();
        mSwiperefreshlayout.finishLoadMore();
        mPageUtils.prevPage();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base class's loading behaviour;
        // dismissLoading hides it the same way.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxpage 3, pages 1 and 2 each allow one more request. On page 3 the toast
        // shows and the layout is marked as having no more data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset the page before postData so the request asks for page one. Clear the list so the
        // reload does not append after old items, and tell the adapter at once so the list shows
        // no row that is gone.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // The page is read when the request is built, so callers must set it before calling this.
        HashMap<String, String> map = Utils.getmp("nowPage", mPageUtils.getCurrentPageForString() + "", "pageCount", pageSize + "", "uid", cacheUtils.getUid());
        //daRe 回调结果
        mPresenter.urldata(new BaseListBean(), "xiaoxiList", map, "daRe", false);
    }

    //daRe 值跟 postData() 最后的参数保持一致
    public void daRe(BaseListBean<xiaoxiBean> bean) {
        // Both spinners are finished here whichever action started the request, because daRe
        // cannot tell a refresh from a load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();

        if (bean.getDataList().size() > 0) {
            for (xiaoxiBean data : bean.getDataList()) {
                // contains relies on xiaoxiBean's equals, so an item already listed from an
                // earlier page is skipped rather than shown twice.
                if (!datalist.contains(data)) {
                    datalist.add(data);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty state is judged on the adapter's count after merging. An empty later page
        // therefore leaves earlier rows visible.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");

        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


}
