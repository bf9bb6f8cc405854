/*
 * Hosts the user's own pages in a ViewPager with a TabLayout above it and a back view that closes
 * the screen. initView builds three fragments in page order and hands them to PageAdapter. It then
 * links the tabs to the pager, so each tab takes its text from PageAdapter.getPageTitle. launch is
 * the way in from another screen.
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
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myFragment.fragment1_1;
import com.elvora.imbddk.myFragment.fragment_wdfb;
import com.elvora.imbddk.myFragment.fragment_wdsc;
import com.elvora.imbddk.util.RAUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows three fragments in a ViewPager, with tabs. The order in which fragments are added fixes
 * the page order, and it must match the titles in PageAdapter.titles.
 */
public class wodefabuActivity extends BaseActivity  {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.frag_page)
    ViewPager frag_page;


    @Override
    public int getLayoutId() {
        return R.layout.wodefabu_layout;
    }

    @Override
    protected int getTitleBar() {
        // Returns 0 rather than a view id, unlike the other screens here that return
        // R.id.titlebar; this layout has its own back view, which clickView handles.
        return 0;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new fragment_wdfb());
        tab_layout.addTab(tab_layout.newTab());
        fragments.add(new fragment1_1());
        tab_layout.addTab(tab_layout.newTab());
        fragments.add(new fragment_wdsc());
        tab_layout.addTab(tab_layout.newTab());

        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(),fragments));
        // Passing false means the tabs are not rebuilt on their own if the adapter's content
        // changes later; the three pages are fixed here, so one setup is enough.
        tab_layout.setupWithViewPager(frag_page,false);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int code) {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
    public static void launch(Context context) {
        context.startActivity(new Intent(context,wodefabuActivity.class));
    }
    @Override
    protected void retryStart() {

    }
    /**
     * Pages come from the list passed in, and titles come from the titles array by the same index.
     */
    public static class PageAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments;
        /**
         * There are three titles, so the adapter can label at most three pages; getPageTitle with
         * a position past the array end throws ArrayIndexOutOfBoundsException.
         */
        String[] titles = new String[]{"我发布的信息","动态","我收藏的信息"};

        public PageAdapter(FragmentManager fm,List<Fragment> fragments) {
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
            return titles[position];
        }
    }
    @OnClick({R.id.back})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true, the click is dropped before the id is checked.
        if(RAUtils.isNotLegal()){
            return;
        }
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }

    }


}
