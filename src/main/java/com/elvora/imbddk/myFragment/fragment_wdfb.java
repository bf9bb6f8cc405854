/*
 * Shows xuanshang entries for the cached uid page by page, filtered by a state of 0, 1 or 2 that
 * three buttons choose. Every reload goes through postData, and its response arrives in daRe. daRe
 * appends to datalist, which is the same list the adapter shows, and records the total page count
 * that onLoadMore checks. A refresh, a filter change and a confirmed completion each reset to the
 * first page and clear the list before posting.
 */
package com.elvora.imbddk.myFragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.xuanshangdingdanxiangxiActivity;
import com.elvora.imbddk.myAdapter.wodefabu_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.xuanshang_interface2;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class fragment_wdfb extends BaseFragment implements OnRefreshLoadMoreListener, xuanshang_interface2 {


    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;

    /**
     * Created in initView and shared with the adapter; callers clear it before requesting page
     * one, and daRe appends to it.
     */
    private List<xuanshangBean> datalist;
    wodefabu_adapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Total page count from the last response; because it starts at 1, load-more can move past the
     * first page only after a response reports more pages.
     */
    private int maxpage = 1;

    /**
     * Must run before settype, onRefresh or daRe, because those methods use datalist and adapter,
     * which start out null.
     */
    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(activity, 0, null);
        setStatusBar(false);
        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new wodefabu_adapter(datalist, this);
        myrecycle.setAdapter(adapter);
    }

    /**
     * Current filter, sent as the state parameter; it stays 0 until a button picks another value.
     */
    int type = 0;
    /**
     * Fills the chosen button, greys the other two and reloads from page one; settype(2), for
     * example, fills but3 and posts state 2. A value outside 0 to 2 stores type but changes
     * nothing else.
     */
    public void settype(int t) {
        type = t;
        switch (t) {
            case 0:
                but1.setBackgroundResource(R.drawable.bg_round_12_21d);
                but2.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but3.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but1.setTextColor(Color.WHITE);
                but2.setTextColor(Color.parseColor("#666666"));
                but3.setTextColor(Color.parseColor("#666666"));
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                break;
            case 1:
                but1.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but2.setBackgroundResource(R.drawable.bg_round_12_21d);
                but3.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but2.setTextColor(Color.WHITE);
                but1.setTextColor(Color.parseColor("#666666"));
                but3.setTextColor(Color.parseColor("#666666"));
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                break;
            case 2:
                but1.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but2.setBackgroundResource(R.drawable.bg_round_12_b5b_kuang);
                but3.setBackgroundResource(R.drawable.bg_round_12_21d);
                but3.setTextColor(Color.WHITE);
                but2.setTextColor(Color.parseColor("#666666"));
                but1.setTextColor(Color.parseColor("#666666"));
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                break;
        }
    }

    @OnClick({R.id.but1, R.id.but2, R.id.but3})
    public void clickView(View v){
        if (RAUtils.isNotLegal())
            return;
        switch (v.getId()){
            case R.id.but1:
                settype(0);
                break;
            case R.id.but2:
                settype(1);
                break;
            case R.id.but3:
                settype(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh puts the layout into its refresh state, which calls onRefresh, so each
        // return to this screen reloads page one.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wdfb_layout;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Shows the shared DialogUtils loading dialog on top of the base behaviour; dismissLoading
     * hides it the same way.
     */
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With totalPage 3 and page 1, the page moves to 2 and a request is posted; at page 3 the
        // toast shows and the footer is marked as having no more data.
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
        mPageUtils.setFirstPage();
        datalist.clear();
        postData();
    }

    public void postData(){
        // pageCount carries pageSize, which is 10 per request.
        Map map = Utils.getmp("nowPage", "" + mPageUtils.getCurrentPageForString(),
                "pageCount", "" + pageSize,
                "uid",cacheUtils.getUid());
        map.put("state",""+type);
        // The string daRe names the method below that receives the parsed BaseListBean; keep the
        // two names in step.
        mPresenter.urldata(new BaseListBean(), "xuanshang_wofabude", map, "daRe", false);
    }
    public void daRe(BaseListBean<xuanshangBean> bean) {
        // Both finishers are called because this response may answer either a pull-to-refresh or a
        // load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Taken from every response, so a later page can raise or lower the limit that onLoadMore
        // uses.
        maxpage = bean.getTotalPage();
        if (bean.getDataList().size() > 0) {
            for (xuanshangBean item : bean.getDataList()) {
                // contains relies on xuanshangBean equality, so an item that comes back again
                // across page boundaries is shown only once.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Checks the adapter's count rather than this response, so an empty later page keeps the
        // list visible; the empty tip appears only when nothing has been loaded.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    /**
     * Asks for confirmation first; only onQueding sends the completion request for this item's
     * rid, and its result reaches wanchengRe.
     */
    @Override
    public void onWancheng(xuanshangBean item) {
        Utils.DiaLog(mContext, "确定完成？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new BaseResponse(), "xuanshang_guzhuwancheng",
                        Utils.getmp("uid",cacheUtils.getUid(),
                                "rid",item.getRid()),"wanchengRe");
            }
        });
    }

    /**
     * After success, reloads from page one so the completed item appears in its new state.
     */
    public void wanchengRe(BaseResponse response){
        ToastUtils.showToast(mContext,"操作成功");
        mPageUtils.setFirstPage();
        datalist.clear();
        postData();
    }

    @Override
    public void onItemClick(xuanshangBean item) {
        xuanshangdingdanxiangxiActivity.launch(mContext,item);
    }

}
