/*
 * Holds the view reference between attachView and detachView. isViewAttached reports whether one
 * is currently set.
 */
package com.android.liqiang365seller.newhomepage.base;

/**
 * MVP 中 presenter 的基类，持有界面 mView。
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    /** 界面销毁时解除，之后的请求不再回调界面 */
    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
