/*
 * Each Model method returns an RxJava Observable of a BaseObjectBean and has a Presenter method
 * with the same parameters. The matching View callback takes the bean carried inside the envelope
 * rather than the envelope itself.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Combines two paged requests: draw details for one live session and draw, and the list of an
 * anchor's live sessions.
 */
public interface LiveDrawDetailContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetDrawDetail(DrawDetailBean bean);
        void onGetAnchorLive(AnchorLiveBean bean);
    }

    interface Model{
        /**
         * keyword and page come first in both requests; getDrawDetail then adds live_id and
         * draw_id, two Strings whose order the compiler cannot check.
         */
        Observable<BaseObjectBean<DrawDetailBean>> getDrawDetail(String keyword, int page, String live_id, String draw_id);
        Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String keyword, int page);
    }

    interface Presenter{
        void getDrawDetail(String keyword, int page, String live_id, String draw_id);
        void getAnchorLive(String keyword, int page);
    }
}
