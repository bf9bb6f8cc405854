/*
 * Shows the current user's cooperation types from the server as a two-column grid and sends the
 * picked item's cid to a follow-on screen. launch stores a "type" extra, initView reads it, and
 * the click handler uses it to choose the next screen. initData asks for "hezuoleixing" with the
 * user's uid and names daRe as the handler, and daRe fills the adapter. Both follow-on screens
 * start with request code 100, so a RESULT_OK for 100 in onActivityResult closes this picker as
 * well.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.hezuoleixingAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.hezuoleixingBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class hezuoleixingActivity extends BaseActivity{

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    hezuoleixingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.hezuoleixing_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    /**
     * Read once in initView and defaults to -1 when the extra is missing. Only 0 and 1 pick a
     * destination in clickView.
     */
    int type;

    /**
     * type 0 leads to fabuxinxiActivity and type 1 to xuanshang_Add_Activity. Any other non-negative
     * value shows the list, but the button then opens nothing.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, hezuoleixingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void retryStart() {

    }

    @OnClick({R.id.but1})
    public void clickView(View v) {
        if (RAUtils.isNotLegal())
            return;
        switch (v.getId()){
            case R.id.but1:
                // getIndex gives the item the user picked, or null when nothing has been picked
                // yet, which leads to the toast.
                hezuoleixingBean selected=adapter.getIndex();
                if(selected==null){
                    ToastUtils.showToast(this,"请选择合作类型");
                }else{
                    if(type==0) {
                        // Request code 100 must match the check in onActivityResult, or a finished
                        // follow-on screen leaves this picker open.
                        fabuxinxiActivity.launch(this, selected.getCid(), 100);
                    }else if(type==1){
                        xuanshang_Add_Activity.launch(this, selected.getCid(), 100);
                    }
                }

                break;
        }
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        type=getIntent().getIntExtra("type",-1);
        // A missing extra yields -1, so the screen closes at once. The return stops the adapter
        // from being built and skips the title change.
        if(type<0){
            finish();
            return;
        }
        if(type==1) {
            titlebar.setTitle("请选择悬赏类型");
        }


        // Starts with no items. The grid stays empty until daRe gives it the server list.
        adapter=new hezuoleixingAdapter(null);
        myrecycle.setAdapter(adapter);
        myrecycle.setLayoutManager(new GridLayoutManager(this,2));
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this,5),Utils.dp2px(this,5)));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The last argument is the name of the method below that takes the parsed BaseListBean.
        // Renaming daRe without changing this string cuts the link.
        mPresenter.urldata(new BaseListBean<hezuoleixingBean>(),"hezuoleixing"
                ,Utils.getmp("uid", cacheUtils.getUid()),"daRe");
    }

    public void daRe(BaseListBean<hezuoleixingBean> bean){
        // Replaces any items already shown rather than adding to them.
        adapter.setNewData(bean.getDataList());
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK with any other request code is ignored, and so is a cancelled follow-on
            // screen with code 100.
            if (requestCode == 100) {
                finish();
            }
        }
    }
}
