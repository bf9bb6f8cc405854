/*
 * Supplies app fragments with a myPresenter and a shared API-error handler; for two fixed error
 * messages it first opens the contact-card purchase screen or the top-up screen, then shows the
 * message as a toast.
 */
package com.elvora.imbddk.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonFragment;
import com.lixin.commonlibrary.http.ApiException;
import com.elvora.imbddk.myActivity.chongzhiActivity;
import com.elvora.imbddk.myActivity.goumaikapianActivity;
import com.elvora.imbddk.presenter.myPresenter;

public abstract class BaseFragment extends BaseCommonFragment<myPresenter> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before the superclass call so the presenter already exists while that call
        // runs.
        mPresenter = new myPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
        // Non-API throwables are only printed, so the user sees nothing for them.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            final String message = exception.getDisplayMessage();

            //处理用户购买联系卡相关逻辑
            if ("联络卡数量不足!".equals(message)) {
                //联络卡不足，跳转购买联系卡页
                goumaikapianActivity.launch(mContext);

            } else if ("余额不足".equals(message)) {
                chongzhiActivity.launch(mContext);
            }

            // The toast appears for any non-empty message, including the two that also opened a
            // screen.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }
    }


}
