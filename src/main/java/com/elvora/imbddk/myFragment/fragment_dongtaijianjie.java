package com.elvora.imbddk.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvora.imbddk.R;

/**
 * Shows the text passed to the constructor in text1, and does nothing else. The text is kept in
 * the arguments, so the system can recreate this fragment with the no-argument constructor.
 */
public class fragment_dongtaijianjie extends BaseFragment {
    String con;

    public fragment_dongtaijianjie() {
    }

    public fragment_dongtaijianjie(String content){
        con = content;
        Bundle args = new Bundle();
        args.putString("con", content);
        setArguments(args);
    }

    @BindView(R.id.text1)
    TextView text1;

    @Override
    public void initView() {
        if (getArguments() != null) con = getArguments().getString("con");
        // A null or empty string leaves text1 with whatever the layout gives it.
        if(!TextUtils.isEmpty(con)){
            text1.setText(con);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dongtaijianjie_layout;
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
