/*
 * Phone-number login screen with two routes: an SMS code flow and WeChat authorization through the
 * UMeng share API. For the code flow, the send button first posts checkphone. checkRe then either
 * requests a code, after which codeRe starts the countdown on but1, or sends an unregistered
 * number to registration. The login button validates the fields and the agreement checkbox before
 * posting yzmdenglu, and loginRe caches the returned user and opens MainActivity. WeChat
 * authorization delivers an openid to mAuthListener, which posts wxdenglu; wxloginRe then either
 * logs in or hands the same parameter map to phonebdActivity.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.CheckPhoneBean;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.yzmBean;
import com.elvora.imbddk.util.CountDownTimerUtils;
import com.elvora.imbddk.util.LogUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class login_sjhActivity extends BaseActivity {

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.check)
    CheckBox check;

    @Override
    public int getLayoutId() {
        return R.layout.login_sjh_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, login_sjhActivity.class));
    }

    @Override
    public void initView() {
        // The timer is built on but1, the code-send button, so codeRe can start its countdown
        // there and onDestroy can cancel it.
        countdownutils = new CountDownTimerUtils(but1);

        // Asks UMeng to authorize when fetching user info, so getPlatformInfo from the wxdl click
        // goes through WeChat authorization before mAuthListener receives openid and profile
        // fields.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 三方登录
     */
    private UMShareAPI mShareAPI;
    /**
     * Receives the result of the WeChat getPlatformInfo request made in clickView; only onComplete
     * goes on to a server call, and the other callbacks just show a toast.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showToast(login_sjhActivity.this, "开始授权申请");

        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs only the key set of the result, not its values.
            LogUtils.showLog("onComplete", "data=" + (data == null ? "null" : data.keySet().toString()));
            if (data == null) {
                ToastUtils.showToast(login_sjhActivity.this, "授权失败，data=null");
                return;
            }
            // A missing or empty openid ends the flow with a toast, before any request is built.
            openId = data.get("openid");
            if (TextUtils.isEmpty(openId)) {
                ToastUtils.showToast(login_sjhActivity.this, "授权失败");
                return;
            }
            // Only a WeChat result is sent on; for any other platform openId is stored and nothing
            // else happens.
            if (SHARE_MEDIA.WEIXIN ==platform){
                // threetype is fixed at 0 and the JPush registration ID goes in as token. The map
                // is passed again next to the name wxloginRe, matching that method's second
                // parameter, which forwards it to phonebdActivity.
                HashMap<String, String> mp = Utils.getmp("thirdid", openId, "threetype", "0", "nickname", data.get("name"), "icon", data.get("iconurl"), "token", JPushInterface.getRegistrationID(login_sjhActivity.this));
                mPresenter.urldata(new login_user_bean(), "wxdenglu", mp, "wxloginRe",mp,true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(login_sjhActivity.this, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(login_sjhActivity.this, "取消授权申请");

        }
    };

    String openId;
    boolean islookmm;
    CountDownTimerUtils countdownutils;

    @OnClick({R.id.sjgdl, R.id.wxdl, R.id.login_bt, R.id.but1, R.id.yhxy, R.id.ysxy})
    public void clickView(View v) {
        // Every click first passes the RAUtils.isNotLegal check; when it returns true the click is
        // dropped.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.sjgdl:
                loginActivity.launch(this);
                // Finishing here makes the other login screen replace this one rather than stack
                // on it.
                finish();
                break;
            case R.id.wxdl:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
                break;
            case R.id.login_bt:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");

                    return;
                }
                // Only the length is checked: any 11-character entry passes, e.g. 13800000000,
                // while a 10-digit entry is rejected.
                if (ed1.getText().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // The agreement checkbox is checked last, so input errors in the fields are
                // reported first.
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意‘用户协议’和‘隐私协议’");

                    return;
                }
                // Sends phone, code and the JPush registration ID as token; the last argument
                // names loginRe, the method below that takes a login_user_bean.
                mPresenter.urldata(new login_user_bean(), "yzmdenglu", Utils.getmp("phone", ed1.getText().toString(), "code", ed2.getText().toString(),"token",JPushInterface.getRegistrationID(this)), "loginRe");
                break;
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (ed1.getText().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // No code is requested here; checkRe decides from the registration status whether
                // to request one.
                mPresenter.urldata(new CheckPhoneBean(), "checkphone", Utils.getmp("phone", ed1.getText().toString()), "checkRe");

                break;
            case R.id.yhxy:
                // Both agreements open the same display/agreement page on Defines.getServer,
                // differing only by id 1 or 2.
                webviewActivity.launch(this,"用户协议",Defines.getServer()+"display/agreement?id=1");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this,"隐私协议",Defines.getServer()+"display/agreement?id=2");
                break;
        }
    }


    /**
     * The countdown starts only once a code has been sent, not when the button is tapped.
     */
    public void codeRe(yzmBean data) {
        ToastUtils.showToast(this, "验证码已发送");

        countdownutils.start();
    }

    public void checkRe(CheckPhoneBean data) {
        // Only isregister == 1 leads to a code request through hqyzm; any other value shows a
        // toast and opens zhuceActivity while this screen stays open.
        if (data.getIsregister() == 1) {
            mPresenter.urldata(new yzmBean(), "hqyzm", Utils.getmp("phone", ed1.getText().toString()), "codeRe");
        } else {
            ToastUtils.showToast(this, "该手机号还未注册，请先注册");
            zhuceActivity.launch(this);
        }
    }

    /**
     * Shared by the SMS flow and by wxloginRe: the uid and the full user are cached before
     * MainActivity opens and this screen finishes.
     */
    public void loginRe(login_user_bean data) {
        cacheUtils.saveUid(data);
        cacheUtils.savelogin_user(data);
        MainActivity.launch(this);
        finish();
    }

    @Override
    protected void retryStart() {

    }
    @Override
    protected void onRightClickListener(View view) {
    }
    @Override
    public void showError(Throwable e, int errorCode) {
        // Request errors go to the base class handler; errorCode is not used.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared DialogUtils loading dialog on top of the base behavior; dismissLoading
        // hides it again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by codeRe before the reference is dropped.
        countdownutils.cancel();
        countdownutils = null;

    }

    public void wxloginRe(login_user_bean data,HashMap<String, String> mp) {
        // isnewuser 0 means no bound phone, so the WeChat map goes to phonebdActivity; any other
        // value finishes the login through loginRe.
        if (data.getIsnewuser() == 0) {
            //未绑定手机号
            phonebdActivity.launch(this,mp);
        }else {
            loginRe(data);
        }
    }
}
