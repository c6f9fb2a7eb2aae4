/*
 * Loads anchor information for the view. getAnchorInfo takes an observable from AssAnModel and
 * passes it through the RxScheduler transformer and the view's bindAutoDispose converter. The
 * observer's events then drive the view's loading indicator and result callbacks.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.contract.AssAnContract;
import com.android.liqiang365seller.newhomepage.model.AssAnModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class AssAnPresenter extends BasePresenter<AssAnContract.View> implements AssAnContract.Presenter {

    private AssAnContract.Model model;

    public AssAnPresenter() {
        // Created once per presenter, so every request from this presenter goes through the same
        // AssAnModel instance.
        model = new AssAnModel();
    }

    @Override
    public void getAnchorInfo() {
        // Returns without building a request when no view is attached, because every callback
        // below calls mView.
        if (!this.isViewAttached()){
            return;
        }
        model.getAnchorInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AssAnchorBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<AssAnchorBean> bean) {
                        // Forwards only the bean's err_msg field, not the whole bean.
                        mView.onGetAnchorInfo(bean.err_msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null for exceptions that have no message.
                        // hideLoading is needed here because onComplete is not called after
                        // onError.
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
