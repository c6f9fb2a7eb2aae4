package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.android.liqiang365seller.newhomepage.contract.LiveDrawDetailContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads draw details for one activity and an anchor's live sessions. Both send Constant's ticket,
 * store id and "app".
 */
public class LiveDrawDetailModel implements LiveDrawDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<DrawDetailBean>> getDrawDetail(String actId, int page, String startTime, String endTime) {
        // The API takes the time range before actId and page, the reverse of this method's order.
        return RetrofitClient.getInstance().getApi().getDrawDetail(Constant.ticket, Constant.store_id,
                "app", startTime, endTime, actId, page);
    }

    @Override
    public Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String anchorId, int liveStatus) {
        return RetrofitClient.getInstance().getApi().getAnchorLive(Constant.ticket, Constant.store_id
                , "app", anchorId, liveStatus);
    }
}
