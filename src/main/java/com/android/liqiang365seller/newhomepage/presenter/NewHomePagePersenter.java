/*
 * Requests two kinds of store data from a NewHomePageModel and hands each result to the attached
 * home-page view. Both public methods follow one path: check that a view is attached, take the
 * model's observable, apply RxScheduler.Obs_io_main(), route it through the view's
 * bindAutoDispose() and subscribe an observer that drives the view's loading state and result
 * callbacks. The only state is the model, created once in the constructor, and mView from
 * BasePresenter. A view has to be attached before either method is called, or the call does
 * nothing.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.StoreMessageBean;
import com.android.liqiang365seller.newhomepage.contract.NewHomePageContract;
import com.android.liqiang365seller.newhomepage.model.NewHomePageModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class NewHomePagePersenter extends BasePresenter<NewHomePageContract.View> implements NewHomePageContract.Presenter {

    /**
     * Assigned once in the constructor and never replaced, so every request from this presenter
     * goes through the same NewHomePageModel.
     */
    private NewHomePageContract.Model model;

    public NewHomePagePersenter() {
        model = new NewHomePageModel();
    }

    @Override
    public void getStoreMessage(String type) {
        // With no view there is nothing to report to, so no request is built and the caller gets
        // no callback at all.
        if (!isViewAttached()) {
            return;
        }
        model.getStoreMessage(type).
                compose(RxScheduler.<BaseObjectBean<StoreMessageBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<StoreMessageBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StoreMessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<StoreMessageBean> bean) {
                        // Only the err_msg payload of the wrapper reaches the view, through its
                        // getter. Nothing here inspects it or checks it for null.
                        mView.onGetStoreSelect(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava contract onComplete does not follow onError, so loading
                        // has to be hidden on this path too. e.getMessage() may be null when the
                        // throwable carries no message.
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
    public void getphysicalStore(String type) {
        if (!isViewAttached()) {
            return;
        }
        model.getphysicalStore(type).
                compose(RxScheduler.<BaseObjectBean<PhysicalStoreManagerMsgVo>>Obs_io_main())
                .to(mView.<BaseObjectBean<PhysicalStoreManagerMsgVo>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PhysicalStoreManagerMsgVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<PhysicalStoreManagerMsgVo> bean) {
                        mView.onGetphysicalStore(bean.getErr_msg());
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
