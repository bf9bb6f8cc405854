/*
 * A screen with a title bar, a text field and a button: tapping the button with non-empty text
 * shows a loading dialog, and three seconds later hides it, shows a success toast and closes the
 * screen. Most lifecycle hooks from BaseActivity are left empty here; only title styling, the
 * loading dialog, error handling and the layout are supplied.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;

public class yijianfankuiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, yijianfankuiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Fake bold makes the title bold through its paint without changing the typeface.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1})
    public void clickView(View view) {
        // Taps are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                // TextUtils.isEmpty checks only length, so text made of spaces alone counts as
                // content and passes.
                if (TextUtils.isEmpty(ed1.getText().toString())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                } else {
                    showLoading();
                    // The callback runs on the main looper after 3000 ms, so it may touch views
                    // and call finish.
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ToastUtils.showToast(yijianfankuiActivity.this, "提交成功！");
                            yijianfankuiActivity.this.finish();
                        }
                    }, 3000);
                }

                break;
        }

    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        // Calls the base version first, then shows the shared DialogUtils loading dialog;
        // dismissLoading mirrors this order when hiding it.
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
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.yijianfankui_activity;
    }
}
