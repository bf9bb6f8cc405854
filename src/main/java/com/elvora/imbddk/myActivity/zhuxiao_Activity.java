/*
 * Handles account cancellation for the cached user. initView shows the stored phone number and
 * prepares a countdown on but1. but1 requests a verification code for that phone, and but2 asks
 * for confirmation before sending the uid and the entered code. On success, zhuxiaoRe clears the
 * login cache, closes the activities that JActivityManager tracks and opens the login screen.
 * clickView and codeRe use the info field and countdown set in initView, which finishes the screen
 * at once when no user info is cached.
 */
package com.elvora.imbddk.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.yzmBean;
import com.elvora.imbddk.util.CountDownTimerUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class zhuxiao_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, zhuxiao_Activity.class));
    }


    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                // The code goes to the cached phone number rather than typed input, so there is no
                // phone check on this path.
                mPresenter.urldata(new yzmBean(),"hqyzm", Utils.getmp("phone",info.getPhone()),"codeRe");
                break;

            case R.id.but2:

                // An empty code field stops the flow with a toast before any dialog appears.
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入密码");
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("确定要注销该账户？");
                // The cancellation request is sent only from the positive button, so closing the
                // dialog any other way sends nothing.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The uid comes from cacheUtils, and the code is read from ed1 when the
                        // button is pressed, not when the dialog opened.
                        mPresenter.urldata(new BaseResponse(),"zhuxiao",
                                Utils.getmp("uid", cacheUtils.getUid(),"code",ed1.getText().toString()),
                                "zhuxiaoRe");
                        dialog.dismiss();
                    }
                });
                //设置取消按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    CountDownTimerUtils countdownutils;
    /**
     * Shows a toast and starts the but1 countdown made in initView once the code request comes
     * back.
     */
    public void codeRe(yzmBean bean){

        ToastUtils.showToast(this,"验证码已发送");
        countdownutils.start();
    }
    public void zhuxiaoRe(BaseResponse response){

        // The login cache is cleared first, then the tracked activities close and login opens, so
        // this account's cached data is gone before the login screen appears.
        cacheUtils.loginOut();
        ToastUtils.showToast(this,"已注销");
        JActivityManager.getInstance().closeAllActivity();
        loginActivity.launch(this);

    }

    /**
     * Cached user record; if it is null after initView, the screen has already finished.
     */
    UserInfoBean info;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        info = cacheUtils.getUserInfoBean();
        if(info==null){
            finish();
            return;
        }
        text1.setText(info.getPhone());
        // Binds the countdown to but1, the code request button, so codeRe can start it after a
        // code is sent.
        countdownutils = new CountDownTimerUtils(but1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhuxiao_layout;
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
        // initView returns early without creating the timer when no user info is cached
        if(countdownutils!=null){
            countdownutils.cancel();
        }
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
