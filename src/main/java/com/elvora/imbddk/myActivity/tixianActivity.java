/*
 * Shows a three-tab screen with an amount field, filled from the cached user info. initView builds
 * the tabs, each backed by its own fragment. initData reads the cached UserInfoBean into info and
 * writes the balance text into text1. Tapping text2 copies the rounded balance into ed1, so
 * clickView depends on info having been set by initData.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myFragment.fragment_yinhangka;
import com.elvora.imbddk.myFragment.tixian.fragment_weixin;
import com.elvora.imbddk.myFragment.tixian.fragment_zhifubao;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

import java.util.ArrayList;

public class tixianActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mytablayout)
    SegmentTabLayout tab_layout;

    @BindView(R.id.frag_page)
    FrameLayout frag_page;

    @BindView(R.id.ed1)
    public EditText ed1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Read in initData from cacheUtils. If it is null there, the activity finishes before any tap
     * can use it.
     */
    UserInfoBean info;
    public static void launch(Context context){
        context.startActivity(new Intent(context,tixianActivity.class));
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The fragment order must match the titles array below: index 0 pairs with the first
        // title, index 1 with the second, and index 2 with the third.
        ArrayList<Fragment> frags = new ArrayList<>();
        frags.add(new fragment_weixin());
        frags.add(new fragment_zhifubao());
        frags.add(new fragment_yinhangka());

        String titles[]={"微信","支付宝","银行卡"};

        // The tab layout swaps these fragments inside frag_page, so that id must be the fragment
        // container in tixian_layout.
        tab_layout.setTabData(titles,this,R.id.frag_page,frags);
    }

    @Override
    public void initData() {
        info = cacheUtils.getUserInfoBean();
        // Without cached user info there is nothing to show, so the screen closes immediately and
        // skips the text update.
        if (info==null){finish();return;}
        text1.setText("已有"+info.getBalance()+"积分,等于"+ Utils.round(info.getBalance())+"元,");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @OnClick({R.id.text2})
    public void clickView(View v){
        // Returns early when RAUtils.isNotLegal() reports true, so the tap has no effect then.
        if (RAUtils.isNotLegal())return;
        switch (v.getId()){
            case R.id.text2:
                // Fills ed1 with the same Utils.round value that text1 already shows, so the user
                // does not have to type the full amount.
                ed1.setText(Utils.round(info.getBalance()));
                break;
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.tixian_layout;
    }
}
