package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myFragment.fragment1;
import com.elvora.imbddk.myFragment.fragment2;
import com.elvora.imbddk.myFragment.fragment3;
import com.elvora.imbddk.myFragment.fragment4;
import com.elvora.imbddk.myFragment.fragment5;
import com.elvora.imbddk.util.LogUtils;
import com.elvora.imbddk.utils.cacheUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Home screen: five tabs (首页, 悬赏, 匹配, 消息, 我的) holding fragment1..fragment5 in one container.
 * All five are added at once and switched with show/hide, so each fragment gets onHiddenChanged
 * when its tab is picked. The cached login is also logged into the IM here.
 */
public class MainActivity extends BaseActivity {

    /**
     * Unread system messages shown on the 消息 tab; fragment4 clears it when its 系统消息 page opens.
     */
    public static int messagenum;
    /**
     * City of the last location fix, written by fragment1 and read by fragment3 for the same-city card.
     */
    public String nowcity;

    private final Fragment[] fragments = new Fragment[5];
    private final TextView[] tabs = new TextView[5];
    private TextView msg_num;
    private int current = -1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        loginIm();
        int[] ids = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            tabs[i] = findViewById(ids[i]);
            tabs[i].setOnClickListener(v -> select(index));
        }
        msg_num = findViewById(R.id.msg_num);
        // Fragments restored after a recreation are found by tag instead of being added twice.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newFragment(i);
                ft.add(R.id.main_container, fragments[i], "tab" + i);
            }
            if (i == 0) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        current = 0;
        styleTabs();
        setnum();
    }

    private Fragment newFragment(int i) {
        switch (i) {
            case 0:
                return new fragment1();
            case 1:
                return new fragment2();
            case 2:
                return new fragment3();
            case 3:
                return new fragment4();
            default:
                return new fragment5();
        }
    }

    /**
     * Shows the fragment of tab index and hides the shown one.
     */
    private void select(int index) {
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(fragments[current]);
        ft.show(fragments[index]);
        ft.commitAllowingStateLoss();
        current = index;
        styleTabs();
        if (index == 4) {
            // fragment5 does not style the status bar itself: back to the default white one.
            getWindow().setStatusBarColor(Color.WHITE);
            setStatusBar(true);
        }
    }

    private void styleTabs() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == current);
            tabs[i].setTextColor(Color.parseColor(i == current ? "#21D8D3" : "#999999"));
        }
    }

    /**
     * Shows messagenum on the 消息 tab, hidden at 0.
     */
    public void setnum() {
        if (msg_num == null) return;
        if (messagenum > 0) {
            msg_num.setText(messagenum > 99 ? "99+" : messagenum + "");
            msg_num.setVisibility(View.VISIBLE);
        } else {
            msg_num.setVisibility(View.GONE);
        }
    }

    /**
     * The IM user is the app's uid and its user sig is the rytoken of the cached login.
     */
    private void loginIm() {
        String uid = cacheUtils.getUid();
        login_user_bean user = cacheUtils.getlogin_user();
        if (TextUtils.isEmpty(uid) || user == null) return;
        V2TIMManager.getInstance().login(uid, user.getRytoken(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.showLog("im", "login " + uid);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.showLog("im", "login failed " + code + " " + desc);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }
}
