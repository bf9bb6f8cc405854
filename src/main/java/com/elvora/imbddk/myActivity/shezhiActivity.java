/*
 * Lists account and app actions. Four rows open other screens or a web page, one row clears the
 * cache and shows its size in text1, and the button signs the user out. Sign-out asks for
 * confirmation, sends the "tuichudenglu" request, and in outRe clears the local login, closes
 * every activity and opens the login screen.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.util.DataCleanManager;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class shezhiActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.text1)
    TextView text1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, shezhiActivity.class));
    }

    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.but1})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, no row or button action runs.
        if (RAUtils.isNotLegal()) return;

        switch (view.getId()) {
            case R.id.but1:
                // The request is sent only after the dialog is confirmed; outRe handles the reply.
                Utils.DiaLog(this, "确定要退出？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new BaseResponse(),"tuichudenglu",Utils.getmp("uid", cacheUtils.getUid()),"outRe");
                    }
                });
                break;
            case R.id.line1: jibenxinxiActivity.launch(this); break;
            case R.id.line2: zhanghaoanquanActivity.launch(this); break;
            case R.id.line3: yinsishezhi.launch(this); break;
            case R.id.line4:
                // Clears first, then shows the new total. If either call throws, text1 is blanked,
                // but the toast below still shows.
                try  {
                    DataCleanManager.clearAllCache(this);
                    text1.setText(""+DataCleanManager.getTotalCacheSize(this));
                }  catch  (Exception e) {
                    text1.setText("");
                }
                ToastUtils.showToast(this,"已清理");
                break;
            // The page address is the server base from Defines.getServer() with this path
            // appended.
            case R.id.line5: webviewActivity.launch(this,"关于我们", Defines.getServer()+"display/agreement?id=3"); break;
        }
    }

    public void outRe(BaseResponse baseResponse){
        // Local login data is cleared first. Then all tracked activities close, and only after
        // that is the login screen started, so it is not among those closed.
        cacheUtils.loginOut();
        ToastUtils.showToast(this,"请重新登录");
        JActivityManager.getInstance().closeAllActivity();
        loginActivity.launch(this);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        try  {
            // Concatenating with "" turns the size value into text. Any exception leaves the label
            // blank instead of failing the screen.
            text1.setText(""+DataCleanManager.getTotalCacheSize(this));
        }  catch  (Exception e) {
            text1.setText("");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shezhi_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

}
