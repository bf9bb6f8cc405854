/*
 * Shows a tag cloud of entries and three card buttons with the signed-in user's remaining counts.
 * Each onResume sends two presenter requests, and both name "daRe" as the callback. The list
 * result builds a myTagsAdapter for the cloud. The user result is cached, kept in info and written
 * into the three counters through initView. Clicks on img1 or img2 check the matching count and
 * lead by dialog to goumaikapianActivity or pipeizhongActivity, and a tag click opens
 * yonghuzhuyeActivity for that entry's user.
 */
package com.elvora.imbddk.myFragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.goumaikapianActivity;
import com.elvora.imbddk.myActivity.pipeizhongActivity;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myAdapter.myTagsAdapter;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.qiuBean;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myInterface.myTags_interface;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.moxun.tagcloudlib.view.TagCloudView;

public class fragment3 extends BaseFragment implements myTags_interface {
    @BindView(R.id.tag_cloud)
    TagCloudView tag_cloud;
    /**
     * Null until the first list result reaches daRe, and replaced by a fresh adapter on every
     * result.
     */
    myTagsAdapter adapter;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Latest user record from the "gerenxinxi" request; null until it arrives, and every click
     * branch below does nothing while it is null.
     */
    UserInfoBean info;

    @Override
    public int getLayoutId() {
        return R.layout.fragment3_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Also called from daRe; on the first lifecycle call info is usually still null, so the
        // counters keep their layout text until the record arrives.
        if(info!=null){
            text1.setText("剩余"+info.getCitynum()+"次");
            text2.setText("剩余"+info.getMatchnum()+"次");
            text3.setText("剩余"+info.getLiaisonnum()+"次");
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3})
    public void clickView(View view) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if(!RAUtils.isNotLegal()) {
            switch (view.getId()) {
                case R.id.img1:
                    //同城卡
                    if (info != null) {
                        // A count of zero or below takes the goumai path; e.g. getCitynum() == 0
                        // calls goumai(), while 2 calls pipei(0).
                        if( info.getCitynum()<=0){
                            goumai();
                        }else{
                            pipei(0);
                        }
                    }
                    break;
                case R.id.img2:
                    //匹配卡
                    if (info != null) {
                        if( info.getMatchnum()<=0){
                            goumai();
                        }else{
                            pipei(1);
                        }
                    }
                    break;
                case R.id.img3:
                    //联络卡
                    if (info != null) {
                        // Only shows a hint; the third count is displayed but not checked here.
                        ToastUtils.showToast(mContext,"请选择需要联络的用户");
                    }
                    break;
            }
        }
    }
    private void goumai(){
        Utils.DiaLog(mContext, "次数用完啦，需要购买才可以使用！", new dia_log_interface() {
            @Override
            public void onQueding() {
                goumaikapianActivity.launch(mContext);
            }
        });
    }
    /**
     * type picks the label in the confirm text and the action on confirm: 0 launches
     * pipeizhongActivity with the host's nowcity, 1 launches it without a city, anything else only
     * shows a toast.
     */
    private void pipei(int type){
        String cardtype="";
        if(type==0){
            cardtype="同城卡";
        }else if(type==1){
            cardtype="匹配卡";
        }else{
            cardtype="联络卡";
        }
        Utils.DiaLog(mContext, "要消耗一张"+cardtype, new dia_log_interface() {
            @Override
            public void onQueding() {
                if (type == 0) {
                    // The cast requires the host activity to be MainActivity; any other host
                    // throws ClassCastException when the dialog is confirmed.
                    pipeizhongActivity.launch(mContext, 0, ((MainActivity) activity).nowcity);
                } else if (type == 1) {
                    pipeizhongActivity.launch(mContext, 1);
                } else {
                    ToastUtils.showToast(mContext, "请点击上方图形中的标签");
                }
            }
        });
    }
    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The adapter is attached again on each unhide; daRe attaches a list that arrives
            // later. The adapter is still null if the list request has not answered yet.
            tag_cloud.setAdapter(adapter);
            // Reapplied every time the fragment becomes visible; fragment4 sets a white status bar
            // in the same callback.
            StatusBarUtil.setColor(activity, Color.parseColor("#11111F"), 0);
            setStatusBar(false);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so counts and tags refresh after returning from any
        // launched screen.
        mPresenter.urldata(new BaseListBean(), "qiushuju", Utils.getmp("uid", cacheUtils.getUid()), "daRe", false);
        mPresenter.urldata(new BaseObjectBean(), "gerenxinxi", Utils.getmp("uid", cacheUtils.getUid()), "daRe");
    }

    /**
     * 设置标签
     */
    public void daRe(BaseListBean<qiuBean> bean) {
        // Builds a new adapter with this fragment as the tag click callback and shows it.
        adapter = new myTagsAdapter(bean.getDataList(), this);
        tag_cloud.setAdapter(adapter);
    }

    /**
     * 个人信息
     */
    public void daRe(BaseObjectBean<UserInfoBean> bean) {
        // The same record goes to cacheUtils and to info, then initView redraws the three counters
        // from it.
        cacheUtils.saveUserInfoBean(bean.getDataobject());
        info = bean.getDataobject();
        initView();
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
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

    @Override
    public void onItemclick(qiuBean item) {
        // Called by myTagsAdapter, which received this fragment as its callback in daRe.
        yonghuzhuyeActivity.launch(mContext,item.getUserid());
    }
}
