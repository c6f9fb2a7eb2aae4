/*
 * Loads bond bill pages and withdrawal info from a StoreEarningModel and delivers them to the
 * attached view. Each method returns at once when no view is attached. Otherwise it takes the
 * model's observable, applies RxScheduler.Obs_io_main(), binds it with the view's
 * bindAutoDispose() and subscribes an observer. That observer shows loading on subscribe, passes
 * the wrapper's err_msg to a method-specific view callback, and hides loading after an error or on
 * completion.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;
import com.android.liqiang365seller.newhomepage.contract.StoreEarningsContract;
import com.android.liqiang365seller.newhomepage.model.StoreEarningModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class StoreEarningsPersenter extends BasePresenter<StoreEarningsContract.View> implements StoreEarningsContract.Presenter {

    /**
     * Built in the constructor as a StoreEarningModel, and both requests share this one instance.
     */
    private StoreEarningsContract.Model model;

    public StoreEarningsPersenter() {
        model = new StoreEarningModel();
    }

    @Override
    public void getbondBill(int type, int page, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        // type, page and the time strings go to the model unchanged. No range or format check
        // happens here.
        model.getbondBill(type, page, startTime, endTime).
                compose(RxScheduler.<BaseObjectBean<BondBillBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<BondBillBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BondBillBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any result
                        // arrives, so the spinner stays up until onError or onComplete hides it.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BondBillBean> bean) {
                        // The view receives getErr_msg() of the BondBillBean wrapper, not the
                        // wrapper itself.
                        mView.onGetbondBill(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so hideLoading is repeated
                        // here. The message handed to the view may be null when the throwable
                        // carries none.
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

    @Override
    public void getWithdrawalInfo(String wholesale_id) {
        if (!isViewAttached()) {
            return;
        }
        // wholesale_id is passed through unchanged, and a null or empty id is not rejected here.
        model.getWithdrawalInfo(wholesale_id).
                compose(RxScheduler.<BaseObjectBean<WithdrawalInfoBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<WithdrawalInfoBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<WithdrawalInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<WithdrawalInfoBean> bean) {
                        // As with the bond bill, only the err_msg payload of the
                        // WithdrawalInfoBean wrapper is delivered.
                        mView.onGetWithdrawalInfo(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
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
