/*
 * Edits an intro text and returns it to the activity that started it for result. launch passes the
 * current text as "desc", and initView puts it into the edit box when it is not empty. Tapping
 * but1 with an empty box shows a toast and keeps the screen open. Otherwise it returns the box's
 * text under "sr" with RESULT_OK and closes.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;

public class jianjie_bianji_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Holds the text passed in by launch. It is only used to prefill ed1, and the returned text
     * comes from ed1.
     */
    String desc;

    @Override
    public int getLayoutId() {
        return R.layout.jianjie_bianji_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    /**
     * Started for result. requestCode comes back in the caller's onActivityResult.
     */
    public static void launch(Activity activity,int requestCode,String desc) {
        Intent intent = new Intent(activity, jianjie_bianji_Activity.class);
        intent.putExtra("desc",desc);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.but1})
    public void clickView(View v) {
        if (RAUtils.isNotLegal())
            return;
        switch (v.getId()) {
            case R.id.but1:
                // TextUtils.isEmpty treats a null or zero-length Editable as empty. Text made only
                // of spaces passes and is returned as is.
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入简介内容");
                    return;
                }
                Intent intent=new Intent();
                // The caller must read the result under "sr", not "desc".
                intent.putExtra("sr",ed1.getText().toString());
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        desc=getIntent().getStringExtra("desc");
        // With a null or empty "desc", the box is left at its layout default.
        if(!TextUtils.isEmpty(desc)){
            ed1.setText(desc);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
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
    protected void onRightClickListener(View v) {

    }
}
