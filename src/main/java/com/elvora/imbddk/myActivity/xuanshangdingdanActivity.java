/*
 * Shows the bounty orders as a tabbed pager with four pages of fragment_xuanshangdingdan, labelled
 * all, waiting, in progress and completed. The caller picks the opening tab through the "type"
 * extra. Each fragment gets its title and index, the pager adapter serves them in list order, and
 * the tab strip takes its labels from the adapter.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myFragment.fragment_xuanshangdingdan;

import java.util.ArrayList;
import java.util.List;

/*
悬赏订单 整个界面
 */
public class xuanshangdingdanActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * type is a page index from 0 to 3, matching the order of the titles in initView.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, xuanshangdingdanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    int type;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Without the extra the first page, "全部", opens.
        type=getIntent().getIntExtra("type",0);

        String[] strings=new String[]{"全部","待接订单","进行中","已完成"};
        List<fragment_xuanshangdingdan> fragments = new ArrayList<>();
        // The count 4 must match the length of strings, or strings[i] goes out of bounds.
        for (int i = 0; i < 4; i++) {
            fragments.add(new fragment_xuanshangdingdan(strings[i],i));
            tab_layout.addTab(tab_layout.newTab());


        }
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Linking the tabs to the pager lets the labels come from PageAdapter.getPageTitle.
        tab_layout.setupWithViewPager(frag_page, false);
        // Runs after the adapter is set so the pages exist when the starting index is applied.
        frag_page.setCurrentItem(type);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.xuanshangdingdan_layout;
    }

    /**
     * Serves the pre-built fragment list by position; getCount and the titles follow the list.
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        private List<fragment_xuanshangdingdan> fragments;

        public PageAdapter(FragmentManager fm, List<fragment_xuanshangdingdan> fragments) {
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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The label comes from the fragment itself, which received it from strings in
            // initView.
            return fragments.get(position).getTitle();
        }
    }
}
