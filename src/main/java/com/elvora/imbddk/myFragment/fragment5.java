/*
 * Shows the signed-in user's profile page and sends its menu taps to other screens. On every
 * resume it asks the presenter for the user's info by the cached uid. The reply reaches daRe,
 * which caches it and fills the profile views, the two resource grids and the badge. It then
 * pushes the nickname and avatar to the IM SDK's own profile. The grids get their layout managers
 * in initView and the badge is made in initData, and daRe relies on both. clickView checks a guard
 * before it dispatches by view id.
 */
package com.elvora.imbddk.myFragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.changjianwentiActivity;
import com.elvora.imbddk.myActivity.goumaikapianActivity;
import com.elvora.imbddk.myActivity.kaitongVipActivity;
import com.elvora.imbddk.myActivity.qianbaoActivity;
import com.elvora.imbddk.myActivity.renzhengActivity;
import com.elvora.imbddk.myActivity.shezhiActivity;
import com.elvora.imbddk.myActivity.wodefabuActivity;
import com.elvora.imbddk.myActivity.wodefabuActivity2;
import com.elvora.imbddk.myActivity.xuanshangdingdanActivity;
import com.elvora.imbddk.myActivity.yaoqingActivity;
import com.elvora.imbddk.myActivity.yijianfankuiActivity;
import com.elvora.imbddk.myAdapter.hezuoziyuanAdapter;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myView.BadgeView;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class fragment5 extends BaseFragment {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;

    /**
     * Created in initData over the line view, and given the count that daRe passes to
     * Utils.setBadgeNum.
     */
    private BadgeView badge;

    @OnClick({R.id.but1, R.id.yijian_line, R.id.shezhi_img, R.id.shezhi_line, R.id.shiming_line, R.id.yaoqing_line, R.id.vip_line, R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.qianbao_line, R.id.line5, R.id.cjwt_line, R.id.lianxiwomen_line, R.id.l1, R.id.l2, R.id.l3, R.id.line6})
    public void clickView(View view) {
        // Any tap returns early when RAUtils.isNotLegal reports true, so no screen opens. Ids
        // without a case also do nothing.
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.yijian_line://意见反馈
                yijianfankuiActivity.launch(mContext);
                break;
            // The settings icon and the settings row fall through to the same launch, as do but1
            // and vip_line below.
            case R.id.shezhi_img://设置
            case R.id.shezhi_line: //设置
                shezhiActivity.launch(mContext);
                break;
            case R.id.shiming_line: //实名认证
                renzhengActivity.launch(mContext);
                break;
            case R.id.yaoqing_line: //邀请码
                yaoqingActivity.launch(mContext);
                break;
            case R.id.but1: //开通vip
            case R.id.vip_line:
                kaitongVipActivity.launch(mContext);
                break;
            case R.id.line1: //购买面试卡片
                goumaikapianActivity.launch(mContext);
                break;
            case R.id.line2: //我的悬赏订单
                // The same order screen opens for line2, line3, line4 and line5; the only
                // difference is the int passed: 0, 1, 2 or 3.
                xuanshangdingdanActivity.launch(mContext, 0);
                break;
            case R.id.line3: //我的悬赏吕容
                xuanshangdingdanActivity.launch(mContext, 1);
                break;
            case R.id.line4: //悬购订单
                xuanshangdingdanActivity.launch(mContext, 2);
                break;
            case R.id.line5: //悬卖订单
                xuanshangdingdanActivity.launch(mContext, 3);
                break;
            case R.id.qianbao_line: //钱包
                qianbaoActivity.launch(mContext);
                break;
            case R.id.cjwt_line:
                changjianwentiActivity.launch(mContext);
                break;
            case R.id.lianxiwomen_line: //联系我们
                Utils.callPhone("13000000000");
                break;

            case R.id.l1: { //增加合作资源
                // wodefabuActivity2 is likewise opened with 0, 1 or 2, depending on whether l1, l2
                // or l3 was tapped.
                wodefabuActivity2.launch(mContext, 0);
                break;
            }
            case R.id.l2: { //合作需求
                wodefabuActivity2.launch(mContext, 1);
                break;
            }
            case R.id.l3: { //交换资源
                wodefabuActivity2.launch(mContext, 2);
                break;
            }

            case R.id.line6: { //我的发布
                wodefabuActivity.launch(mContext);
                break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment5_layout;
    }

    @Override
    public void initView() {
        // Both grids use two columns, with 5 dp spacing converted to pixels for the screen's
        // density.
        recycle1.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycle2.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5)));
        recycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5)));
    }

    @Override
    public void initData() {
        badge = new BadgeView(mContext, line);
        badge.setBadgePosition(9);
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextColor(Color.WHITE);

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so the page shows the server's latest values
        // each time it returns to the foreground.
        mPresenter.urldata(new BaseObjectBean(), "gerenxinxi", Utils.getmp("uid", cacheUtils.getUid()), "daRe");
    }

    public void daRe(BaseObjectBean<UserInfoBean> bean) {
        // The info is cached before any view is filled, so the cache holds this reply even if a
        // later line throws.
        cacheUtils.saveUserInfoBean(bean.getDataobject());

        GlideUtils.loader(bean.getDataobject().getIcon(), img1);
        text1.setText(bean.getDataobject().getNickname());
        text2.setText(bean.getDataobject().getCompanyname());
        text3.setText(bean.getDataobject().getPositions());
        // An authstate of 2 picks the verified image here and dark text for text9 below. Any other
        // value gets the other image and red text.
        img2.setImageResource(bean.getDataobject().getAuthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        // Members, with ismember 1, get a red name and an expiry date in text8. Anyone else gets a
        // dark grey name and an empty text8.
        if (bean.getDataobject().getIsmember() == 1) {
            text1.setTextColor(Color.RED);
        } else {
            text1.setTextColor(Color.parseColor("#ff333333"));
        }

        // New adapters are made on every reply; the two grids differ only in their list and the
        // second argument, 0 or 1.
        recycle1.setAdapter(new hezuoziyuanAdapter(bean.getDataobject().getRidname1list(), 0));
        recycle2.setAdapter(new hezuoziyuanAdapter(bean.getDataobject().getRidname2list(), 1));

        //剩余开户面试卡片次数
        text4.setText("剩余" + bean.getDataobject().getCitynum() + "次");
        text5.setText("剩余" + bean.getDataobject().getMatchnum() + "次");
        text6.setText("剩余" + bean.getDataobject().getLiaisonnum() + "次");

        //账户余额
        text7.setText("剩余：" + bean.getDataobject().getBalance() + " 积分");

        if (bean.getDataobject().getIsmember() == 1) {
            text8.setText("到期日期：" + bean.getDataobject().getEndtime());
        } else {
            text8.setText("");
        }

        text9.setText(bean.getDataobject().authstatesr());
        if (bean.getDataobject().getAuthstate() != 2) {
            text9.setTextColor(Color.RED);
        } else {
            text9.setTextColor(Color.parseColor("#333333"));
        }

        //待接单数量
        Utils.setBadgeNum(bean.getDataobject().getDaijiedannum(), badge);

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Falls back to the phone number when the nickname is null or empty, so the IM profile
        // does not get a blank name while a phone is known.
        v2TIMUserFullInfo.setNickname(TextUtils.isEmpty(bean.getDataobject().getNickname()) ? bean.getDataobject().getPhone() : bean.getDataobject().getNickname());
        v2TIMUserFullInfo.setFaceUrl(bean.getDataobject().getIcon());
        // Both callbacks are empty, so a failed profile update is silent and nothing here waits
        // for it.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });

    }

}
