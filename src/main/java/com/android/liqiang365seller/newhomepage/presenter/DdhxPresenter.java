/*
 * Fetches the merchant's permissions for the view. getMerPermission takes DdhxModel's observable
 * and passes it through RxScheduler and the view's bindAutoDispose converter. The observer then
 * shows loading on subscribe, hands the result to the view, and hides loading when the stream
 * ends.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.MerPermissionBean;
import com.android.liqiang365seller.newhomepage.contract.DdhxContract;
import com.android.liqiang365seller.newhomepage.model.DdhxModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class DdhxPresenter extends BasePresenter<DdhxContract.View> implements DdhxContract.Presenter {

    private DdhxContract.Model model;

    public DdhxPresenter() {
        // The model is fixed at construction, so every call shares one DdhxModel.
        model = new DdhxModel();
    }

    @Override
    public void getMerPermission() {
        // Without an attached view it returns before subscribing, so no request is made and no
        // mView call can run.
        if (!this.isViewAttached()){
            return;
        }
        model.getMerPermission()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerPermissionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MerPermissionBean> bean) {
                        // The view receives the bean's err_msg field, not the wrapper.
                        mView.onGetMerPermission(bean.err_msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the stream without onComplete, so loading is hidden here as
                        // well. The message passed on may be null.
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

}
