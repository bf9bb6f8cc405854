/*
 * Invitation screen that shows the user's invitation code, plus a QR code and a share button for a
 * registration link carrying that code. It also lists invited users with totals. initView reads
 * the cached user info and closes the screen when it is missing. initData uses that info to build
 * the QR code before requesting the invitation list, whose reply arrives in daRe. Share results
 * come back through onActivityResult, which passes them to UMShareAPI.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.king.zxing.util.CodeUtils;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.wodeyaoqing_adapter;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.yaoqingBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class yaoqingActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @BindView(R.id.ewm)
    ImageView ewm;

    /**
     * Cached user profile; null ends the activity in initView, and both initData and the share
     * click read its invitation code.
     */
    UserInfoBean info;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, yaoqingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yaoqing_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        info = cacheUtils.getUserInfoBean();
        if (info == null) {
            finish();
            return;
        }
        // The label text is followed directly by the code.
        text1.setText("我的专属邀请码:" + info.getInvitationcode());
        myrecycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:

                // Shares a web page whose link ends with the user's code, with a fixed title and
                // description; only the start callback gives feedback, as a toast.
                Utils.shareWeb2(this, null, "http://app.invite-site.example/registe/index.html?code=" + info.getInvitationcode(), "BDDk,专注商务合作资源平台", "邀请您加入", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(yaoqingActivity.this, "开始分享");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });


                break;
            default:
                break;
        }
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {
        // Encodes the same link as the share button into a 700-pixel QR bitmap.
        Bitmap bitmap = CodeUtils.createQRCode("http://app.invite-site.example/registe/index.html?code=" + info.getInvitationcode(), 700);
        ewm.setImageBitmap(bitmap);

        // Asks for page 1 with a page size of 1000, so one request returns up to 1000 invitations;
        // daRe receives the reply.
        mPresenter.urldata(new yaoqingBean(), "wodeyaoqing", Utils.getmp("uid", cacheUtils.getUid(), "nowPage", "1", "pageCount", "1000"), "daRe");
    }

    public void daRe(yaoqingBean dataBean) {
        // Beside the list, text2 shows the allnum count and text3 shows the allmoney total
        // followed by the points unit.
        myrecycle.setAdapter(new wodeyaoqing_adapter(dataBean.getDataList()));
        text2.setText(dataBean.getAllnum() + "");
        text3.setText(dataBean.getAllmoney() + " 积分");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        // Unlike the two detail screens, this one never closes on an error.
        handleThrowable(e);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete a share started in
        // clickView.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
