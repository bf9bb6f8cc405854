/*
 * Hosts three child fragments in a ViewPager linked to a TabLayout, with a custom text view per
 * tab whose text turns bold when selected. initView builds the pages, links the tabs and installs
 * the custom views. Only after that does it style the selected tab, because the styling reads each
 * tab's custom view. Selecting the third page clears MainActivity.messagenum and asks the host to
 * redraw it. Whenever the fragment is shown with a positive count, that tab's label gets the count
 * in red.
 */
package com.elvora.imbddk.myFragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.add_haoyouActivity;

import java.util.ArrayList;
import java.util.List;

public class fragment4 extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.frag_page)
    ViewPager frag_page;

    ArrayList<BaseFragment> flist;

    @Override
    public int getLayoutId() {
        return R.layout.fragment4_layout;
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
        flist = new ArrayList<>();
        // List order fixes page order: index 0 is fragment4_2, 1 is fragment4_1 and 2 is
        // fragment4_3, matching the titles in getPageTitle.
        flist.add(new fragment4_2());//消息
        flist.add(new fragment4_1());//好友
        flist.add(new fragment4_3());//系统
        // setupWithViewPager below removes these tabs and creates one per adapter page, titled by
        // getPageTitle, so these three calls do not decide the tab count.
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist));
        // false means the tabs are not rebuilt if the adapter's data later changes.
        tab_layout.setupWithViewPager(frag_page, false);
        frag_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 is fragment4_3; opening it resets the shared counter and calls setnum on
                // the host, which must be MainActivity for the cast to succeed.
                if (position == 2) {
                    MainActivity.messagenum = 0;
                    ((MainActivity) activity).setnum();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // 遍历tabLayout 并设置当前tab的样式
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab mTab = tab_layout.getTabAt(i);
            if (mTab != null) {
                mTab.setCustomView(getTabView(i));
            }
        }
        // 手动设置初始显示样式
        updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public static class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the list; the adapter never creates fragments
            // itself.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "消息";
                case 1:
                    return "好友";
                case 2:
                    return "系统消息";
                default:
            }
            // Positions outside 0..2 get an empty title.
            return "";
        }
    }

    /**
     * set tab text
     */
    private void updateTabTextView(final TabLayout.Tab tab, boolean selected) {
        // Only the typeface differs between the two branches. Both copy the tab's own text into
        // the custom TextView, which replaces any count label set in onHiddenChanged.
        if (selected) {
            TextView view = tab.getCustomView().findViewById(R.id.tab_item_textview);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setText(tab.getText());
        } else {
            TextView view = tab.getCustomView().findViewById(R.id.tab_item_textview);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view.setText(tab.getText());
        }
    }

    @Override
    public void initListener() {

    }

    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tab_item_textview = view.findViewById(R.id.tab_item_textview);
        String title = "";
        // Same labels as getPageTitle; i outside 0..2 leaves an empty label.
        switch (i) {
            case 0:
                title = "消息";
                break;
            case 1:
                title = "好友";
                break;
            case 2:
                title = "系统消息";
                break;
        }
        tab_item_textview.setText(title);
        return view;
    }

    @OnClick({R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                add_haoyouActivity.launch(mContext);
                break;
        }
    }

    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
            setStatusBar(true);
            // The count is written only when the fragment is shown and messagenum is positive; a
            // zero count leaves the current label in place.
            if (MainActivity.messagenum > 0) {
                TabLayout.Tab tab = tab_layout.getTabAt(2);
                if(tab!=null){
                    TextView view = tab.getCustomView().findViewById(R.id.tab_item_textview);
                    String title = "系统消息(" + MainActivity.messagenum + ")";
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
                    // Colours from "(" to the end. For example, messagenum 3 gives "系统消息(3)" of
                    // length 7, so characters 4 to 6, "(3)", turn red.
                    spannableString.setSpan(span, title.indexOf("("), title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    view.setText(spannableString);
                }
            }
        }
    }

    @Override
    public void showError(Throwable e, int code) {

    }
}
