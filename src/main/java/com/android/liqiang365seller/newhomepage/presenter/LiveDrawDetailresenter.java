/*
 * Serves the live draw detail screen. getAnchorLive pages through the anchor's live sessions, and
 * getDrawDetail pages through one draw's details. Each call takes a LiveDrawDetailModel
 * observable, passes it through RxScheduler and the view's bindAutoDispose converter, and maps the
 * observer events to showLoading, a result callback, onError and hideLoading on the view.
 */
package com.android.liqiang365seller.newhomepage.presenter;

import com.android.liqiang365seller.newhomepage.base.BasePresenter;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.android.liqiang365seller.newhomepage.contract.LiveDrawDetailContract;
import com.android.liqiang365seller.newhomepage.model.LiveDrawDetailModel;
import com.android.liqiang365seller.newhomepage.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LiveDrawDetailresenter extends BasePresenter<LiveDrawDetailContract.View> implements LiveDrawDetailContract.Presenter {

    private LiveDrawDetailContract.Model model;

    public LiveDrawDetailresenter() {
        // One LiveDrawDetailModel handles both the session list and the draw detail requests.
        model = new LiveDrawDetailModel();
    }

    @Override
    public void getAnchorLive(String keyword, int page) {
        // Returns early without a view, since the subscription itself is built from
        // mView.bindAutoDispose().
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
                        // Uses the getErr_msg() getter, not direct field access as some other
                        // presenters do, and forwards only that value.
                        mView.onGetAnchorLive(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stream ends on error without onComplete, so loading is hidden here
                        // too.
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
    public void getDrawDetail(String keyword, int page, String live_id, String draw_id) {
        if (!this.isViewAttached()){
            return;
        }
        model.getDrawDetail(keyword, page, live_id, draw_id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<DrawDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DrawDetailBean> bean) {
                        // The draw details reach the view as the bean's err_msg value.
                        mView.onGetDrawDetail(bean.getErr_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the possibly null error message, then ends the loading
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
