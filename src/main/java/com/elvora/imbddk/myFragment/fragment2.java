/*
 * Shows a paged, searchable list loaded through the presenter's "xuanshangList" request, inside a
 * pull-to-refresh / load-more layout, with a drop-down filter popup. Search submits, clearing the
 * search, refreshes, load-more and the popup's confirm button all lead to postData, which builds
 * the request from shared fields (current page, content, cid, datatype) and names daRe as the
 * method that receives the result. daRe appends items to datalist, which backs the list adapter.
 * Tapping the second tab first requests the "hezuoleixing" list; its result goes to hzleRe, which
 * restyles the tabs and opens the popup with those items. Filters chosen in the popup stay in cid
 * and datatype for later requests until the reset button clears them.
 */
package com.elvora.imbddk.myFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.hezuoleixingActivity;
import com.elvora.imbddk.myActivity.xuanshang_neirong;
import com.elvora.imbddk.myAdapter.hezuoleixingAdapter2;
import com.elvora.imbddk.myAdapter.xuanshangList_Adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.hezuoleixingBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The refresh and load-more callbacks both come from SmartRefreshLayout, and initView reads bound
 * views, so the view binding has to fill the fields before initView runs.
 */
public class fragment2 extends BaseFragment implements OnRefreshLoadMoreListener {



