/*
 * Collects post text in ed1, a city in ed2 and images picked through PictureSelector into
 * selectList, which the GridImageAdapter displays. On submit, clickView requires text and then
 * either sends the post at once or first uploads the image files, with imgsRe sending the post
 * once the upload returns. fabuRe sets RESULT_OK for the caller that started the screen for a
 * result and closes it. initView closes the screen at once when no cid extra is given.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.FullyGridLayoutManager;
import com.elvora.imbddk.myAdapter.GridImageAdapter;
import com.elvora.imbddk.myAdapter.GridSpacingItemNotBothDecoration;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.files_return_Bean;
import com.elvora.imbddk.presenter.myPresenter;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a post (动态) in the category cid picked in hezuoleixingActivity: text, up to nine
 * images and a city. The images are uploaded on submit, then the post is sent with their URLs.
 */
public class fabuxinxiActivity extends BaseActivity {
    /**
     * Cap on selected images; the picker is asked only for what is left, so with 4 already chosen
     * it allows 5 more.
     */
    private static final int MAX_IMG = 9;

    TitleBar titlebar;
    EditText ed1;
    EditText ed2;
    RecyclerView myrecycle;
    private GridImageAdapter adapter;
    /**
     * Shared with the adapter through setList, so onActivityResult only appends to it and
     * notifies.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    String cid;

    public static void launch(Activity activity, String cid, int requestCode) {
        Intent intent = new Intent(activity, fabuxinxiActivity.class);
        intent.putExtra("cid", cid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fabuxinxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        cid = getIntent().getStringExtra("cid");
        if (TextUtils.isEmpty(cid)) {
            // Returning here skips the view setup, so none of the listeners are attached without a
            // category.
            finish();
            return;
        }
        titlebar = findViewById(R.id.titlebar);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        myrecycle = findViewById(R.id.myrecycle);
        // The city starts as the one of the cached profile, if any; the user may change it.
        UserInfoBean info = cacheUtils.getUserInfoBean();
        if (info != null) {
            ed2.setText(info.getCity());
        }
        myrecycle.setLayoutManager(new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false));
        myrecycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3,
                ScreenUtils.dip2px(this, 6), true, false));
        // The adapter's add callback opens the gallery for images only, with compression on; the
        // picks come back under request code 1 in onActivityResult.
        adapter = new GridImageAdapter(this, () -> PictureSelector.create(fabuxinxiActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .maxSelectNum(MAX_IMG - selectList.size())
                .isCompress(true)
                .forResult(1));
        adapter.setList(selectList);
        adapter.setSelectMax(MAX_IMG);
        myrecycle.setAdapter(adapter);
        // Tapping an image opens a preview of the whole selection, starting at that position.
        adapter.setOnItemClickListener((position, v) -> PictureSelector.create(fabuxinxiActivity.this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList));
        findViewById(R.id.but1).setOnClickListener(this::clickView);
    }

    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        if (TextUtils.isEmpty(ed1.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入内容");
            return;
        }
        // With no images the post goes out directly with an empty list, which is sent as the JSON
        // [].
        if (selectList.isEmpty()) {
            fabu(new ArrayList<>());
            return;
        }
        // The local file paths are uploaded in selection order, and the returned list reaches
        // imgsRe.
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : selectList) {
            paths.add(pathOf(m));
        }
        ((myPresenter) mPresenter).uploadfiles(paths, "imgsRe", true, 1);
    }

    /**
     * Prefers the compressed file, then the real path, then the raw path; for example, an image
     * with no compressed path and no real path falls back to getPath().
     */
    private static String pathOf(LocalMedia m) {
        if (!TextUtils.isEmpty(m.getCompressPath())) return m.getCompressPath();
        return TextUtils.isEmpty(m.getRealPath()) ? m.getPath() : m.getRealPath();
    }

    public void imgsRe(files_return_Bean bean) {
        fabu(bean.getDataarr());
    }

    /**
     * images is sent as a JSON array string, for example ["a.jpg","b.jpg"]; content is sent
     * untrimmed while city is trimmed.
     */
    private void fabu(List<String> images) {
        ((myPresenter) mPresenter).urldata(new BaseResponse(), "fabudongtai"
                , Utils.getmp(
                        "uid", cacheUtils.getUid()
                        , "cid", cid
                        , "content", ed1.getText().toString()
                        , "images", new Gson().toJson(images)
                        , "city", ed2.getText().toString().trim())
                , "fabuRe");
    }

    /**
     * RESULT_OK tells the caller that started this screen with startActivityForResult that a post
     * was made.
     */
    public void fabuRe(BaseResponse response) {
        ToastUtils.showToast(this, "发布成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 1 is handled; new picks are appended to earlier ones
        // rather than replacing them.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                selectList.addAll(images);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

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
