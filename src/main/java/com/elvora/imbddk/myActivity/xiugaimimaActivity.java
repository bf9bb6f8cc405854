/*
 * Runs a password-change screen: a tap on but1 checks three text fields and then sends one request
 * with the user id and the hashed new and old passwords. The three fields are read in order: ed0
 * holds the current password, ed1 the new one and ed2 its repeat. The first failed check shows a
 * toast and stops, so at most one message appears per tap. When the request succeeds, daRe logs
 * the user out, closes the open screens and opens the login screen. The loading hooks pair the
 * base class behaviour with a DialogUtils spinner.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class xiugaimimaActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed0)
    EditText ed0;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, xiugaimimaActivity.class));
    }

    @OnClick({R.id.but1})
    public void clickView(View view) {
        // Nothing below runs when RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed0.getText())) {
                    ToastUtils.showToast(this, "请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请再次输入新密码");
                    return;
                }
                // Only the new password's length is checked. For example, "12345" (5 characters)
                // is rejected and "123456" passes. The repeat field needs no own check, because
                // the next step requires it to be equal to ed1.
                if (ed1.getText().length() < 6) {
                    ToastUtils.showToast(this, "密码不能低于六位");
                    return;
                }
                if (!ed1.getText().toString().equals(ed2.getText().toString())) {
                    ToastUtils.showToast(this, "密码输入不一致");
                    return;
                }
                // Both passwords go through Utils.stringToMD5 before they are sent, ed1 as
                // "password" and ed0 as "oldpassword". The string "daRe" matches the name of the
                // success handler below.
                mPresenter.urldata(new BaseResponse(), "xiugaimima", Utils.getmp(
                        "uid", cacheUtils.getUid()
                        , "password", Utils.stringToMD5(ed1.getText().toString())
                        , "oldpassword", Utils.stringToMD5(ed0.getText().toString())
                ), "daRe");
                break;
        }
    }

    /**
     * The cached login is cleared before the screens close. Because the launch comes last, the
     * login screen starts after the existing screens have been told to close.
     */
    public void daRe(BaseResponse response) {
        cacheUtils.loginOut();
        ToastUtils.showToast(this, "密码已修改，请重新登录");
        JActivityManager.getInstance().closeAllActivity();
        loginActivity.launch(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiugaimima_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    @Override
    public void initListener() {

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
    protected void retryStart() {

    }
}
