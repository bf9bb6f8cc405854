/*
 * Lets the user pick up to three items in each of two three-column grids and submit both picks in
 * one request. initData asks the presenter for one list. daRe shows that list in the first grid
 * and a cloned copy in the second, so each grid keeps its own selection flags. Tapping an item
 * toggles its flag, and the tap is undone when it would make a fourth selection. The button joins
 * each grid's selected rids into a comma list; bdRe then either closes this screen or, when type
 * is 1, clears the activity stack, opens MainActivity and saves the login tag.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.biaoqianAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.biaoqianBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.ArrayList;
import java.util.List;

public class biaoqianActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.but1)
    Button but1;

    /**
     * Taken from the launching intent; an empty value closes the screen in initView, and otherwise
     * it is only used for savelogin_tag, since requests send cacheUtils.getUid() instead.
     */
    String uid;
    biaoqianAdapter adapter1, adapter2;

    int type;  // 0: 设置完之后关闭本页;  1: 设置完之后关闭所有页面并直接进入主页

    /**
     * Callers must pass a non-empty uid or initView finishes the activity at once; type chooses
     * what bdRe does after a successful submit.
     */
    public static void launch(Context context, String uid, int type) {
        Intent intent = new Intent(context, biaoqianActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        uid = getIntent().getStringExtra("uid");
        // The return matters because finish() only schedules the close, and the rest of initView
        // would otherwise still run.
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }

        type = getIntent().getIntExtra("type", 0);

        // Any type other than 0 gets the second label, though bdRe acts only on 0 and 1.
        but1.setText(type == 0 ? "确定" : "注册");
        // Both adapters start empty; daRe fills them once the list arrives.
        adapter1 = new biaoqianAdapter(null);
        adapter2 = new biaoqianAdapter(null);
        recycle1.setAdapter(adapter1);
        recycle1.setLayoutManager(new GridLayoutManager(this, 3));
        recycle2.setAdapter(adapter2);
        recycle2.setLayoutManager(new GridLayoutManager(this, 3));
        recycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5), Utils.dp2px(this, 5)));
        recycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5), Utils.dp2px(this, 5)));

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                biaoqianBean bean = (biaoqianBean) adapter.getItem(position);
                // The code toggles first, then counts across the whole grid. With three already
                // selected, tapping a fourth makes the count 4, so the toast shows and that item
                // is switched back off. Deselecting never trips the limit because the count only
                // drops.
                bean.setIsselect(!bean.isIsselect());
                int i = 0;
                for (biaoqianBean biaoqianBean: adapter1.getData()) {
                    if (biaoqianBean.isIsselect()) {
                        i++;
                    }
                }
                if (i > 3) {
                    ToastUtils.showToast(biaoqianActivity.this, "最多选三个资源");
                    bean.setIsselect(false);
                }
                adapter1.notifyDataSetChanged();
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same three-item limit as the first grid, counted only over the second grid's own
                // list.
                biaoqianBean bean = (biaoqianBean) adapter.getItem(position);
                bean.setIsselect(!bean.isIsselect());
                int i = 0;
                for (biaoqianBean biaoqianBean: adapter2.getData()) {
                    if (biaoqianBean.isIsselect()) {
                        i++;
                    }
                }
                if (i > 3) {
                    ToastUtils.showToast(biaoqianActivity.this, "最多选三个资源");
                    bean.setIsselect(false);
                }
                adapter2.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.but1})
    public void clickView(View v){
        if (RAUtils.isNotLegal())return;
        switch (v.getId()){
            case R.id.but1:
                // Each selected rid is followed by a comma, so a buffer stays empty exactly when
                // nothing is selected. The trailing comma is cut off before sending: rids 4 and 7
                // give "4,7," and then "4,7".
                StringBuffer rid1  = new StringBuffer(), rid2 = new StringBuffer();
                for (biaoqianBean b : adapter1.getData()) {
                    if (b.isIsselect()) {
                        rid1.append(b.getRid());
                        rid1.append(",");
                    }
                }
                for (biaoqianBean b : adapter2.getData()) {
                    if (b.isIsselect()) {
                        rid2.append(b.getRid());
                        rid2.append(",");
                    }
                }

                // The first grid is checked first, so when both are empty only its message shows.
                if (rid1.length() == 0) {
                    ToastUtils.showToast(this, "请选择要合作的资源");
                    return;
                }
                if (rid2.length() == 0) {
                    ToastUtils.showToast(this, "请选择拥有的资源");
                    return;
                }

                // 'bdRe' names the method below that takes the result.
                mPresenter.urldata(new BaseResponse(),"bangdingbiaoqian", Utils.getmp("uid", cacheUtils.getUid(),"rid1", rid1.substring(0, rid1.length() - 1),"rid2",rid2.substring(0, rid2.length() - 1)),"bdRe");

                break;
        }
    }
    public void bdRe(BaseResponse resultBean) {

        // A type other than 0 or 1 leaves the screen open and does nothing more.
        if (type == 0) {
            finish();
        } else if (type == 1) {
            // The stack is cleared before MainActivity starts, so the new screen is the only one
            // left.
            JActivityManager.getInstance().closeAllActivity();
            MainActivity.launch(this);
            cacheUtils.savelogin_tag(uid);
        }
    }

    @Override
    public void initData() {
        mPresenter.urldata(new BaseListBean<biaoqianBean>(),"getziyuan", Utils.getmp("uid", cacheUtils.getUid()),"daRe");
    }

    /**
     * Each bean is cloned so the second grid holds separate objects; sharing them would make a tap
     * in one grid select the same item in the other. An item whose clone throws is left out of the
     * second grid only.
     */
    public void daRe(BaseListBean<biaoqianBean> resultBean) {
        List<biaoqianBean> data2 = new ArrayList<>();

        for (biaoqianBean b: resultBean.getDataList()) {
            try {
                data2.add(b.clone());
            }catch (Exception e){

            }
        }

        // The first grid takes the response list itself, while the second gets the copies.
        adapter1.setNewData(resultBean.getDataList());
        adapter2.setNewData(data2);
    }

    @Override
    public void showError(Throwable t, int order) {
        handleThrowable(t);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shared loading dialog is added on top of the base behaviour, and dismissLoading
        // hides it again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.biaoqian_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }
}
