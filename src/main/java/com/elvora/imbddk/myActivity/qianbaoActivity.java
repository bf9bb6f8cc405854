/*
 * Wallet screen that shows the cached user's balance and opens one of three other screens from its
 * clickable views. The balance is reread from cacheUtils in every onResume rather than once in
 * initData, so coming back from another screen shows the current cached value. If no user info is
 * cached, the screen closes instead of showing a balance.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class qianbaoActivity  extends BaseActivity {

    public static void launch(Context context) {
        Intent i = new Intent(context, qianbaoActivity.class);
        context.startActivity(i);
    }


    @Override
    public void initListener() {
    }
   UserInfoBean info;
    /**
     * All three ids share this handler, which tells them apart by view id; clicks are ignored
     * while RAUtils.isNotLegal() is true.
     */
    @OnClick({R.id.line1,R.id.line2,R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line1:
                jiaoyimingxiActivity2.launch(this);
                break;
            case R.id.line2:
                tixianActivity.launch(this);
                break;
            case R.id.but1:
                chongzhiActivity.launch(this);
                break;
        }
    }

    @Override
    public void initView() {
        // Fake bold on the title view's paint thickens the title text without switching to a bold
        // typeface.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        info = cacheUtils.getUserInfoBean();
        // With no cached user info there is no balance to show, so the screen closes at once.
        if (info == null) {
            finish();
            return;
        }
        text1.setText(Utils.round(info.getBalance()));
    }
    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.qianbao_layout;
    }

    @Override
    protected int getTitleBar() {
        // Unlike the matching screen, this returns the id of the bound TitleBar.
        return R.id.titlebar;
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;

    @Override
    protected void retryStart() {
    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
