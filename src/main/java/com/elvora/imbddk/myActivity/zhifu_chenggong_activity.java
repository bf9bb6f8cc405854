/*
 * Displays a message passed in the consr extra and, when the user taps but1, returns RESULT_OK to
 * the activity that started it for a result. launch puts the text into the intent, and initView
 * reads it back and closes the screen if it is missing or empty. clickView sets the result before
 * finishing.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.RAUtils;

public class zhifu_chenggong_activity extends BaseActivity  {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.con)
    TextView con;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Message text from the intent, set only in initView.
     */
    String consr ;

    /**
     * Takes an Activity because the caller gets the outcome in onActivityResult under requestCode.
     */
    public static void launch(Activity activity,String consr,  int requestCode) {

        Intent intent= new Intent(activity, zhifu_chenggong_activity.class);
        intent.putExtra("consr",consr);

        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    public void showError(Throwable e, int errorCode) {
        
    }

    @OnClick({R.id.but1})
    public void clickView(View view) {
        // Taps are dropped while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                // The result must be set before finish so the launching activity receives
                // RESULT_OK in its onActivityResult.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    @Override
    public void initView() {
        consr = getIntent().getStringExtra("consr");

        // A null or empty extra leaves nothing to show, so the screen closes without setting any
        // result.
        if(TextUtils.isEmpty(consr)){

            finish();
            return;

        }
        con.setText(consr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhifu_chenggong_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }
}
