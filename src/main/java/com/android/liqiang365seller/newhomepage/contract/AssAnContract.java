/*
 * Presenter.getAnchorInfo takes no arguments, like Model.getAnchorInfo, whose RxJava Observable
 * emits a BaseObjectBean<AssAnchorBean>, while View.onGetAnchorInfo takes the bare AssAnchorBean
 * and onError takes a message String.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface AssAnContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetAnchorInfo(AssAnchorBean bean);
    }

    interface Model{

        Observable<BaseObjectBean<AssAnchorBean>> getAnchorInfo();
    }

    interface Presenter{
        void getAnchorInfo();
    }
}
