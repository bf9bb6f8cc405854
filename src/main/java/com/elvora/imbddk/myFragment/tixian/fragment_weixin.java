/*
 * Runs the WeChat withdrawal screen: tapping the WeChat icon asks the Umeng share API for the
 * user's WeChat profile, and mAuthListener stores the returned openid and shows the avatar on that
 * icon. Tapping Next checks that openId is set and that the amount typed into the host activity's
 * field parses to at least 10, then sends a "tixian" request with type "1" through mPresenter. The
 * request is given the name "tixianRe" and the amount, matching the success handler below, which
 * lowers the cached balance and closes the activity. initView must run before any tap, to create
 * mShareAPI, and initData must run before Next, to set inputed.
 */
package com.elvora.imbddk.myFragment.tixian;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.tixianActivity;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myFragment.BaseFragment;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.LogUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

//微信提现页面
public class fragment_weixin extends BaseFragment {
    /**
     * Serves both as a click target and as the image the WeChat avatar is loaded into after
     * authorization.
     */
    @BindView(R.id.wximg)
    ImageView wximg;


    /**
     * Whenever RAUtils.isNotLegal() returns true, the tap is ignored for both buttons.
     */
    @OnClick({R.id.wximg,
            R.id.but1,})
    public void clickView(View view) {
        if(RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.but1://点击下一步
                // openId is set only in mAuthListener.onComplete, so the user must authorize
                // through the icon before Next can go on.
                if(TextUtils.isEmpty(openId))
                {
                    ToastUtils.showToast(mContext,"请先点击微信图标进行授权");
                    return;
                }

                if(TextUtils.isEmpty(inputed.getText()))
                {
                    ToastUtils.showToast(mContext,"请输入提现金额");
                    return;
                }
                double dd;
                try {
                    // Non-numeric text such as "abc" throws and lands in the catch below, while
                    // "9.5" parses but fails the minimum and "10" passes.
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
                // Arguments to getmp alternate key and value, and dd+"" uses Java's double text,
                // so an input of 10 is sent as "10.0".
                mPresenter.urldata(new BaseResponse(), "tixian", Utils.getmp("uid",cacheUtils.getUid(),"type","1","openid",openId,"money",dd+""),"tixianRe",dd,true);
                break;
            case R.id.wximg://点击授权
                // mShareAPI uses the config from initView, which requires authorization before
                // user info is returned; the result arrives in mAuthListener.
                mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, mAuthListener);//授权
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
        // The balance is lowered only in the local cache, for example 50.0 minus 20.0 gives 30.0.
        // Any exception while doing so is swallowed, so the activity is finished either way.
        ToastUtils.showToast(mContext,"提现申请已提交，请等待审核");
        try {
            UserInfoBean ub=cacheUtils.getUserInfoBean();
            ub.setBalance(ub.getBalance()-amount);
            cacheUtils.saveUserInfoBean(ub);
        }catch (Exception e){}

        activity.finish();
    }




    /**
     * Created and configured in initView.
     */
    private UMShareAPI mShareAPI;
    /**
     * Empty until authorization completes; each onComplete overwrites it.
     */
    String openId;
    /**
     * The amount field belongs to the host activity, not to this fragment's layout.
     */
    EditText inputed;
    @Override
    public void initView() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(mContext);
        mShareAPI.setShareConfig(config);
    }

    @Override
    public void initListener() {
    }
    @Override
    public void initData() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // tixianActivity.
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
        return R.layout.fragment_tixian_weixin_layout;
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
        // Shows the shared dialog in addition to the base class's loading handling, and
        // dismissLoading hides it again.
        DialogUtils.getInstance().showLoading(mContext);
    }
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            ToastUtils.showToast(mContext, "开始授权申请");

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.showLog("onComplete", "data=" + (data == null ? "null" : data.toString()));
            //授权成功的回调
            if (data != null) {

                // Overwritten even when the key is missing, so a later authorization that returns
                // no openid clears an earlier successful one.
                openId = data.get("openid");

                if (TextUtils.isEmpty(openId)) {//获取不到openId认为授权失败
                    ToastUtils.showToast(mContext, "授权失败");
                } else {
                    // The avatar is loaded only for WeChat, and the weixindenglu image is the
                    // fallback.
                    if (SHARE_MEDIA.WEIXIN == platform) {
                        GlideUtils.loaderCircle(data.get("iconurl"), wximg, R.mipmap.weixindenglu);
                    }
                }
            } else {
                ToastUtils.showToast(mContext, "授权失败，data=null");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // getMessage() may return null, and the concatenation then shows the text "null".
            String errorMessage = t.getMessage();
            //授权失败的回调
            ToastUtils.showToast(mContext, "授权失败：" + errorMessage);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            ToastUtils.showToast(mContext, "取消授权申请");
        }
    };
}
