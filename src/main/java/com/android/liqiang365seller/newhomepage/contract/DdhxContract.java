/*
 * Presenter.getMerPermission takes no arguments, like Model.getMerPermission, whose Observable
 * emits BaseObjectBean<MerPermissionBean>, while View.onGetMerPermission takes the bare
 * MerPermissionBean. Because MerPermissionBean itself extends BaseObjectBean, the emitted value is
 * one envelope nested inside another.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.MerPermissionBean;

import io.reactivex.rxjava3.core.Observable;

public interface DdhxContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetMerPermission(MerPermissionBean bean);
    }

    interface Model{
        Observable<BaseObjectBean<MerPermissionBean>> getMerPermission();
    }

    interface Presenter{
        void getMerPermission();
    }
}
