/*
 * Serves the live room order screen. getAnchorLive pages through the anchor's live sessions, and
 * getAnchorLiveOrder pages through one session's orders. Both take a LiveRoomDDModel observable,
 * pass it through RxScheduler and the view's bindAutoDispose converter, and report to the view
 * through showLoading, a result callback, onError and hideLoading.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.contract.LiveRommDDContract;
import com.android.liqiang365seller.newhomepage.model.LiveRoomDDModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LiveRoomDDPresenter extends BasePresenter<LiveRommDDContract.View> implements LiveRommDDContract.Presenter {

    private LiveRommDDContract.Model model;

    public LiveRoomDDPresenter() {
        // A single LiveRoomDDModel serves both the session list and the order list.
        model = new LiveRoomDDModel();
    }

    @Override
    public void getAnchorLive(String keyword, int page) {
        // No request is made without an attached view, because the converter and all callbacks use
        // mView.
        if (!this.isViewAttached()){
            return;
        }
        model.getAnchorLive(keyword, page)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AnchorLiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<AnchorLiveBean> bean) {
                        // Forwards only getErr_msg() from the bean to the view.
                        mView.onGetAnchorLive(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading is called after onError because onComplete will not follow
                        // an error.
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
    public void getAnchorLiveOrder(String keyword, int page, String live_id) {
        if (!this.isViewAttached()){
            return;
        }
        model.getAnchorLiveOrder(keyword, page, live_id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AnchorLiveOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<AnchorLiveOrderBean> bean) {
                        // The order list reaches the view as the bean's err_msg value.
                        mView.onGetAnchorLiveOrder(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the error text, which may be null, then stops the loading
                        // indicator.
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
