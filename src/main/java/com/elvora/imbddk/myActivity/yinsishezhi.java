/*
 * A screen that only shows a title bar with bold title text in yinsishezhi_layout; every other
 * BaseActivity hook is left empty, including showError, so errors reported to it produce nothing
 * visible.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

//隐私设置页面
public class yinsishezhi extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    public static void launch(Context context) {
        Intent intent = new Intent(context, yinsishezhi.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Bolds the title through its paint's fake-bold flag.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int code) {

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
        return R.layout.yinsishezhi_layout;
    }
}
