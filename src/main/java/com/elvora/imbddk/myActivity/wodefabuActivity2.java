/*
 * Opens a single screen holding the fragment_wdfb from its layout and tells that fragment which
 * type of list to show. launch puts the int in the "type" extra, and initView reads it back, with
 * 0 when the extra is absent, and passes it to settype.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myFragment.fragment_wdfb;

public class wodefabuActivity2 extends BaseActivity  {

    int type;
    @BindView(R.id.titlebar)
    TitleBar titlebar;


    @Override
    public int getLayoutId() {
        return R.layout.wodefabu2_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",0);
        // Needs the layout to hold a fragment_wdfb under R.id.myfragment by the time initView
        // runs; otherwise the lookup gives null or the cast fails.
        FragmentManager sfm = getSupportFragmentManager();
       ((fragment_wdfb)sfm.findFragmentById(R.id.myfragment)).settype(type);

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
    public static void launch(Context context,int type) {
        Intent intent=new Intent(context,wodefabuActivity2.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void retryStart() {

    }


}
