/*
 * initView either moves on to MainActivity when a cached uid and login bean are both present, or
 * fills the form from the saved phone and password. clickView checks the input in order (phone
 * present, 11 characters, password present, agreement ticked) before sending a "denglu" request,
 * whose result reaches loginRe. loginRe stores the returned user together with the phone and
 * password captured when the request was sent, then opens MainActivity and finishes.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.pswBean;
import com.elvora.imbddk.presenter.myPresenter;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

/**
 * Phone + password login. A saved login goes straight on to MainActivity; otherwise the last
 * phone and password are filled in. Links lead to code login, registration and password reset.
 */
public class loginActivity extends BaseActivity {

    TitleBar titlebar;
    EditText ed1;
    EditText ed2;
    CheckBox check;
    /**
     * Phone and password of the request in flight, saved by loginRe.
     */
    String phone;
    String psw;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, loginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // Both the uid and the login bean are needed: logging out removes only the uid.
        if (!TextUtils.isEmpty(cacheUtils.getUid()) && cacheUtils.getlogin_user() != null) {
            MainActivity.launch(this);
            finish();
            return;
        }
        titlebar = findViewById(R.id.titlebar);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        check = findViewById(R.id.check);
        // Prefills the last phone and the plain password saved by loginRe; the fields stay empty
        // if nothing was saved.
        pswBean bean = cacheUtils.getPassWord();
        if (bean != null) {
            ed1.setText(bean.getPhone());
            ed2.setText(bean.getPsw());
        }
    }

    @Override
    public void initListener() {
        // Each of these ids goes to clickView, which switches on the clicked view's id.
        int[] ids = {R.id.login_bt, R.id.sjdl, R.id.zhuce, R.id.wjmm, R.id.yhxy, R.id.ysxy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::clickView);
        }
    }

    public void clickView(View v) {
        // Any click returns early when RAUtils.isNotLegal() is true.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.login_bt:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                // Only the length is checked here, so any 11-character text passes on to the
                // password check.
                if (ed1.getText().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                // The agreement box must be ticked before anything is sent.
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意‘用户协议’和‘隐私协议’");
                    return;
                }
                // Captured now because loginRe, which runs later, saves these values rather than
                // the EditText contents at that time; the push registration ID of this device is
                // sent as token.
                phone = ed1.getText().toString();
                psw = ed2.getText().toString();
                // The password goes out as its MD5 digest, as zhuceActivity registers it.
                ((myPresenter) mPresenter).urldata(new login_user_bean(), "denglu", Utils.getmp("phone", phone, "password", Utils.stringToMD5(psw), "token", JPushInterface.getRegistrationID(this)), "loginRe");
                break;
            case R.id.sjdl:
                login_sjhActivity.launch(this);
                // login_sjhActivity's way back here finishes it too, so the two never stack.
                finish();
                break;
            case R.id.zhuce:
                zhuceActivity.launch(this);
                break;
            case R.id.wjmm:
                wangjimimaActivity.launch(this);
                break;
            case R.id.yhxy:
                // Both agreement links build the page URL from Defines.getServer(), with id=1 for
                // 用户协议 and id=2 for 隐私协议.
                webviewActivity.launch(this, "用户协议", Defines.getServer() + "display/agreement?id=1");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议", Defines.getServer() + "display/agreement?id=2");
                break;
        }
    }

    /**
     * Saves the uid and the login bean, the two items initView checks, so the next start skips
     * this screen.
     */
    public void loginRe(login_user_bean data) {
        cacheUtils.saveUid(data);
        cacheUtils.savelogin_user(data);
        cacheUtils.savePassWord(phone, psw);
        MainActivity.launch(this);
        finish();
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
     * Adds the DialogUtils loading dialog to the base loading state while the login request runs.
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
