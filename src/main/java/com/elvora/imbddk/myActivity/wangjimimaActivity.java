/*
 * Runs a password reset in two steps. The user first requests a verification code for a phone
 * number, then submits that code with a new password typed twice. clickView validates the inputs
 * and hands each request to mPresenter, naming a handler in this class. codeRe starts the
 * countdown on but1, and wangjiRe closes the screen. The countdown is created in initView and
 * released in onDestroy. Loading state is shown both through the base class and through the shared
 * dialog.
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
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.yzmBean;
import com.elvora.imbddk.util.CountDownTimerUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;

import java.util.HashMap;

public class wangjimimaActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    /**
     * Drives the countdown tied to but1. It is created in initView and set to null in onDestroy.
     */
    CountDownTimerUtils countdownutils;
    public static void launch(Context context){
        context.startActivity(new Intent(context,wangjimimaActivity.class));
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        countdownutils = new CountDownTimerUtils(but1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @OnClick({R.id.but1,R.id.but2})
    public void clickView(View v){
        // Returns early when RAUtils.isNotLegal() reports true, before any check or request.
        if (RAUtils.isNotLegal())return;
        switch (v.getId()){
            case R.id.but1:
                //验证码
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                // Only the length is checked: a 10- or 12-character entry is rejected, while any
                // 11-character entry passes.
                if (ed1.getText().length()!=11){
                    ToastUtils.showToast(this,"请输入正确的手机号");
                    return;
                }
                // The string "codeRe" matches the name of the handler method below that shows the
                // sent toast and starts the countdown.
                mPresenter.urldata(new yzmBean(),"hqyzm", Utils.getmp("phone",ed1.getText().toString()),"codeRe");
                break;
            case R.id.but2:
                //修改密码
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                if (ed1.getText().length()!=11){
                    ToastUtils.showToast(this,"请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())){
                    ToastUtils.showToast(this,"请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(ed4.getText())){
                    ToastUtils.showToast(this,"请再次输入密码");
                    return;
                }
                // The texts are compared exactly, so "abc" and "abc " count as different and no
                // request is sent.
                if (!ed3.getText().toString().equals(ed4.getText().toString())){
                    ToastUtils.showToast(this,"密码输入不一致，请重新输入");
                    return;
                }
                // The password goes through Utils.stringToMD5 rather than being sent as typed. ed4
                // is only used for the match check above.
                HashMap<String,String> map = Utils.getmp("phone",ed1.getText().toString(),"password",Utils.stringToMD5(ed3.getText().toString()),"code",ed2.getText().toString());

                // The string "wangjiRe" matches the name of the handler method below.
                mPresenter.urldata(new BaseResponse(),"wangjimima",map,"wangjiRe");
                break;
        }
    }

    /**
     * The countdown starts here rather than on the tap, so it begins only once this handler runs.
     */
    public void codeRe(yzmBean yzmBean){
        ToastUtils.showToast(this,"验证码已发送");
        countdownutils.start();
    }

    /**
     * Finishing returns the user to whichever screen launched this one.
     */
    public void wangjiRe(BaseResponse response){
        ToastUtils.showToast(this,"密码已修改，请登录");
        finish();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Errors from either request are passed to the base class's handler.
        handleThrowable(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wangjimima_layout;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base behaviour, and dismissLoading below
        // hides it the same way.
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
        // Stops the countdown so that it no longer updates but1 after the screen is destroyed.
        countdownutils.cancel();
        countdownutils = null;
    }
}
