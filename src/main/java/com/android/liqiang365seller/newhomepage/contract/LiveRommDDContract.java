/*
 * Pairs the anchor's paged live list with paged live orders. Each Model method returns an
 * Observable of a BaseObjectBean, the Presenter repeats its parameters, and the View gets the
 * inner AnchorLiveBean or AnchorLiveOrderBean. getAnchorLive has the same signature and result
 * type as in LiveDrawDetailContract.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface LiveRommDDContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetAnchorLive(AnchorLiveBean bean);
        void onGetAnchorLiveOrder(AnchorLiveOrderBean bean);
    }

    interface Model{
        Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String keyword, int page);
        /**
         * Orders are filtered by a live_id String in addition to the page number. No format is
         * enforced at this level.
         */
        Observable<BaseObjectBean<AnchorLiveOrderBean>> getAnchorLiveOrder(String keyword, int page, String live_id);
    }

    interface Presenter{
        void getAnchorLive(String keyword, int page);
        /**
         * Keeps the Model's order: keyword, page, then live_id.
         */
        void getAnchorLiveOrder(String keyword, int page, String live_id);
    }
}
