/*
 * Shows the account security screen. initView reads the cached UserInfoBean and maps its authstate
 * to a binding label and a security level. clickView sends taps to back, password change,
 * verification or account cancellation. Verification is started for a result with request code
 * 100, and onActivityResult reruns initView on RESULT_OK so the labels follow the updated cache.
 * The info field is shared between initView and clickView, so clickView relies on initView having
 * loaded it first.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.cacheUtils;

public class zhanghaoanquanActivity extends BaseActivity  {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, zhanghaoanquanActivity.class));
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @OnClick({R.id.back, R.id.but1,R.id.line2, R.id.line1})
    public void clickView(View view) {
        // Any tap is ignored while RAUtils.isNotLegal() returns true, before the view id is even
        // checked.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.line1:
                xiugaimimaActivity.launch(this);
                break;
            case R.id.line2:
                if(info.getAuthstate()==0||info.getAuthstate()==3){//认证状态：0、3 未认证，1 审核中，2 已认证
                    // Request code 100 must match the check in onActivityResult, because that
                    // check is what refreshes this screen after verification.
                    renzhengActivity.launch(this,100);
                }else if(info.getAuthstate()==1){
                    ToastUtils.showToast(this,"认证中，请等待审核");
                }else  if(info.getAuthstate()==2){
                    ToastUtils.showToast(this,"您已认证");
                }
                break;
            case R.id.but1:
                zhuxiao_Activity.launch(this);
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(false);

        // Without cached user info the screen has no state to show, so it closes; clickView relies
        // on info being set here.
        info = cacheUtils.getUserInfoBean();
        if(info==null){
            finish();
            return;
        }

        if(info.getAuthstate()==1){
            text2.setText("绑定审核中");
            text1.setText("安全等级：低");
        }else if(info.getAuthstate()==0||info.getAuthstate()==3){
            text2.setText("未绑定");
            text1.setText("安全等级：低");
        }else{
            text2.setText("已绑定");
            text1.setText("安全等级：高");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.zhanghaoanquan_layout;
    }

    /**
     * Cached user record, written by initView and read by clickView to choose the verification
     * action.
     */
    UserInfoBean info;
    @Override
    public void initData() {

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
    protected int getTitleBar() {
        // Returns 0 instead of a view id, unlike the screens here that return R.id.titlebar.
        return 0;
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==100){
                // Rereads the cache and relabels the screen, since verification may have moved
                // authstate, for example from 0 to 1, which then shows the pending-review label.
                initView();
            }
        }
    }

}
