/*
 * Shows the profile of the user whose id arrives as the taid extra, with two buttons and two tabs.
 * initView reads the extras and sets up two grids, initData requests "zhuye" with the own uid and
 * taid, and daRe fills every view and builds the tabs from the result. databean, set in daRe,
 * gates both buttons, so taps before it arrives do nothing. but1 either opens liaotian_activity
 * directly or, after a confirm dialog, requests "kapianxiaohao2" and opens it in xiaohaoRe; but2
 * requests "addhaoyou" and addRe shows a toast.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.hezuoziyuanAdapter;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.zhuyeBean;
import com.elvora.imbddk.myFragment.fragment1_1;
import com.elvora.imbddk.myFragment.fragment_dongtaijianjie;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.ArrayList;
import java.util.List;

public class yonghuzhuyeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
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
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.bottomline)
    LinearLayout bottomline;

    /**
     * Id of the profile's user, read from the intent; an empty value closes the screen at once.
     */
    String taid;
    boolean isliaotian;
    /**
     * Holds the last daRe result; null until it arrives, which clickView checks.
     */
    zhuyeBean databean;


    /**
     * isliaotian decides whether bottomline stays visible; the two-argument launch omits it, which
     * initView reads as true.
     */
    public static void launch(Context context, String taid, boolean isliaotian) {
        Intent intent = new Intent(context, yonghuzhuyeActivity.class);
        intent.putExtra("taid", taid);
        intent.putExtra("isliaotian", isliaotian);
        context.startActivity(intent);
    }

    public static void launch(Context context, String taid) {
        Intent intent = new Intent(context, yonghuzhuyeActivity.class);
        intent.putExtra("taid", taid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        taid = getIntent().getStringExtra("taid");
        // A missing or empty taid finishes the activity and skips the rest of the setup.
        if (TextUtils.isEmpty(taid)) {
            finish();
            return;
        }
        // Defaults to true, so only an explicit false hides bottomline.
        isliaotian = getIntent().getBooleanExtra("isliaotian", true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        recycle1.setLayoutManager(new GridLayoutManager(this, 2));
        recycle2.setLayoutManager(new GridLayoutManager(this, 2));
        // Both grids get the same spacing decoration, with 5.0f converted by Utils.dp2px for each
        // argument.
        recycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5.0f), Utils.dp2px(this, 5.0f)));
        recycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 5.0f), Utils.dp2px(this, 5.0f)));
        if (!isliaotian) {
            bottomline.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // The last argument "daRe" matches the name of the method below that takes the
        // BaseObjectBean<zhuyeBean> result.
        mPresenter.urldata(new BaseObjectBean(), "zhuye", Utils.getmp("uid", cacheUtils.getUid(), "taid", taid), "daRe");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        // Both buttons share this handler and are told apart by view id.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                if (databean != null) {
                    if (databean.getIsliao() == 1) {//如果可以聊天的话
                        liaotian_activity.launch(yonghuzhuyeActivity.this, taid);
                    } else {
                        // Contacting one's own id is refused with a toast before any dialog is
                        // shown.
                        if (cacheUtils.getUid().equals(taid)) {
                            ToastUtils.showToast(yonghuzhuyeActivity.this, "不能联系自己");
                            return;
                        }
                        // Only after the dialog's onQueding callback is "kapianxiaohao2"
                        // requested; its "xiaohaoRe" argument matches the handler that then opens
                        // the chat.
                        Utils.DiaLog(this, "需要消耗一张联络卡", new dia_log_interface() {
                            @Override
                            public void onQueding() {
                                //这里需要请求一个联系的接口，往返BaseResponse
                                mPresenter.urldata(new BaseResponse(), "kapianxiaohao2", Utils.getmp("uid", cacheUtils.getUid(),
                                        "taid", taid), "xiaohaoRe", true, 1);
                            }
                        });
                    }
                }
                break;
            case R.id.but2:
                if (databean != null) {
                    // Sends "addhaoyou" with uid and taid; the last argument matches addRe.
                    mPresenter.urldata(new BaseResponse(), "addhaoyou", Utils.getmp("uid", cacheUtils.getUid(),
                            "taid", taid), "addRe");
                }
                break;
        }

    }

    public void daRe(BaseObjectBean<zhuyeBean> bean) {
        // databean is stored before the views are filled so the buttons respond as soon as this
        // returns.
        databean = bean.getDataobject();
        // isyou equal to 1 hides but2; any other value shows it.
        if (bean.getDataobject().getIsyou() == 1) {
            but2.setVisibility(View.GONE);
        } else {
            but2.setVisibility(View.VISIBLE);
        }
        GlideUtils.loader(databean.getUsericon(), img1);
        // Only userauthstate 2 picks yirenzheng; every other value shows weirenzheng.
        img2.setImageResource(databean.getUserauthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        text1.setText(databean.getUsername());
        // Only userismember 1 colors the name #ff0000; any other value, including 0, gives
        // #333333.
        if (databean.getUserismember() != 1) {
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }
        text2.setText(databean.getUsercompanyname());
        text3.setText(databean.getUserpositions());
        // The second argument, 0 for recycle1 and 1 for recycle2, goes to each hezuoziyuanAdapter
        // along with its list.
        recycle1.setAdapter(new hezuoziyuanAdapter(databean.getUsername1list(), 0));
        recycle2.setAdapter(new hezuoziyuanAdapter(databean.getUsername2list(), 1));
        //fragment开始设置
        List<Fragment> list = new ArrayList<>();
        // Fragment order must match PageAdapter.getPageTitle: index 0 is fragment1_1 for taid,
        // index 1 the fragment_dongtaijianjie built from userdescs.
        list.add(new fragment1_1(taid));
        tab_layout.addTab(tab_layout.newTab());
        list.add(new fragment_dongtaijianjie(databean.getUserdescs()));
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        // With autoRefresh false the tabs are not rebuilt when the adapter later reports a change;
        // their titles come from getPageTitle.
        tab_layout.setupWithViewPager(frag_page, false);//ViewPager 关联tabLayout


    }

    public void xiaohaoRe(BaseResponse response) {
        // Setting isliao to 1 makes later but1 taps open the chat directly, with no dialog or
        // second request.
        databean.setIsliao(1);
        liaotian_activity.launch(yonghuzhuyeActivity.this, taid);
    }

    public void addRe(BaseResponse response) {
        ToastUtils.showToast(this, "好友申请已发送，请等待对方回复");
    }


    @Override
    public void showError(Throwable e, int code) {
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
        return R.layout.yonghudongtai_layout;
    }


    public static class PageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the first title and every other position the second, so a third page
            // would repeat it.
            return position == 0 ? "动态" : "简介";
        }
    }
}
