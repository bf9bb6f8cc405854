/*
 * Serves as the entry screen: it shows a fullscreen splash layout, then routes the user. If the
 * activity was opened by a VIEW link carrying an id, a stored uid and login record send the user
 * to MainActivity with the detail screen for that id on top. Otherwise, including a link without
 * an id, the login screen opens. Without a link, login opens after a short delay.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.jaeger.library.StatusBarUtil;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.utils.cacheUtils;

public class welcome extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);


        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.welcome_layout);

        enterHomeActivity();
    }

    private void enterHomeActivity() {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())){

            Uri uri = intent.getData();
            if (uri!=null){
                String id =uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)){
                    String uid = cacheUtils.getUid();
                    login_user_bean loginbean = cacheUtils.getlogin_user();
                    // Both a non-empty uid and a stored login bean are required, and either one
                    // alone counts as logged out.
                    if (!TextUtils.isEmpty(uid)&&loginbean!=null){
                        // MainActivity starts first, so the detail screen opens above it in the
                        // back stack.
                        MainActivity.launch(welcome.this);
                        dongtaixiangqingActivity.launch(welcome.this,id);
                    }else{
                        loginActivity.launch(welcome.this);
                    }
                }else{
                    loginActivity.launch(welcome.this);
                }
            }
            // Finishes even when the link carries no data, in which case no other screen is
            // started.
            finish();
        }else{
            // The Handler is created on the main thread in onCreate, so the callback runs there:
            // after 1500 ms the login screen opens and the splash closes.
            new Handler().postDelayed(()->{
                loginActivity.launch(welcome.this);
                finish();
            },1500);
        }




    }
}
