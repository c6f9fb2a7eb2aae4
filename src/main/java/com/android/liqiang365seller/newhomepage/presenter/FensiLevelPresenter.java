/*
 * Loads and saves fan levels. Each method takes an observable from FensiLevelModel, passes it
 * through RxScheduler and the view's bindAutoDispose converter, and subscribes with an observer
 * that brackets the request with showLoading and hideLoading. Neither method checks
 * isViewAttached, so a view must be attached before either one is called.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FensiLevelBean;
import com.android.liqiang365seller.newhomepage.contract.FensiNickContract;
import com.android.liqiang365seller.newhomepage.model.FensiLevelModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class FensiLevelPresenter extends BasePresenter<FensiNickContract.View> implements FensiNickContract.Presenter {

    private FensiNickContract.Model model;

    public FensiLevelPresenter() {
        // One FensiLevelModel per presenter serves both the load and the save.
        model = new FensiLevelModel();
    }

    @Override
    public void getFansLevelList() {
        // mView is used at once to build the subscription, with no attachment check first.
        model.getFansLevelList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FensiLevelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FensiLevelBean> bean) {
                        // The list reaches the view as the bean's err_msg field.
                        mView.onGetFansLevelList(bean.err_msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete never both run, so each calls hideLoading once to
                        // end the indicator.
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
    public void saveLevel(String level_arr) {
        // level_arr is passed to the model unchanged, so it must already be in the single-string
        // form the save endpoint expects.
        model.saveLevel(level_arr)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        // The whole raw bean goes to the view, so the view decides from its
                        // contents whether the save succeeded.
                        mView.onSaveLevel(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports e.getMessage(), which may be null, and then
                        // hides loading.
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
