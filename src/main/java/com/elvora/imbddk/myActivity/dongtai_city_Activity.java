/*
 * Shows the fragment1_1 placed in the layout, limited to a city passed as an intent extra, with
 * the city as the title. launch supplies the extra. initView reads it and finishes at once when it
 * is missing or empty; otherwise it sets the fragment to type 3 and gives it the city. The
 * remaining lifecycle hooks are empty.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myFragment.fragment1_1;

public class dongtai_city_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    fragment1_1 myfragment;

    public static  void launch(Context context,String city){
        Intent intent = new Intent(context, dongtai_city_Activity.class);
        intent.putExtra("city",city);

        context.startActivity(intent);
    }
    String city;
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dongtai_city_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {

        city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)){
            // The return stops the title and fragment setup from running on a screen that is
            // already finishing.
            this.finish();return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        titlebar.setTitle(city);
        // The fragment comes from the layout, so it exists once the content view is set.
        myfragment = (fragment1_1) getSupportFragmentManager().findFragmentById(R.id.myfragment);
        myfragment.setType(3);
        myfragment.setCity(city);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int errorMode) {

    }
}
