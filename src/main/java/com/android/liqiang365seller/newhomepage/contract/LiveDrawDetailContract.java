package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Combines two paged requests: draw details for one live session within a start and end time
 * range, and the list of an anchor's live sessions.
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
        Observable<BaseObjectBean<DrawDetailBean>> getDrawDetail(String live_id, int page, String startTime, String endTime);
        /**
         * Same signature as getAnchorLive in LiveRommDDContract.Model.
         */
        Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String anchor_id, int page);
    }

    interface Presenter{
        void getDrawDetail(String live_id, int pageSize, String startTime, String endTime);
        void getAnchorLive(String anchorId, int page);
    }
}
