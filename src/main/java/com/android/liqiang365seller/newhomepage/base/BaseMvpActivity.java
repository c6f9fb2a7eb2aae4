/*
 * Base for MVP screens. It keeps the presenter that subclasses create in initGui, and it re-reads
 * an optional title view after each setContentView. It closes the progress dialog and shows a
 * toast on errors. It also ties both RxJava subscriptions and the presenter's view reference to
 * the activity's destruction.
 */
package com.android.liqiang365seller.newhomepage.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.utils.ToastTools;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP 界面的基类：在 BABaseActivity 的基础上持有 presenter（子类在 initGui 里创建并 attachView），
 * 实现 BaseView 的出错提示和与界面生命周期绑定的 AutoDispose。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BABaseActivity implements BaseView {

    protected P mPresenter;
    /** 标题（布局里的 tv_title，没有时为 null） */
    protected TextView mTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View title = findViewById(R.id.tv_title);
        // The instanceof test leaves mTitle null in two cases: the layout has no tv_title, or that
        // id belongs to a view that is not a TextView. Subclasses must null-check it.
        mTitle = title instanceof TextView ? (TextView) title : null;
    }

    @Override
    public void onError(String msg) {
        // The dialog is closed first so a failed request never leaves the loading indicator up. A
        // null or empty message closes it without a toast.
        hideProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastTools.showShort(this, msg);
        }
    }

    /** 订阅在界面销毁时自动取消 */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy clears the presenter's mView, so isViewAttached() is
        // false for any response that arrives later.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
