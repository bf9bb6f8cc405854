/*
 * Shows a three-column grid of resource tags fetched from the server, lets the user pick at most
 * three, and returns the chosen ids to the caller as a comma-joined string. launch passes a type
 * (0 or 1 picks the title) and the ids chosen earlier; initView checks both and prepares an empty
 * adapter. initData requests the list for the cached user id, and daRe receives it, marks the
 * earlier choices as selected and fills the grid. The but1 handler collects the selected ids and
 * finishes with RESULT_OK.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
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

public class ziyuanListActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;

    biaoqianAdapter adapter1;
    int type;
    ArrayList<String> rids;

    /**
     * The caller gets the selection in onActivityResult under requestCode, as the string extra
     * "ids".
     */
    public static void launch(Activity activity, int type, ArrayList<String> rids, int requestCode) {
        Intent intent = new Intent(activity, ziyuanListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rids", rids);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ziyuan_list_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View textView) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        // A missing type reads as -1 and closes the screen; other values besides 0 and 1 stay open
        // with the layout's own title.
        type = getIntent().getIntExtra("type", -1);
        if (type < 0) {
            finish();
            return;
        }

        // The list put by launch is an ArrayList, which travels as a Serializable extra and is
        // cast back here.
        rids = (ArrayList<String> ) getIntent().getSerializableExtra("rids");
        if (rids == null) {
            finish();
            return;
        }

        if (type == 0) {
            titlebar.setTitle("想合作的资源");
        } else if (type == 1) {
            titlebar.setTitle("能提供的资源");
        }
        // The adapter starts with no data; daRe supplies the list once the request returns.
        adapter1 = new biaoqianAdapter(null);
        recycle1.setAdapter(adapter1);
        recycle1.setLayoutManager(new GridLayoutManager(this, 3));
        recycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5), Utils.dp2px(this, 5)));

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                biaoqianBean tag = (biaoqianBean) adapter.getItem(position);
                // The tag is toggled first and the selected count taken afterwards. Example: with
                // three selected, tapping a fourth gives size 4, so the toast shows and that tag
                // is set back to false; tapping an already selected tag lowers the count and
                // always succeeds.
                tag.setIsselect(!tag.isIsselect());

                int size = 0;
                for (biaoqianBean item : adapter1.getData()) {
                    if (item.isIsselect()) {
                        size += 1;
                    }
                }
                if (size > 3) {
                    ToastUtils.showToast(ziyuanListActivity.this, "最多选三个资源");
                    tag.setIsselect(false);
                }
                // The whole grid is refreshed so each cell's check image follows its isselect
                // flag.
                adapter1.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1})
    public void clickView(View v) {
        // Taps are ignored whenever RAUtils.isNotLegal reports true.
        if (RAUtils.isNotLegal()) {
            return;
        }

        if (v.getId() == R.id.but1) {
            // Example: selected rids "3" and "7" build "3,7," with the trailing comma kept; an
            // empty buffer means nothing was selected.
            StringBuffer sb = new StringBuffer();
            for (biaoqianBean tag : adapter1.getData()) {
                if (tag.isIsselect()) {
                    sb.append(tag.getRid());
                    sb.append(",");
                }
            }
            if (sb.length() == 0) {
                ToastUtils.showToast(this, "请选择要合作的资源");
            } else {
                Intent intent = new Intent();
                intent.putExtra("ids", sb.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }


    @Override
    public void initData() {
        // The last argument matches the name of daRe below, which receives the parsed list for
        // this request.
        mPresenter.urldata(new BaseListBean(), "getziyuan", Utils.getmp("uid", cacheUtils.getUid()), "daRe");
    }

    public void daRe(BaseListBean<biaoqianBean> bean) {
        // Each earlier id is wrapped in a probe bean with only rid set; contains and indexOf
        // compare with equals, so matching depends on how biaoqianBean defines it. A matched
        // element of the fetched list is marked selected in place, and ids absent from the list
        // are skipped.
        if (rids.size() > 0) {
            for (String rid : rids) {
                biaoqianBean tag = new biaoqianBean();
                tag.setRid(rid);
                if (bean.getDataList().contains(tag)) {
                    tag = bean.getDataList().get(bean.getDataList().indexOf(tag));
                    tag.setIsselect(true);
                }
            }
        }

        // The data is handed over only after the marking, so the grid opens with the earlier
        // choices already checked.
        adapter1.setNewData(bean.getDataList());
    }


    @Override
    public void showError(Throwable e, int errCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // A dialog spinner is shown on top of the base class's loading handling and removed in
        // dismissLoading.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
