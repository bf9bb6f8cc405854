/*
 * Every screen registers itself with JActivityManager on creation and unregisters on destruction,
 * gets a white status bar with dark icons, and has its layout inflated before ButterKnife binds
 * it. The presenter is attached only if mPresenter is already non-null when onCreate reaches that
 * step, so a subclass must assign it in a field initializer or before calling super.onCreate.
 * onDestroy undoes the binding, the presenter attachment and the registration.
 */
package com.lixin.commonlibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.JActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base screen: layout, view binding, title bar, presenter, then initView, initListener, initData. */
public abstract class BaseCommonActivity<P extends BasePresenter> extends AppCompatActivity implements BasePresenter.View {
    /**
     * Attached to this screen in onCreate and detached in onDestroy.
     */
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract int getTitleBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    protected abstract void retryStart();

    protected abstract void onRightClickListener(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that closeAllActivity can finish this screen; it is removed again in
        // onDestroy.
        JActivityManager.getInstance().addActivity(this);
        // setStatusBarColor takes effect only with the translucent flag cleared and the
        // system-bar-background flag set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        // Dark icons keep the status bar readable on the white background.
        setStatusBar(true);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // 0 means the screen has no title bar; a view with that id that is not a TitleBar is left
        // alone.
        if (getTitleBar() != 0) {
            View bar = findViewById(getTitleBar());
            if (bar instanceof TitleBar) {
                ((TitleBar) bar).setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        finish();
                    }

                    @Override
                    public void onTitleClick(View v) {
                    }

                    @Override
                    public void onRightClick(View v) {
                        onRightClickListener(v);
                    }
                });
            }
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        // initView may already have finished the screen, for example by redirecting at once; in
        // that case listeners and data loading are skipped.
        if (isFinishing()) {
            return;
        }
        initListener();
        initData();
    }

    /** true = light status bar with dark icons, false = light icons. */
    protected void setStatusBar(boolean dark) {
        setStatusBar(getWindow(), dark);
    }

    static void setStatusBar(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is toggled; every other system UI flag is kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields; nulling unbinder makes a repeated call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            // Afterwards isViewAttached is false, so the presenter can tell that this screen is
            // gone.
            mPresenter.detachView();
        }
        JActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
