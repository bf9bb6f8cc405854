/*
 * Handles the payment result that the WeChat SDK sends back. initView creates and registers the
 * API object and hands it the launching intent, and onNewIntent does the same for a result
 * delivered to an instance that is already open. The SDK then calls onResp, which maps the
 * response to success, cancel or failure and passes that to updateDisplay. updateDisplay posts a
 * respdo event on the default EventBus and sets the title, icon and text. The submit button closes
 * the screen.
 */
package com.elvora.imbddk.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.BaseActivity;
import com.elvora.imbddk.util.RAUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @BindView(R.id.act_pay_result_iv)
    public ImageView mResultIv;
    @BindView(R.id.act_pay_result_tv)
    public TextView mResultTv;

    @BindView(R.id.titlebar)
    TitleBar titlebar;


    /**
     * Carries the outcome to EventBus subscribers. Every post from this class sets at most one
     * flag: (true,false), (false,true) or (false,false).
     */
    public static class respdo{
        boolean success;
        boolean cancel;
        public respdo(boolean success,boolean cancel) {
            this.success=success;
            this.cancel=cancel;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean isCancel() {
            return cancel;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }
    }



    @Override
    public void initView() {

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Dispatches the intent to onReq or onResp on this handler; api must already be set when
        // onNewIntent runs, because that method uses it.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @OnClick({R.id.act_pay_result_submit_tv})
    public void onViewClick(View view) {

        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }

        if (R.id.act_pay_result_submit_tv == view.getId()) {
            finish();
        }
    }

    private void updateDisplay(boolean success,boolean cancel) {
        respdo rr=new respdo(success,cancel);
        // The event is posted before any view changes.
        EventBus.getDefault().post(rr);
        int resId;
        // cancel is checked first, so it wins over success; resId is assigned only in the else
        // branch.
        if(cancel) {
            titlebar.setTitle("支付取消");
            mResultIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_submit_fail));
            mResultTv.setText("支付取消");
        }else {
            titlebar.setTitle(success?"成功":"失败");
            resId=success?R.mipmap.ic_submit_success:R.mipmap.ic_submit_fail;
            mResultIv.setImageDrawable(getResources().getDrawable(resId));
            mResultTv.setText(success?"支付成功":"支付失败");
        }

    }

    @Override
    public void showError(Throwable e, int type) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp == null) {
            updateDisplay(false,false);
            return;
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            int errCode = baseResp.errCode;

            // errCode 0 counts as success and -2 as cancel; e.g. errCode -1 falls to the last
            // branch and is shown as failure.
            if (baseResp.errCode == 0) {
                updateDisplay(true,false);
            } else if (-2 == errCode) {
               updateDisplay(false,true);
            } else {
                updateDisplay(false,false);
            }
        } else {
            // A response of any other command type, like the null response above, is shown as
            // failure.
            updateDisplay(false,false);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @Override
    protected void onRightClickListener(View rightView) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
