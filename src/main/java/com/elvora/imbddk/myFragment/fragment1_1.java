/*
 * Shows a paged, pull-to-refresh list of posts (dongtaibean) in a RecyclerView, and handles the
 * per-item actions: dislike, like, share, delete, report, open profile, open details, open city
 * and contact. The type field picks which request postData sends. Each response comes back to the
 * handler in this class whose name is passed as the string argument, such as daRe or zanRe.
 * datalist is shared with the adapter, so handlers change it and then call notifyDataSetChanged.
 * initView must run before any load because it creates datalist and the adapter, and each onResume
 * reloads from page one.
 */
package com.elvora.imbddk.myFragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.dongtai_city_Activity;
import com.elvora.imbddk.myActivity.dongtaixiangqingActivity;
import com.elvora.imbddk.myActivity.liaotian_activity;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myAdapter.fragment1_Adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.dongtaibean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.fragment1_interface;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class fragment1_1 extends BaseFragment implements OnRefreshLoadMoreListener, fragment1_interface {


    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Holds the page being requested: setFirstPage resets it on refresh or city change, and
     * nextPage advances it in onLoadMore.
     */
    private PageUtils mPageUtils = new PageUtils();
    /**
     * pageSize is sent as pageCount. maxpage starts at 1 and is then replaced by each response's
     * total page count, which is what onLoadMore compares against.
     */
    private int pageSize = 10, maxpage = 1;
    /**
     * Null until initView, which setCity uses to tell whether the view exists yet; the same list
     * object is given to the adapter.
     */
    private List<dongtaibean> datalist;
    fragment1_Adapter adapter;
    /**
     * Selects the request endpoint in postData, from 1 to 5. Any other value sends no request.
     */
    int type;
    String city;
    String title;
    /**
     * The single bottom dialog currently shown, either the item menu or the report list. Each new
     * one dismisses and replaces the previous one.
     */
    Dialog dia;
    String id;

    /**
     * Without arguments the fragment lists the current user's own posts (type 5).
     */
    public fragment1_1() {
        type = 5;
    }

    /**
     * Type 4 lists one user's posts; id is sent as taid.
     */
    public fragment1_1(String id) {
        type = 4;
        this.id = id;
    }

    /**
     * Only affects later postData calls, and the status-bar check in initView if it is called
     * before the view is set up.
     */
    public void setType(int type) {
        this.type = type;
    }

    public fragment1_1(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Before initView this only stores the city for the first request; afterwards it restarts the
     * list from page one with the new city.
     */
    public void setCity(String city) {
        this.city = city;
        if (datalist != null) {
            mPageUtils.setFirstPage();
            datalist.clear();
            postData();
        }
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment1_1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        // Only type 5 gets the translucent status bar.
        if (type == 5) {
            StatusBarUtil.setTranslucentForImageView(activity, 0, null);
            setStatusBar(false);
        }
        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets datalist itself, which later refreshes clear and fill, plus this
        // fragment, whose fragment1_interface methods below handle item actions.
        adapter = new fragment1_Adapter(datalist, this, this);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, including a return from a detail screen, triggers a refresh, which calls
        // onRefresh and reloads page one.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorType) {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxpage 3, load-more at pages 1 and 2 advances and requests the next page.
        // At page 3 it shows the no-more toast and disables load-more.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset and the list cleared before the request, so daRe appends page one to
        // an empty list.
        mPageUtils.setFirstPage();
        datalist.clear();
        postData();
    }

    public void postData() {
        // The page number and size are turned into strings by concatenating them with an empty
        // string; uid identifies the current user.
        Map map = Utils.getmp("nowPage", "" + mPageUtils.getCurrentPageForString(), "pageCount", "" + pageSize, "uid", cacheUtils.getUid());
        if (type == 1) {//推荐
            mPresenter.urldata(new BaseListBean<dongtaibean>(), "dongtai_tuijian", map, "daRe", false);
        } else if (type == 2) {//关注
            mPresenter.urldata(new BaseListBean<dongtaibean>(), "dongtai_guanzhu", map, "daRe", false);
        } else if (type == 3) {//同城
            // city is null here if setCity was never called.
            map.put("city", city);
            mPresenter.urldata(new BaseListBean<dongtaibean>(), "dongtai_chengshi", map, "daRe", false);
        } else if (type == 4) {//主页
            map.put("taid", id);
            mPresenter.urldata(new BaseListBean<dongtaibean>(), "dongtai_zhuye", map, "daRe", false);
        } else if (type == 5) {//我发布的
            mPresenter.urldata(new BaseListBean<dongtaibean>(), "dongtai_wofabude", map, "daRe", false);
        }
    }

    /**
     * Stops both the refresh and load-more indicators, stores the total page count, and appends
     * only items not already in the list (by equals). Example: a page of 10 items with 2 already
     * present adds 8. It then shows the empty tip when the adapter reports no items.
     */
    public void daRe(BaseListBean<dongtaibean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();
        if (bean.getDataList().size() > 0) {
            for (dongtaibean item : bean.getDataList()) {
                if (!datalist.contains(item))
                    datalist.add(item);
            }

        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onCai(dongtaibean dt) {
        // A post can only be disliked once; iscai 1 blocks the request locally.
        if (dt.getIscai() == 1) {
            ToastUtils.showToast(mContext, "您已踩过啦！");
            return;
        }
        // Dislike uses the same endpoint as like, with type "1" instead of "0". dt is handed on to
        // caiRe.
        mPresenter.urldata(new BaseResponse(), "dongtai_dianzan", Utils.getmp(
                "uid", cacheUtils.getUid(), "type", "1", "did", dt.getDid()), "caiRe", dt, true);
    }

    @Override
    public void onZan(dongtaibean dt) {
        mPresenter.urldata(new BaseResponse(), "dongtai_dianzan", Utils.getmp(
                "uid", cacheUtils.getUid(), "type", "0", "did", dt.getDid()), "zanRe", dt, true);
    }

    public void caiRe(BaseResponse base, dongtaibean dt) {
        // Updates the local item instead of reloading, so the count shown is the old count plus
        // one.
        dt.setIscai(1);
        dt.setCainum(dt.getCainum() + 1);
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(mContext, "已踩");
    }

    public void zanRe(BaseResponse base, dongtaibean dt) {
        // Like toggles. Example: iszan 1 with zannum 5 becomes iszan 0 with zannum 4, and the
        // reverse adds one.
        if (dt.getIszan() == 1) {
            dt.setIszan(0);
            dt.setZannum(dt.getZannum() - 1);
            ToastUtils.showToast(mContext, "已取消点赞");
        } else {
            dt.setIszan(1);
            dt.setZannum(dt.getZannum() + 1);
            ToastUtils.showToast(mContext, "已点赞");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShare(dongtaibean dt) {

        // Shares a web link carrying the post's did, with the post content and company name as
        // text. Only onStart acts.
        Utils.shareWeb2(activity, null, "http://app.sample.example/h5/#/?dynamicId=" + dt.getDid(), dt.getContent(), dt.getUsercompanyname(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                ToastUtils.showToast(mContext, "开始分享");
                // The share-count request is sent when sharing starts, not when it finishes, so
                // fxRe's toast follows the server reply, whatever the share's outcome.
                mPresenter.urldata(new BaseResponse(), "fenxiang", Utils.getmp("did", dt.getDid()), "fxRe");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    public void fxRe(BaseResponse base) {
        ToastUtils.showToast(mContext, "分享成功");
    }

    @Override
    public void onRightClick(dongtaibean dt) {
        // Closes any open dialog so that only one bottom dialog exists at a time.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.buttom_pop_layout, null);
        LinearLayout line1 = view.findViewById(R.id.line1);
        LinearLayout line2 = view.findViewById(R.id.line2);
        // The delete row is shown only when the post's userid equals the current uid.
        if (!cacheUtils.getUid().equals(dt.getUserid())) {
            line1.setVisibility(View.GONE);
        }
        dia = new ButtomDialogView(mContext, view, true, true, Gravity.BOTTOM);
        dia.show();
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first; the server reply goes to dellRe with the
                // same item.
                Utils.DiaLog(mContext, "确定要删除吗？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new BaseResponse(), "shanchudongtai"
                                , Utils.getmp("uid", cacheUtils.getUid(), "did", dt.getDid()), "dellRe", dt, true);
                    }
                });
            }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before jubaoPop opens the report list.
                dia.dismiss();
                jubaoPop(dt);
            }
        });
    }

    public void dellRe(BaseResponse base, dongtaibean dt) {
        // Removes the item by equals and closes the dialog held in dia.
        datalist.remove(dt);
        dia.dismiss();
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(mContext, "已删除");
    }

    /**
     * Each TextView child of line1 is one report reason, and its text is sent as content. Other
     * children get no listener.
     */
    private void jubaoPop(dongtaibean dt) {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.buttom_pop_jubao_layout, null);
        LinearLayout line1 = view.findViewById(R.id.line1);
        dia = new ButtomDialogView(mContext, view, true, true, Gravity.BOTTOM);
        dia.show();
        for (int i = 0; i < line1.getChildCount(); i++) {
            View child = line1.getChildAt(i);
            if (child instanceof TextView) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = (TextView) v;
                        mPresenter.urldata(new BaseResponse(), "jubao"
                                , Utils.getmp("uid", cacheUtils.getUid(), "did", dt.getDid()
                                        , "content", tv.getText().toString()), "jubaoRe");
                    }
                });
            }
        }
    }

    public void jubaoRe(BaseResponse base) {
        // The report dialog closes only after the server confirms.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        ToastUtils.showToast(mContext, "已举报");
    }

    @Override
    public void onIconClick(dongtaibean dt) {
        if (type == 4) {//主页中不跳转
            return;
        }
        yonghuzhuyeActivity.launch(mContext, dt.getUserid());
    }

    @Override
    public void onItemClick(dongtaibean dt) {
        dongtaixiangqingActivity.launch(mContext, dt.getDid());
    }

    @Override
    public void onCityClick(dongtaibean dt) {
        dongtai_city_Activity.launch(mContext, dt.getCity());
    }

    @Override
    public void onLianxi(dongtaibean dt) {
        if (dt != null) {
            // If isliao is 1 the chat opens directly. Otherwise the user confirms spending a
            // contact card, and contacting oneself is refused before the dialog.
            if (dt.getIsliao() == 1) {
                liaotian_activity.launch(mContext, dt.getUserid());
            } else {
                if (cacheUtils.getUid().equals(dt.getUserid())) {
                    ToastUtils.showToast(mContext, "不能联系自己");
                    return;
                }
                Utils.DiaLog(mContext, "需要消耗一张联络卡?", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new BaseResponse(), "kapianxiaohao2",
                                Utils.getmp("uid", cacheUtils.getUid(), "taid", dt.getUserid()
                                ), "xiaohaoRe", dt, true, 2);
                    }
                });
            }
        }
    }

    /**
     * Marks the item as contacted, so the next tap opens the chat without the card dialog.
     */
    public void xiaohaoRe(BaseResponse base, dongtaibean dt) {
        dt.setIsliao(1);
        adapter.notifyDataSetChanged();
        liaotian_activity.launch(mContext, dt.getUserid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing after its host is destroyed would leak its window, so it is
        // dismissed here.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
    }
}
