/*
 * Runs user registration. but1 checks the phone number and requests a verification code, while
 * but2 checks every field and submits the registration. Results arrive in codeRe, which starts a
 * countdown on but1, and in zhuceRe, which saves the returned user to the cache and opens the tag
 * screen. initView must run before codeRe because it creates the countdown bound to but1, and
 * onDestroy cancels that countdown.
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

import cn.jpush.android.api.JPushInterface;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.yzmBean;
import com.elvora.imbddk.util.CountDownTimerUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.Map;

public class zhuceActivity extends BaseActivity {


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
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, zhuceActivity.class));
    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                // The phone field must be non-empty and exactly 11 characters long; a 10-digit
                // entry gets the second toast, and no request is sent.
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                if(ed1.getText().length()!=11){
                    ToastUtils.showToast(this,"请输入正确的手机号");
                    return;
                }
                // The last argument, "codeRe", matches the name of the method below that reacts to
                // a sent code.
                mPresenter.urldata(new yzmBean(),"hqyzm", Utils.getmp("phone",ed1.getText().toString()),"codeRe");
                break;



            case R.id.but2:

                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                if(ed1.getText().length()!=11){
                    ToastUtils.showToast(this,"请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入验证码");
                    return;
                }

                if(TextUtils.isEmpty(ed3.getText())){
                    ToastUtils.showToast(this,"请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(ed4.getText())){
                    ToastUtils.showToast(this,"请再次输入密码");
                    return;
                }
                // Passwords are compared as exact strings, so "abc" and "abc " differ and block
                // the request.
                if(!ed3.getText().toString().equals(ed4.getText().toString())){
                    ToastUtils.showToast(this,"密码输入不一致，请重新输入");
                    return;
                }

                // The password goes out only as its Utils.stringToMD5 result, and the JPush
                // registration ID is sent under the key token.
                Map mp= Utils.getmp("phone",ed1.getText().toString(),"password", Utils.stringToMD5(ed3.getText().toString()),"code",ed2.getText().toString(),"token", JPushInterface.getRegistrationID(this));
                // The invitation code is optional; when the field is empty, the map has no
                // invitationcode key at all.
                if(!TextUtils.isEmpty(ed5.getText())){
                    mp.put("invitationcode",ed5.getText().toString());
                }

                mPresenter.urldata(new login_user_bean(),"zhuce",mp,"zhuceRe");

                break;
        }
    }
    CountDownTimerUtils countdownutils;
    public void codeRe(yzmBean bean){

        ToastUtils.showToast(this,"验证码已发送");
        // Relies on the countdown created in initView wrapping but1.
        countdownutils.start();
    }

    public void zhuceRe(login_user_bean user){
        // Caches the uid and the full login record before launching biaoqianActivity with the new
        // uid and the value 1.
        cacheUtils.saveUid(user);
        cacheUtils.savelogin_user(user);
        biaoqianActivity.launch(this,user.getUid(),1);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The countdown wraps but1, the code request button, so codeRe and onDestroy both depend
        // on this line having run.
        countdownutils = new CountDownTimerUtils(but1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.zhuce_layout;
    }

    @Override
    public void initData() {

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
        // Cancels the countdown created in initView and drops the reference.
        countdownutils.cancel();
        countdownutils=null;
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

}
