/*
 * Phone-binding screen opened from login_sjhActivity.wxloginRe when isnewuser is 0. It takes the
 * WeChat parameter map from the extra mp and lets the user request an SMS code. It then resends
 * that map, with phone and code added, to wxdenglu. codeRe starts the countdown on but1 once a
 * code is sent. wxloginRe caches the user, closes the activities tracked by JActivityManager and
 * opens MainActivity. Without a map the screen finishes in initView before any timer is created.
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
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.yzmBean;
import com.elvora.imbddk.util.CountDownTimerUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.HashMap;

public class phonebdActivity extends BaseActivity {

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.phonebd_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    /**
     * The map goes in as a Serializable extra, which is why the HashMap type is required here
     * rather than Map.
     */
    public static void launch(Context context, HashMap<String, String> mp) {
        Intent intent = new Intent(context, phonebdActivity.class);
        intent.putExtra("mp", mp);
        context.startActivity(intent);
    }

    HashMap<String, String> mp;

    @Override
    public void initView() {
        // The cast assumes the extra came from launch; an absent extra gives null and the screen
        // closes.
        mp = (HashMap<String, String>) getIntent().getSerializableExtra("mp");
        if (mp == null) {
            finish();
            return;
        }
        countdownutils = new CountDownTimerUtils(but1);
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

    CountDownTimerUtils countdownutils;

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View v) {
        // Every click first passes the RAUtils.isNotLegal check; when it returns true the click is
        // dropped.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (ed1.getText().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // Requests a code for the phone directly with hqyzm, with no checkphone step as on
                // the login screen.
                mPresenter.urldata(new yzmBean(), "hqyzm", Utils.getmp("phone", ed1.getText().toString()), "codeRe");

                break;
            case R.id.but2:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (ed1.getText().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // Writes phone and code into the received map, replacing earlier values under
                // those keys, so a retry after an error sends the current entries.
                mp.put("phone", ed1.getText().toString());
                mp.put("code", ed2.getText().toString());
                // Same wxdenglu endpoint as the WeChat login, now carrying thirdid, threetype,
                // nickname, icon, token, phone and code together.
                mPresenter.urldata(new login_user_bean(), "wxdenglu", mp, "wxloginRe");
                break;
        }
    }

    public void codeRe(yzmBean data) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }
    public void wxloginRe(login_user_bean data) {
        cacheUtils.saveUid(data);
        cacheUtils.savelogin_user(data);
        // Clears the activities tracked by JActivityManager before opening MainActivity, instead
        // of finishing only this screen.
        JActivityManager.getInstance().closeAllActivity();
        MainActivity.launch(this);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initView finishes early without creating the timer when no map was passed
        if (countdownutils != null) {
            countdownutils.cancel();
            countdownutils = null;
        }

    }

}
