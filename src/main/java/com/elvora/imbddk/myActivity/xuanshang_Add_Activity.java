/*
 * Runs a publish-and-pay form. initData loads the amount options into adapter2, and a single
 * picked image is uploaded at once, its returned paths gathered in upImgList. The but1 tap
 * validates the form and posts "xuanshangadd". addRe then keeps the returned order number and
 * opens a payment dialog. Paying from that dialog posts "zhifu_ye", and zhifuRe lowers the cached
 * balance before opening a success screen with request code 100. When that screen returns
 * RESULT_OK, this activity passes RESULT_OK back to its caller and finishes. The fields
 * selectList, upImgList, num, type, ordernum and dialog carry the state between these callbacks.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.FullyGridLayoutManager;
import com.elvora.imbddk.myAdapter.GridImageAdapter;
import com.elvora.imbddk.myAdapter.GridSpacingItemNotBothDecoration;
import com.elvora.imbddk.myAdapter.xuanshangjine_Adapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.files_return_Bean;
import com.elvora.imbddk.myBean.xuanshang_order_bean;
import com.elvora.imbddk.myBean.xuanshangjineBean;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class xuanshang_Add_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    private GridImageAdapter adapter;//图片
    /**
     * Images shown in the grid, added as soon as they are picked and before their upload finishes.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths returned by the upload, filled in imgs1Re, serialised to JSON as the "images" field.
     */
    private List<String> upImgList = new ArrayList<>();
    String cid;
    xuanshangjine_Adapter adapter2;
    /**
     * Requested quantity, kept at 1 or more by the +/- taps and the ed2 watcher.
     */
    int num = 1;
    /**
     * Set to 0 by check1 and 1 by check2, and sent as "type".
     */
    int type = 0;//悬赏类型
    Dialog dialog;
    /**
     * Order number from the create response, sent again when paying.
     */
    String ordernum;

    /**
     * The caller gets the result through startActivityForResult. Without a cid, initView finishes
     * the screen.
     */
    public static void launch(Activity activity, String cid, int requestCode) {
        Intent intent = new Intent(activity, xuanshang_Add_Activity.class);
        intent.putExtra("cid", cid);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.but1, R.id.line1, R.id.line2, R.id.text1, R.id.text2})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入需求描述");
                    return;
                }
                // The check reads upImgList and not selectList, so an image that is still
                // uploading or failed to upload does not pass.
                if (upImgList.size() == 0) {
                    ToastUtils.showToast(this, "请上传图片");
                    return;
                }
                if (adapter2.getselectData() == null) {
                    ToastUtils.showToast(this, "请选择悬赏金额");
                    return;
                }
                // The selected amount is sent both as the "money" field and as an extra argument
                // after "addRe". addRe receives that value as s, which later sets the dialog text
                // and the payment amount.
                mPresenter.urldata(new xuanshang_order_bean(), "xuanshangadd"
                        , Utils.getmp(
                                "uid", cacheUtils.getUid()
                                , "cid", cid
                                , "title", ed1.getText().toString()
                                , "images", new Gson().toJson(upImgList)
                                , "numbers", num + ""
                                , "money", adapter2.getselectData().getMoney()
                                , "type", type + ""
                                , "descs", ed4.getText().toString())
                        , "addRe", adapter2.getselectData().getMoney(), true
                );
                break;
            case R.id.line1:
                check1.setChecked(true);
                break;
            case R.id.line2:
                check2.setChecked(true);
                break;
            case R.id.text2:
                // The increment has no upper limit, while the decrement below clamps at 1. For
                // example, from 1 a tap on text1 gives 0, which is reset to 1.
                num++;
                ed2.setText(num + "");
                break;
            case R.id.text1:
                num--;
                if (num < 1) {
                    num = 1;
                }
                ed2.setText(num + "");
                break;
        }
    }

    /**
     * The payment dialog appears only when a cached UserInfoBean exists. The returned dialog
     * replaces the field, so zhifuRe and onDestroy can dismiss it.
     */
    public void addRe(xuanshang_order_bean bean, String s) {
        //订单编号
        ordernum = bean.getOrdernum();
        //弹窗支付
        UserInfoBean userInfoBean = cacheUtils.getUserInfoBean();
        if (userInfoBean != null)
            dialog = showzhifuPop(dialog, this, s, userInfoBean.getBalance() + "");

    }

    @Override
    public int getLayoutId() {
        return R.layout.xuanshang_add_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {
        // The trailing 1 matches the code that showError treats as fatal, so a failed load of the
        // amount options closes the screen.
        mPresenter.urldata(new BaseListBean(), "xuanshangjine"
                , Utils.getmp("uid", cacheUtils.getUid())
                , "jineRe"
                , true, 1);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The method returns before any list or listener is set up when cid is missing, because
        // the screen is already finishing.
        cid = getIntent().getStringExtra("cid");
        if (TextUtils.isEmpty(cid)) {
            finish();
            return;
        }

        //图片选择器
        myrecycle.setLayoutManager(new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false));
        myrecycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3,
                ScreenUtils.dip2px(this, 6), true, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Together with maxSelectNum(1 - selectList.size()) in the picker, this limits the form to
        // one image.
        adapter.setSelectMax(1);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes the uploaded path at the same position as the deleted grid item. When
                // nothing has uploaded yet, the list is left alone.
                if (upImgList.size() > 0)
                    upImgList.remove(position);
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // A tap on an existing image opens a full-screen preview of selectList starting at
                // that position.
                PictureSelector.create(xuanshang_Add_Activity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
        //悬赏金额
        adapter2 = new xuanshangjine_Adapter(null);
        myrecycle2.setLayoutManager(new GridLayoutManager(this, 3));
        myrecycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5), Utils.dp2px(this, 5)));
        myrecycle2.setAdapter(adapter2);
        //数量的编辑
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text that does not parse, such as an empty field while the user is typing,
                    // throws. The catch then keeps num at its previous value.
                    int number = Integer.parseInt(s.toString());
                    if (number < 1) {
                        number = 1;
                        // Setting the text fires this watcher again with "1", which parses and
                        // sets num to 1. Typing "0" or "-3" therefore ends with both ed2 and num
                        // showing 1.
                        ed2.setText(number + "");
                    }
                    num = number;
                } catch (Exception e) {
                }
            }
        });
        //选择状态
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only a change to checked acts: it clears the other box and sets type, so the two
                // boxes behave as a pair. Unchecking a box leaves type as it was.
                if (isChecked) {
                    check2.setChecked(false);
                    type = 0;
                }
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    check1.setChecked(false);
                    type = 1;
                }
            }
        });
    }

    public void jineRe(BaseListBean<xuanshangjineBean> bean) {
        adapter2.setNewData(bean.getDataList());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Code 1 is the one passed with the amount-options load in initData.
        if (errorCode == 1) {
            finish();
            return;
        }
        // Codes above 10 match the 10 + images.size() value that onActivityResult passes to
        // uploadfiles. The code minus 10 tells how many images to drop from the end of selectList,
        // undoing the add that happened before the upload. For example, a failed upload of one
        // image gives code 11, and one item is removed.
        if (errorCode > 10) {
            for (int j = 0; j < errorCode - 10; j++) {
                selectList.remove(selectList.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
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

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The request code 1 here selects the upload branch in onActivityResult.
            PictureSelector.create(xuanshang_Add_Activity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(1 - selectList.size())
                    .isCompress(true)
                    .forResult(1);//结果回调onActivityResult code
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The picker's result list is built for both request codes, but only case 1 uses it.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    if (images.size() > 0) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : images) {
                            // The compressed path is used because isCompress(true) was set on the
                            // picker.
                            paths.add(media.getCompressPath());
                        }
                        mPresenter.uploadfiles(paths
                                , "imgs1Re", true
                                , 10 + images.size());
                        // The images are shown right away, before the upload returns. A failure is
                        // rolled back in showError.
                        selectList.addAll(images);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 100:
                    // Code 100 comes from the success screen opened in zhifuRe. Passing RESULT_OK
                    // back tells this activity's own caller that the publish succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    public void imgs1Re(files_return_Bean bean) {
        upImgList.addAll(bean.getDataarr());
    }

    public Dialog showzhifuPop(Dialog dialog, Context context, String money, String yue) {
        // Any dialog that is still open is closed first, so at most one payment dialog is visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.xuanshang_pop_layout, null);
        Dialog newdialog = new ButtomDialogView(context, view, false, false, 1);
        newdialog.show();
        view.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newdialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.text1)).setText(money + " 积分");
        ((TextView) view.findViewById(R.id.text2)).setText("余额 （余额" + yue + " 积分）");
        view.findViewById(R.id.but1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newdialog.dismiss();
            }
        });
        view.findViewById(R.id.but2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ordernum is read when the tap happens, so it holds the value that addRe stored.
                // The trailing 2 is the error code for a failed payment; showError treats it only
                // with handleThrowable.
                mPresenter.urldata(new BaseResponse(), "zhifu_ye", Utils.getmp("uid", cacheUtils.getUid(), "ordernum", ordernum, "money", money), "zhifuRe", money, true, 2);
            }
        });
        return newdialog;
    }

    public void zhifuRe(BaseResponse response, String s) {
        dialog.dismiss();
        try {
            // s is the amount passed along with "zhifu_ye". For example, a cached balance of 50
            // and s = "20" save a balance of 30. Any exception in this block, such as a number
            // that does not parse, skips the local update but still opens the success screen.
            double money = Double.parseDouble(s);
            UserInfoBean bean = cacheUtils.getUserInfoBean();
            bean.setBalance(bean.getBalance() - money);
            cacheUtils.saveUserInfoBean(bean);
        } catch (Exception e) {
        }
        zhifu_chenggong_activity.launch(this, "发布成功的需求将在展示在我的-我的发布中", 100);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Prevents the dialog from staying attached to a window that is being destroyed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onRightClickListener(View v) {

    }

}
