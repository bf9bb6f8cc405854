package com.lixin.commonlibrary.base;

/** Presenter base: holds the screen it reports to between attachView and detachView. */
public class BasePresenter {
    /** What a presenter may call on its screen. */
    public interface View {
        void showLoading();

        void dismissLoading();

        void showError(Throwable e, int errorCode);
    }

    private volatile View view;

    public void attachView(View view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public View getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
