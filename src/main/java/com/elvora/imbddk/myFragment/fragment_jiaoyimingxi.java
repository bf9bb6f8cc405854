/*
 * Stores a title and an integer type, inflates fragment_jiaoyimingxi_layout and leaves every
 * lifecycle hook empty.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import com.elvora.imbddk.R;

public class fragment_jiaoyimingxi extends BaseFragment {
    String title;
    int type;
    /**
     * Used when the system recreates this fragment; the pages' titles come from the host's own list.
     */
    public fragment_jiaoyimingxi() {
    }

    /**
     * The values live only in fields, not in arguments, so a system-recreated instance has a null
     * title and a type of 0.
     */
    public fragment_jiaoyimingxi(String title, int type){
        this.title = title;
        this.type = type;
    }
    /**
     * Returns an empty string instead of null.
     */
    public String getTitle(){
        return title == null ? "" : title;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiaoyimingxi_layout;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }
}
