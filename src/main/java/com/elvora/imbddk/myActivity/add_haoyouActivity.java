/*
 * Looks up users by the text typed and lists the matches in a RecyclerView. A search starts from
 * the button, after the RAUtils.isNotLegal check, or from the keyboard's search action. Both paths
 * go through search, which rejects blank text, hides the keyboard and asks myPresenter for
 * "sousuo" data. The reply reaches daRe, which refills the list the adapter shows and toggles the
 * empty-state tip.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.haoyousousuoAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.sousuoUserbean;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.presenter.myPresenter;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds users by the text typed and lists them; a row opens the user's home page, where a friend
 * request can be sent.
 */
public class add_haoyouActivity extends BaseActivity {

    TitleBar titlebar;
    EditText ed1;
    RecyclerView myrecycle;
    NormalLvLoadingView mLoadingLay;
    haoyousousuoAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView, so daRe changes it in place and
     * only needs notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<sousuoUserbean> datalist = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, add_haoyouActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_haoyou_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar = findViewById(R.id.titlebar);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        ed1 = findViewById(R.id.ed1);
        myrecycle = findViewById(R.id.myrecycle);
        mLoadingLay = findViewById(R.id.no_loading_lay);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new haoyousousuoAdapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is datalist; a null entry is skipped rather
                // than opening a page without a user id.
                sousuoUserbean bean = (sousuoUserbean) adapter.getData().get(position);
                if (bean != null) {
                    yonghuzhuyeActivity.launch(add_haoyouActivity.this, bean.getUserid());
                }
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.but1).setOnClickListener(v -> {
            if (RAUtils.isNotLegal()) return;
            search();
        });
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to the
        // EditText. This path does not make the RAUtils.isNotLegal check that the button makes.
        ed1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Whitespace-only input counts as empty; the trimmed text is also what is sent as content.
        if (TextUtils.isEmpty(ed1.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        ((myPresenter) mPresenter).urldata(new BaseListBean(), "sousuo", Utils.getmp("uid", cacheUtils.getUid(), "content", ed1.getText().toString().trim()), "daRe");
    }

    /**
     * Its name matches the "daRe" string passed with the request in search. Clearing before adding
     * makes a new search replace the old results, and a null data list ends as an empty list with
     * the 无数据 tip shown.
     */
    public void daRe(BaseListBean<sousuoUserbean> bean) {
        datalist.clear();
        if (bean.getDataList() != null) {
            datalist.addAll(bean.getDataList());
        }
        adapter.notifyDataSetChanged();
        if (datalist.isEmpty()) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Adds the DialogUtils loading dialog to the base loading state while a request runs;
     * dismissLoading below hides it again.
     */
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
}