    @BindView(R.id.searchinput)
    SearchView searchinput;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    xuanshangList_Adapter adapter;
    /**
     * Tracks the page to request: every new first-page query resets it, and only onLoadMore
     * advances it.
     */
    private PageUtils mPageUtils = new PageUtils();
    /**
     * Created in initView and handed to the adapter; each path that starts a first-page query
     * clears it before calling postData, so daRe's appends start from an empty list.
     */
    private List<xuanshangBean> datalist;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Sent as "pageCount" on every list request.
     */
    private int pageSize = 10;
    /**
     * Starts at 1, so a load-more before any response reports no more data; each daRe overwrites
     * it with the response's total page count.
     */
    private int maxpage = 1;
    /**
     * 1 while the first tab is selected; becomes 2 only after hzleRe has switched to the second
     * tab.
     */
    int type;
    /**
     * Returns early whenever RAUtils.isNotLegal reports true. The first tab is restyled here
     * straight away and closes any open popup. The second tab is not restyled here: it only
     * fetches the filter types, and hzleRe does the restyling once they arrive.
     */
    @OnClick({R.id.add_xuanshang,R.id.line1,R.id.line2})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.add_xuanshang:
                hezuoleixingActivity.launch(mContext,1);
                break;
            case R.id.line1:
                type=1;
                text1.setTextColor(Color.parseColor("#333333"));
                view1.setVisibility(View.VISIBLE);
                text1.getPaint().setFakeBoldText(true);
                text2.setTextColor(Color.parseColor("#666666"));
                view2.setVisibility(View.INVISIBLE);
                text2.getPaint().setFakeBoldText(false);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();

                }
                break;
            case R.id.line2:
                getdata();
                break;
        }


    }

    /**
     * Requests the "hezuoleixing" list for the cached uid and names hzleRe to receive it.
     */
    private void getdata(){
        mPresenter.urldata(new BaseListBean<hezuoleixingBean>(), "hezuoleixing", Utils.getmp("uid", cacheUtils.getUid()), "hzleRe");
    }
    /**
     * Dismisses any earlier popup before showPopupWindow replaces mPopupWindow, so only one is
     * showing. It then applies the selected styling to the second tab, mirroring the line1 branch,
     * and drops the popup under lineview with the returned items.
     */
    public void hzleRe(BaseListBean<hezuoleixingBean>bean) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        type=2;
        text2.setTextColor(Color.parseColor("#333333"));
        view2.setVisibility(View.VISIBLE);
        text2.getPaint().setFakeBoldText(true);
        text1.setTextColor(Color.parseColor("#666666"));
        view1.setVisibility(View.INVISIBLE);
        text1.getPaint().setFakeBoldText(false);
        showPopupWindow(mContext, lineview,bean.getDataList());
    }
    /**
     * The current search text; when it is null or empty, postData sends no "content" key.
     */
    String content;
    @Override
    public void initView() {
        // The SearchView's inner text field and plate are looked up by framework resource name.
        // Each is null-checked, so a missing internal view only skips that tweak.
        int id = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchinput.findViewById(id);//获取到TextView的控件
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        int id2 = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchplate = searchinput.findViewById(id2);
        if (searchplate != null) {
            searchplate.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Restarts from the first page with an emptied list so the results reflect only
                // the new query; returning false leaves the SearchView's default submit handling
                // in place.
                content = query;

                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // SearchView中关闭按钮的点击事件和内容的改变监听事件
                if (TextUtils.isEmpty(newText)) {
                    // Only empty text reloads, as happens on clearing or on the close button, so
                    // typing does not send a request per keystroke; clearing drops the content
                    // filter.
                    content = null;
                    mPageUtils.setFirstPage();
                    datalist.clear();
                    postData();
                }


                return false;
            }
        });
        text1.getPaint().setFakeBoldText(true);
        type=1;
        // Must exist before the adapter below is built and before any listener above fires, since
        // those listeners call datalist.clear().
        datalist=new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new xuanshangList_Adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The cast assumes the adapter holds xuanshangBean items; the null check skips
                // positions that have no item.
                xuanshangBean datum=(xuanshangBean)adapter.getItem(position);
                if(datum!=null) {
                    xuanshang_neirong.launch(mContext, datum);
                }

            }
        });





    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment2_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * When the fragment is shown again, restores a white status bar, because other screens may
     * have changed it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
            setStatusBar(true);
        }
    }

    /**
     * autoRefresh starts the layout's refresh, which ends in onRefresh, so every resume reloads
     * the first page from scratch.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorMsg) {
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

    /**
     * Example: with maxpage 3 and current page 2, page 3 is requested. At page 3 the test 3 < 3
     * fails, so a toast appears and the layout is marked as having no more data.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Resets to page one and empties the list before requesting, so daRe rebuilds the list instead
     * of appending to stale rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        datalist.clear();
        postData();

    }

    /**
     * Always sends nowPage, pageCount and uid. cid, type and content are added only when
     * non-empty, so popup filters and search text combine in one request.
     */
    public void postData() {

        Map map =Utils.getmp("nowPage",mPageUtils.getCurrentPageForString()+"","pageCount",""+pageSize,"uid",cacheUtils.getUid());
        if(!TextUtils.isEmpty(cid)) {

            map.put("cid",cid);
        }
        if(!TextUtils.isEmpty(datatype)) {

            map.put("type",datatype);
        }
        if(!TextUtils.isEmpty(content)) {

            map.put("content",content);
        }

        mPresenter.urldata(new BaseListBean<xuanshangBean>(),
                "xuanshangList", map, "daRe", false);





    }
    /**
     * Finishes both the refresh and load-more indicators, because the same response answers either
     * kind of request.
     */
    public void daRe(BaseListBean<xuanshangBean>bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();

        // Updates the page limit that onLoadMore checks.
        maxpage=bean.getTotalPage();

        if(bean.getDataList().size()>0) {
            for (xuanshangBean datum : bean.getDataList()) {
                // contains relies on xuanshangBean.equals, so an item that equals one already
                // shown, for example one repeated across pages, is not added twice.
                if(!datalist.contains(datum)) {
                    datalist.add(datum);
                }
            }
        }



        adapter.notifyDataSetChanged();
        // Example: a search that returns no rows on page one leaves zero items, so the "无数据" empty
        // tip appears; any row hides it.
        if(adapter.getItemCount()==0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        }
        else {
            mLoadingLay.showLvNullTips(false, false);
        }



    }
    /**
     * Filters set from the popup. datatype is "0" or "1" from its two toggles. Both survive
     * dismissal and are cleared only by the popup's reset button.
     */
    String cid,datatype;
    hezuoleixingAdapter2 adapter2;
    /**
     * Holds the most recently shown popup; each showPopupWindow call replaces it.
     */
    PopupWindow mPopupWindow;
    /**
     * Builds a new filter popup each time it is called, with a 3-column grid of the given items.
     * To preselect the current cid, it makes a probe bean that carries only that cid and looks it
     * up with indexOf. That finds a match only if hezuoleixingBean.equals treats the probe as
     * equal to a list item; otherwise the index is -1.
     */
    public void showPopupWindow(Context context, View anchor, List<hezuoleixingBean> list) {
        View view = View.inflate(context, R.layout.fragment2_shaixuan_layout, null);
        TextView guanbi = view.findViewById(R.id.guanbi);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();

                }
            }
        });
        RecyclerView recycle = view.findViewById(R.id.recycle);
        adapter2=new hezuoleixingAdapter2(list);
        if(!TextUtils.isEmpty(cid)) {
            hezuoleixingBean bean=new hezuoleixingBean();
            bean.setCid(cid);
            adapter2.setIndex(list.indexOf(bean));
        }
        recycle.setAdapter(adapter2);
        recycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5)));

        recycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        // These locals hide the fragment's tab fields of the same names; inside this method, text1
        // and text2 are the popup's two type toggles.
        TextView text1 = view.findViewById(R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toggle only records datatype and updates its own styling; no request is sent
                // until the confirm button.
                text1.setBackgroundResource(R.drawable.bg_round_12_kuang);
                text1.setTextColor(Color.parseColor("#21D8D3"));
                text2.setBackgroundResource(R.drawable.bg_round_12_f6);
                text2.setTextColor(Color.parseColor("#333333"));
                datatype="0";
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text2.setBackgroundResource(R.drawable.bg_round_12_kuang);
                text2.setTextColor(Color.parseColor("#21D8D3"));
                text1.setBackgroundResource(R.drawable.bg_round_12_f6);
                text1.setTextColor(Color.parseColor("#333333"));
                datatype="1";
            }
        });
        // Reapplies the toggle highlight from an earlier choice when the popup is reopened.
        if(!TextUtils.isEmpty(datatype)) {
            if ("0".equals(datatype)) {
                text1.setBackgroundResource(R.drawable.bg_round_12_kuang);
                text1.setTextColor(Color.parseColor("#21D8D3"));
                text2.setBackgroundResource(R.drawable.bg_round_12_f6);
                text2.setTextColor(Color.parseColor("#333333"));
            } else if ("1".equals(datatype)) {
                text2.setBackgroundResource(R.drawable.bg_round_12_kuang);
                text2.setTextColor(Color.parseColor("#21D8D3"));
                text1.setBackgroundResource(R.drawable.bg_round_12_f6);
                text1.setTextColor(Color.parseColor("#333333"));
            }
        }
        TextView but1 = view.findViewById(R.id.but1);
        TextView but2 = view.findViewById(R.id.but2);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both filters and the grid selection, but neither reloads nor closes
                // the popup; the cleared filters take effect on the next confirm or refresh.
                datatype=null;
                cid=null;
                text1.setBackgroundResource(R.drawable.bg_round_12_f6);
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setBackgroundResource(R.drawable.bg_round_12_f6);
                text2.setTextColor(Color.parseColor("#333333"));
                adapter2.setIndex(-1);
                adapter2.notifyDataSetChanged();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is selected in the grid, cid keeps its previous value.
                hezuoleixingBean bean=adapter2.getIndex();
                if(bean!=null) {
                    cid=bean.getCid();
                }
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }

            }
        });

        // The popup fades in over 300 ms while growing downward from its top edge over 500 ms;
        // AnimationSet(true) makes both animations share one interpolator.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);//设置动画结束后保持当前的位置（即不返回到动画开始前的位置）

        // Y scales from 0 to 1 with the pivot at the view's own top (relative 0), so the content
        // unrolls downward; X stays at 1.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);//设置动画结束后保持当前的位置（即不返回到动画开始前的位置）

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
       animationSet.addAnimation(scaleAnimation);
        // Half the screen height, and the width matches the anchor.
        int height = ScreenUtils.getScreenHeight(mContext)/2;

        // The popup is focusable and has a non-null background drawable, so a touch outside it or
        // the back key dismisses it.
        mPopupWindow = new PopupWindow(view,
                anchor.getWidth(), height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Drops 3 px below the anchor, aligned with its left edge.
        mPopupWindow.showAsDropDown(anchor,0, 3);
    view.startAnimation(animationSet);

        anchor.setTag(mPopupWindow);
    }
}
