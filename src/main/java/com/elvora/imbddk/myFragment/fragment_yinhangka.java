/*
 * Collects a bank card account, real name and bank in ed1, ed2 and ed3, reads the withdrawal
 * amount from the host tixianActivity's ed1, and submits a "tixian" request. initData must run
 * before any click, because clickView reads inputed. Details that pass every check are saved
 * through cacheUtils.saveyhk before sending, and initView restores them on the next visit. On
 * success, tixianRe lowers the cached balance by the amount and finishes the host activity.
 */
package com.elvora.imbddk.myFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.tixianActivity;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class fragment_yinhangka extends BaseFragment {
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.but1)
    Button but1;
    /**
     * The amount field lives in the host activity, not in this fragment's layout.
     */
    EditText inputed;

    @Override
    public void initData() {
        // The cast requires the host to be a tixianActivity; any other host throws
        // ClassCastException here.
        inputed = ((tixianActivity) activity).ed1;
    }

    @Override
    public void initView() {
        // Restores saved details only when exactly three values come back. Storage order follows
        // saveyhk below (account, bank, name), so saved[1] goes to ed3 and saved[2] to ed2.
        String[] saved=cacheUtils.getyhk();
        if(saved!=null&&saved.length==3){
            ed1.setText(saved[0]);
            ed3.setText(saved[1]);
            ed2.setText(saved[2]);

        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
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
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yinhangka_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {

    }


    @OnClick({R.id.but1})
    public void clickView(View view) {
        // When RAUtils.isNotLegal returns true, the click is ignored before any check runs.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                // Checks run in order (account, real name, bank, then amount), and only the first
                // empty field gets a toast.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(mContext, "请输入银行卡账号");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(mContext, "请输入真实姓名");
                }
                else if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(mContext, "请输入开户行");
                }
                else if (TextUtils.isEmpty(inputed.getText())) {
                    ToastUtils.showToast(mContext, "请输入提现金额");
                } else {
                    double db = 0;
                    try {
                        // For example, "12.5" parses to 12.5 and passes, "9.99" parses but is
                        // under 10 and is rejected, and "abc" throws and lands in the catch below.
                        db = Double.parseDouble(inputed.getText().toString());
                        if (db < 10) {
                            ToastUtils.showToast(mContext, "提现金额不能低于10元");
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(mContext, "请输入正确的金额");
                        return;
                    }
                    // Argument order is account, bank, name, the same order initView reads back.
                    cacheUtils.saveyhk(ed1.getText().toString(),ed3.getText().toString(),ed2.getText().toString());
                   // The amount goes as the parsed double's text, so an input of "10" is sent as
                   // "10.0". db also goes as the extra argument that reaches tixianRe as a Double.
                   mPresenter.urldata(new BaseResponse<String>(), "tixian", Utils.getmp("uid", cacheUtils.getUid(),
                            "type", "3",
                            "banknum", ed1.getText().toString(),
                            "bankname", ed3.getText().toString(),
                            "realname", ed2.getText().toString(),
                            "money", db + ""
                    ), "tixianRe", db, true);
                }
                break;
        }
    }

    public void tixianRe(BaseResponse<String> response, Double data) {
        ToastUtils.showToast(mContext, "提现申请已提交，请等待审核");
        try {
            UserInfoBean upb = cacheUtils.getUserInfoBean();
            // For example, a cached balance of 50 and a withdrawal of 12.5 leave 37.5 in the
            // cache.
            upb.setBalance(upb.getBalance() - Double.valueOf(data));
            cacheUtils.saveUserInfoBean(upb);
        } catch (Exception e) {

        }
        activity.finish();
    }
}
