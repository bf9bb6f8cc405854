/*
 * Runs the Alipay withdrawal screen: the account and real name come from this fragment's fields,
 * and the amount comes from the host activity's field. Next checks the three inputs in order,
 * requires an amount of at least 10, saves the account and name to the cache and sends a "tixian"
 * request with type "2". tixianRe handles success the same way as on the WeChat screen. initView
 * prefills the two fields from the cache, and initData must run before Next to set inputed.
 */
package com.elvora.imbddk.myFragment.tixian;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.tixianActivity;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myFragment.BaseFragment;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

//支付宝提现页面
public class fragment_zhifubao extends BaseFragment {
    /**
     * Holds the Alipay account; it is a different field from the host activity's ed1, which is
     * read into inputed.
     */
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;

    @BindView(R.id.but1)
    Button but1;

    @OnClick({
            R.id.but1
            })
    public void clickView(View view) {
        if(RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.but1://点击下一步
                // Checks run in a fixed order, account then name then amount, so only the first
                // missing input is reported.
                if(TextUtils.isEmpty(ed1.getText()))
                {
                    ToastUtils.showToast(mContext,"请输入支付宝账号");
                    return;
                }
                if(TextUtils.isEmpty(ed2.getText()))
                {
                    ToastUtils.showToast(mContext,"请输入真实姓名");
                    return;
                }

                if(TextUtils.isEmpty(inputed.getText()))
                {
                    ToastUtils.showToast(mContext,"请输入提现金额");
                    return;
                }
                double dd;
                try {
                    dd=Double.parseDouble(inputed.getText().toString());
                    if(dd<10)
                    {
                        ToastUtils.showToast(mContext,"提现金额不能低于10元");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext,"请输入正确的金额");
                    return;
                }
                // The account and name are cached before the request is sent, so they are kept and
                // prefilled next time even if the withdrawal fails.
                cacheUtils.savezfb(ed1.getText().toString(),ed2.getText().toString());
                // Type "2" with accountnum and accountname replaces the openid used by the WeChat
                // screen.
                mPresenter.urldata(new BaseResponse(), "tixian", Utils.getmp("uid",cacheUtils.getUid(),"type","2","accountnum",ed1.getText().toString(),"accountname",ed2.getText().toString(),"money",dd+""),"tixianRe",dd,true);

                break;

            default://其他控件的点击
                break;
        }

    }
    /**
     * 提现成功
     * @param amount
     */
    public void tixianRe(BaseResponse baseResponse, Double amount)
    {
        // Lowers the cached balance by the amount, swallows any exception while doing so, and
        // closes the activity.
        ToastUtils.showToast(mContext,"提现申请已提交，请等待审核");
        try {
            UserInfoBean ub=cacheUtils.getUserInfoBean();
            ub.setBalance(ub.getBalance()-amount);
            cacheUtils.saveUserInfoBean(ub);
        }catch (Exception e){}

        activity.finish();
    }




    EditText inputed;
    @Override
    public void initView() {
        //读取缓存结果
        String[] saved=cacheUtils.getzfb();
        // The cache is applied only when it holds exactly two strings, account then name;
        // otherwise the fields stay empty.
        if(saved!=null&&saved.length==2)
        {
            ed1.setText(saved[0]);
            ed2.setText(saved[1]);
        }
    }

    @Override
    public void initListener() {
    }
    @Override
    public void initData() {
        // Throws ClassCastException unless the host is tixianActivity.
        inputed=((tixianActivity)activity).ed1;
    }

    @Override
    public void lazyLoad() {
    }
    @Override
    protected int getTitleBar() {
        return 0;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tixian_zhifubao_layout;
    }
    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    public void showError(Throwable throwable, int type) {
        handleThrowable(throwable);
    }
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
