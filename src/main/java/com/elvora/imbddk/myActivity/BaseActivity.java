/*
 * Base screen that supplies a myPresenter to BaseCommonActivity and turns ApiException failures
 * into a short toast of their display message. Two exact server messages first open
 * goumaikapianActivity or chongzhiActivity. Other throwables are only printed.
 */
package com.elvora.imbddk.myActivity;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonActivity;
import com.lixin.commonlibrary.http.ApiException;
import com.elvora.imbddk.presenter.myPresenter;

public abstract class BaseActivity extends BaseCommonActivity<myPresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate so it exists while the base class sets up the screen.
        mPresenter = new myPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            final String message = ((ApiException) throwable).getDisplayMessage();
            // Only an exact text match opens a screen, and the toast still follows the launch.
            if ("联络卡数量不足!".equals(message)) {
                goumaikapianActivity.launch(this);
            } else if ("余额不足".equals(message)) {
                chongzhiActivity.launch(this);
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }
    }
}
