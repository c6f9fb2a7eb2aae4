/*
 * Reads and updates a product's fx pricing for the view. getFXProductInfo loads pricing for one
 * anchor and product, and setFXPrice sends the edited values back. Both take an observable from
 * FxjjModel, pass it through RxScheduler and the view's bindAutoDispose converter, and turn the
 * observer events into loading, result and error callbacks on the view.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;
import com.android.liqiang365seller.newhomepage.contract.FxjjContract;
import com.android.liqiang365seller.newhomepage.model.FxjjModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class FxjjPresenter extends BasePresenter<FxjjContract.View> implements FxjjContract.Presenter {

    private FxjjContract.Model model;

    public FxjjPresenter() {
        // Both the read and the write go through this single FxjjModel.
        model = new FxjjModel();
    }

    @Override
    public void getFXProductInfo(String anchor_id, String product_id) {
        // Skips the request when no view is attached, because the converter and every callback
        // need mView.
        if (!this.isViewAttached()){
            return;
        }
        model.getFXProductInfo(anchor_id, product_id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FxProductModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FxProductModel> bean) {
                        // Hands the view only the bean's err_msg field.
                        mView.onGetFXProductInfo(bean.err_msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text, which may be null, then hides loading, since
                        // onComplete does not follow onError.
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
    public void setFXPrice(String product_id,
                           String unified_setting,
                           String add_price,
                           String original_price,
                           String setting_wholesale_fx,
                           String original_unified_setting,
                           String price_data) {
        // Returns without sending any prices when the view is gone, so nothing is saved for a
        // screen that cannot show the result.
        if (!this.isViewAttached()){
            return;
        }
        // The seven strings go to the model in the same order as they are declared, with no checks
        // or changes, so callers must pass them already formatted.
        model.setFXPrice(product_id, unified_setting, add_price, original_price, setting_wholesale_fx, original_unified_setting, price_data)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        // Passes the entire raw bean so the view can read the outcome of the save.
                        mView.onSetFXPrice(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path mirrors getFXProductInfo: report the message, then hide
                        // loading.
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
