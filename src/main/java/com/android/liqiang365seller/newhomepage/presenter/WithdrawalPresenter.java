/*
 * Submits a withdrawal request through a WithdrawalModel and reports the outcome to the attached
 * view. applyWithdrawal does nothing when no view is attached. Otherwise it applies
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose() to the model's observable, shows
 * loading on subscribe and hides it after an error or on completion.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;
import com.android.liqiang365seller.newhomepage.contract.WithdrawalContract;
import com.android.liqiang365seller.newhomepage.model.WithdrawalModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {

    /**
     * Created once in the constructor and the single data source for applyWithdrawal.
     */
    private WithdrawalContract.Model model;

    public WithdrawalPresenter() {
        model = new WithdrawalModel();
    }

    @Override
    public void applyWithdrawal(int wholesale_id, int type, String apply_amount, int source, String m2_type, String bank_id, String opening_bank, String bank_card, String bank_card_user) {
        if (!isViewAttached()) {
            return;
        }
        // All arguments pass through unchanged. apply_amount stays a String, and nothing here
        // parses or checks it.
        model.applyWithdrawal(wholesale_id, type, apply_amount, source, m2_type, bank_id, opening_bank, bank_card, bank_card_user).
                compose(RxScheduler.<WithdrawalBean>Obs_io_main())
                .to(mView.<WithdrawalBean>bindAutoDispose())
                .subscribe(new Observer<WithdrawalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WithdrawalBean bean) {
                        // The whole WithdrawalBean goes to the view. Unlike the BaseObjectBean
                        // calls in the other presenters, nothing is unwrapped.
                        mView.onApplyWithdrawal(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not delivered after onError, so loading must be hidden on
                        // this path as well.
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
