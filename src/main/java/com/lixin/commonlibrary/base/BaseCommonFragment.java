/*
 * onAttach keeps the host as both mContext and activity. onCreateView inflates and binds the
 * layout. onViewCreated attaches the presenter, wires an optional TitleBar whose back button
 * finishes the host, and then runs the init steps. lazyLoad is checked on every onResume and
 * onHiddenChanged and runs the first time the page is both resumed and visible. onDestroyView
 * detaches the presenter and unbinds, so a page that gets a new view attaches and runs its init
 * steps again, but lazyLoaded is never reset, so lazyLoad is not repeated.
 */
package com.lixin.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base page: layout, view binding, presenter, then initView, initListener, initData; lazyLoad once when first shown. */
public abstract class BaseCommonFragment<P extends BasePresenter> extends Fragment implements BasePresenter.View {
    protected P mPresenter;
    protected Context mContext;
    protected Activity activity;
    private Unbinder unbinder;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    protected abstract int getTitleBar();

    protected abstract void onRightClickListener(View v);

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; both fields refer to the same object.
        mContext = activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // the bound fields belong to this fragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the detach in onDestroyView, so the presenter reports to this page only
        // while the page has a view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (getTitleBar() != 0) {
            View bar = view.findViewById(getTitleBar());
            if (bar instanceof TitleBar) {
                ((TitleBar) bar).setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        // Finishes the whole host activity, not only this page.
                        activity.finish();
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
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers pages shown normally; onHiddenChanged covers pages toggled with show and
        // hide, where onResume does not run again.
        checkLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // Example: a tab added hidden is resumed but skipped here; when it is shown,
        // onHiddenChanged(false) finds it resumed and visible and loads it once.
        if (!lazyLoaded && !isHidden() && isResumed()) {
            // The flag is set before calling lazyLoad, so a check made during lazyLoad cannot
            // start it a second time.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** true = light status bar with dark icons on the host window, false = light icons. */
    protected void setStatusBar(boolean dark) {
        // Uses the host's window, which needs the fragment attached, because activity is only set
        // in onAttach.
        BaseCommonActivity.setStatusBar(activity.getWindow(), dark);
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
    public void onDestroyView() {
        // Done per view rather than in onDestroy, because onViewCreated attaches the presenter
        // once for each view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
