/*
 * Looks up a vfCode and confirms a write-off through a XuniProModel, reporting both results to the
 * attached view. Each method does nothing unless a view is attached. Otherwise it applies
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose() to the model's observable and
 * subscribes an observer that feeds the view. Nothing in this class requires the lookup to run
 * before the confirmation, and apart from the shared model no state passes between the two calls.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.ComfirmWriteOffBean;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;
import com.android.liqiang365seller.newhomepage.contract.XuniProContract;
import com.android.liqiang365seller.newhomepage.model.XuniProModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter for the code lookup and the write-off confirmation. Both show loading on subscribe and
 * hide it on onError or onComplete.
 */
public class XuniProPresenter extends BasePresenter<XuniProContract.View> implements XuniProContract.Presenter {

    /**
     * Created in the constructor as a XuniProModel and shared by both requests.
     */
    private XuniProContract.Model model;

    public XuniProPresenter() {
        model = new XuniProModel();
    }

    @Override
    public void getWriteOffInfo(String vfCode) {
        // Returning early means no request is sent and no view callback fires, so from the
        // caller's side this case looks the same as a request still in flight.
        if (!isViewAttached()) {
            return;
        }
        model.getWriteOffInfo(vfCode).
                compose(RxScheduler.<BaseObjectBean<HXCardBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<HXCardBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HXCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HXCardBean> bean) {
                        // Reads the err_msg field directly instead of through a getter, so that
                        // field must stay visible to this class.
                        mView.onGetWriteOffInfo(bean.err_msg);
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

    @Override
    public void confirmWriteOff(String physical_id, String card_no_arr) {
        if (!isViewAttached()) {
            return;
        }
        // card_no_arr is forwarded exactly as given, with no check for null or empty.
        model.confirmWriteOff(physical_id, card_no_arr).
                compose(RxScheduler.<ComfirmWriteOffBean>Obs_io_main())
                .to(mView.<ComfirmWriteOffBean>bindAutoDispose())
                .subscribe(new Observer<ComfirmWriteOffBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ComfirmWriteOffBean bean) {
                        // The ComfirmWriteOffBean is passed whole, and no wrapper is unwrapped for
                        // the confirmation.
                        mView.onConfirmWriteOff(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes e.getMessage(), which can be null, then hides loading because
                        // onComplete will not follow.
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
