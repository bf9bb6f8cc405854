/*
 * Lists wodedingdanBean rows for the current user in a pull-to-refresh RecyclerView, with the
 * request filtered by the type given at construction. Paging runs through onRefresh, onLoadMore,
 * postData and daRe, using the total page count from each reply, and every resume starts a
 * refresh. The adapter reports row actions back through xuanshang_interface. Completing a row asks
 * for confirmation, then sends "wancheng" and marks the row in place. Contacting opens
 * yonghuzhuyeActivity with the row's taid. Tapping copies the row into a xuanshangBean for
 * xuanshangxiangxi.
 */
package com.elvora.imbddk.myFragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.xuanshangxiangxi;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myAdapter.xuanshangdingdan_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.wodedingdanBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.xuanshang_interface;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the refresh listener and as the callback target the adapter uses for row actions.
 */
public class fragment_xuanshangdingdan extends BaseFragment implements OnRefreshLoadMoreListener ,   xuanshang_interface {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    private int maxpage = 1;
    xuanshangdingdan_adapter adapter;
    private List<wodedingdanBean> datalist;
    /**
     * Only type goes into the arguments, so a recreated instance has a null title here.
     */
    String title;
    int type;
    /**
     * type selects the filter sent in postData. 0 sends an empty type, 1 to 3 send "0" to "2", and
     * any other value sends no type key. It is kept in the arguments, so the system can recreate
     * this fragment with the no-argument constructor.
     */
    public fragment_xuanshangdingdan() {
    }

    public fragment_xuanshangdingdan(String title, int type) {
        this.title = title;
        this.type=type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Turns a null title, as after recreation, into an empty string.
     */
    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public void initData() {


    }


    @Override
    public void initView() {
        // Reading type here, rather than relying on the constructor field, gives a recreated
        // instance the same filter. Without arguments, type keeps its current value, which
        // defaults to 0.
        if (getArguments() != null) type = getArguments().getInt("type");

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the xuanshang_interface routes the adapter's row callbacks to
        // onWancheng, onLianxi and onItemClick.
        adapter = new xuanshangdingdan_adapter(datalist,this);
        myrecycle.setAdapter(adapter);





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
        return R.layout.fragment_xuanshangdingdan_layout;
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
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // For example, with maxpage 2 and page 1 shown, one load-more requests page 2. The next
        // one reports no more data.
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
        // Clearing first means the page-one reply rebuilds the list, since daRe only appends rows
        // not already present.
        datalist.clear();
        postData();
    }

    public void postData() {
        Map<String, String> mp = Utils.getmp("nowPage", "" + mPageUtils.getCurrentPageForString(),
                "pageCount", "" + pageSize,   "uid",  cacheUtils.getUid()
        );
        // For example, an instance built with type 3 adds type "2" to the request.
        if (type == 0) {
            mp.put("type", "");
        } else if (type == 1) {
            mp.put("type", "0");
        }else if (type == 2) {
            mp.put("type", "1");
        }
        else if (type == 3) {
            mp.put("type", "2");
        }
        // The handler name passed here matches daRe below, which takes a BaseListBean of
        // wodedingdanBean.
        mPresenter.urldata(new BaseListBean<wodedingdanBean>(), "wodedingdan", mp, "daRe", false);

    }

    public void daRe(BaseListBean<wodedingdanBean> response) {
        // Both finish calls are made because the reply may answer either a refresh or a load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = response.getTotalPage();
        if (response.getDataList().size() > 0) {
            for (wodedingdanBean order : response.getDataList()) {
                // Duplicates are judged by the bean's equals, so a row repeated on a later page is
                // listed once.
                if (!datalist.contains(order))
                    datalist.add(order);
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows left after notifying, the empty-state tip is shown on mLoadingLay;
        // otherwise it is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else
            mLoadingLay.showLvNullTips(false, false);
    }



    @Override
    public void onWancheng(wodedingdanBean data) {
        // The request is sent only from onQueding, so nothing changes unless the user confirms.
        Utils.DiaLog(mContext, "确定完成？", new dia_log_interface() {
            @Override
            public void onQueding() {
                // Sends the cached uid and this row's ordernum. The row bean also goes along as
                // the extra argument that wanchengRe later receives.
                mPresenter.urldata(new BaseResponse<String>(), "wancheng", Utils.getmp("uid", cacheUtils.getUid(), "ordernum", data.getOrdernum()),
                        "wanchengRe", data, true);
            }
        });
    }
    /**
     * order is the same bean passed to urldata, so the row updates in place to state 2 without a
     * reload.
     */
    public void wanchengRe( BaseResponse<String> response,wodedingdanBean order){
        ToastUtils.showToast(mContext, "已完成");
        order.setState(2);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onLianxi(wodedingdanBean data) {
        // Opens yonghuzhuyeActivity with the row's taid value.
        yonghuzhuyeActivity.launch(mContext,data.getTaid());
    }

    @Override
    public void onItemClick(wodedingdanBean bean) {
        // Copies seven fields into a fresh xuanshangBean for the detail screen. Any other
        // xuanshangBean field keeps its default value.
        xuanshangBean datas=new xuanshangBean();
        datas.setImages(bean.getImages());
        datas.setTitle(bean.getTitle());
        datas.setCname(bean.getCname());
        datas.setMoney(bean.getMoney());
        datas.setType(bean.getType());
        datas.setDescs(bean.getDescs());
        datas.setRid(bean.getRid());
        xuanshangxiangxi.launch(mContext,datas);
    }
}
