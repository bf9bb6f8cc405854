/*
 * Shows a list of haoyouBean entries with a search box, a letter sidebar and a new-entry count
 * badge. Each onResume requests "haoyoulist" with state "1". daRe keeps a full copy in datalist,
 * feeds the adapter and updates the empty tip and the badge. Submitting a search filters that full
 * copy into the adapter, and clearing the query puts the full copy back. A delete confirmed from
 * the adapter sends "dellhaoyou", and its reply reloads the list through the same request.
 */
package com.elvora.imbddk.myFragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.xinpengyouActivity;
import com.elvora.imbddk.myAdapter.haoyou_adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.haoyouBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.haoyou_interface;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.myView.SideBar;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class fragment4_1 extends BaseFragment implements haoyou_interface {
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.searchinput)
    SearchView searchinput;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.zm_dialog)
    TextView zm_dialog;

    /**
     * 闪友list
     */
    private List<haoyouBean> datalist;
    haoyou_adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment4_1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        datalist = new ArrayList<>();
        // The adapter starts with null data and this fragment as its delete callback; items arrive
        // only when daRe runs.
        myrecycle.setAdapter(adapter = new haoyou_adapter(mContext, null, this));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 10)));
        //通过id获取搜索框内的输入字体组件
        int textViewID = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchText = searchinput.findViewById(textViewID);
        if (searchText != null) {
            //获取TextView 对象后，即可对其进行操作了
            //设置搜索内容的字体大小为 12sp
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        //去掉自带的搜索框下划线背景
        int searchplateID = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchplate = searchinput.findViewById(searchplateID);
        if (searchplate != null) {
            searchplate.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                List<haoyouBean> matches = new ArrayList<>();
                // Keeps entries whose company name, user name or position contains the query as a
                // case-sensitive substring; e.g. query "Li" keeps a user named "Lin" but not
                // "lin".
                for (haoyouBean bean : datalist) {
                    if (bean.getUsercompanyname().contains(query) || bean.getUsername().contains(query) || bean.getUserpositions().contains(query)) {
                        matches.add(bean);
                    }
                }
                adapter.change(matches);
                // Returning false leaves the default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query restores the full list; editing a query without submitting
                // leaves the last filtered result shown.
                if (TextUtils.isEmpty(newText)) {
                    adapter.change(datalist);
                }
                return false;
            }
        });
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(letter);
                myrecycle.scrollToPosition(position);
            }
        });
        sidebar.setTextView(zm_dialog);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> mp = Utils.getmp("state", "1", "uid", cacheUtils.getUid());
        // Runs on every resume, so the list and badge refresh after returning from
        // xinpengyouActivity or any other screen.
        mPresenter.urldata(new BaseListBean(), "haoyoulist", mp, "daRe", false);
    }


    public void daRe(BaseListBean<haoyouBean> bean) {
        // datalist is a separate copy, so a search result passed to the adapter never shrinks the
        // full list that the next search reads.
        datalist.clear();
        datalist.addAll(bean.getDataList());
        adapter.change(bean.getDataList());
        // The empty tip follows the adapter count after the change; e.g. an empty result shows
        // "无数据".
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
        // The badge is hidden for zero or negative counts; e.g. getNewNum() of 3 shows "3".
        if (bean.getNewNum() <= 0) {
            num.setVisibility(View.GONE);
        } else {
            num.setVisibility(View.VISIBLE);
            num.setText(bean.getNewNum() + "");
        }
    }

    @Override
    public void showError(Throwable e, int code) {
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

    @OnClick({R.id.line})
    public void clickView(View view){
        // Clicks do nothing when RAUtils.isNotLegal() returns true.
        if(!RAUtils.isNotLegal()){
            if (view.getId() == R.id.line) {
                xinpengyouActivity.launch(mContext);
            }
        }
    }

    @Override
    public void onDellHaoyou(String userid) {
        Utils.DiaLog(mContext, "确定删除该好友？", new dia_log_interface() {
            @Override
            public void onQueding() {
                // Sends the current uid and the chosen userid only after the dialog is confirmed;
                // the reply goes to dellRe.
                mPresenter.urldata(new BaseResponse(), "dellhaoyou", Utils.getmp("uid",cacheUtils.getUid(),"userid",userid), "dellRe");
            }
        });
    }
    public void dellRe(BaseResponse response) {
        // Repeats the onResume request so that daRe redraws the list without the deleted entry.
        HashMap<String, String> mp = Utils.getmp("state", "1", "uid", cacheUtils.getUid());
        mPresenter.urldata(new BaseListBean(), "haoyoulist", mp, "daRe", false);
    }
}
