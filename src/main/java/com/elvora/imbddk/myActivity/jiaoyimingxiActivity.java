/*
 * Shows six tabbed pages of fragment_jiaoyimingxi, one per title. Each fragment gets its title and
 * its 1-based position. PageAdapter serves the fragments and their titles to the ViewPager, and
 * the TabLayout then takes its tabs from the pager. initData and showError do nothing, so any
 * loading happens inside the fragments.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myFragment.fragment_jiaoyimingxi;

import java.util.ArrayList;
import java.util.List;

public class jiaoyimingxiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @Override
    public int getLayoutId() {
        return R.layout.jiaoyimingxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, jiaoyimingxiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        String[] titles=new String[]{"悬赏","提现","充值","礼物","消费","佣金"};
        List<fragment_jiaoyimingxi> list=new ArrayList<>();
        for(int i=0;i<titles.length;i++){
            // The second argument is the 1-based position: "悬赏" gets 1 and "佣金" gets 6. Reordering
            // titles changes which number each title receives.
            list.add(new fragment_jiaoyimingxi(titles[i],i+1));
            // One empty tab is added per title.
            tab_layout.addTab(tab_layout.newTab());
        }
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        // setupWithViewPager rebuilds the tabs from the adapter, so each tab's text comes from
        // getPageTitle. False means later adapter changes do not repopulate the tabs.
        tab_layout.setupWithViewPager(frag_page, false);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * 适配器
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        /**
         * Held by reference, and list order is page order: index 0 is the first tab.
         */
        private List<fragment_jiaoyimingxi> fragments;

        public PageAdapter(FragmentManager fm, List<fragment_jiaoyimingxi> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same instance that was built in initView each time. No new fragment is
            // created per call.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab text is the title the fragment got in its constructor.
            return fragments.get(position).getTitle();
        }
    }
}
