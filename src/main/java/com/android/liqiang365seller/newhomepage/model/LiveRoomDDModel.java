package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.contract.LiveRommDDContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads an anchor's live sessions and the orders from them. Both send Constant's ticket, store id
 * and "app".
 */
public class LiveRoomDDModel implements LiveRommDDContract.Model {
    @Override
    public Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String anchorId, int liveStatus) {
        return RetrofitClient.getInstance().getApi().getAnchorLive(Constant.ticket, Constant.store_id
                , "app", anchorId, liveStatus);
    }

    /**
     * liveStatus and roomId go through unchanged; roomId selects which session's orders come back.
     */
    @Override
    public Observable<BaseObjectBean<AnchorLiveOrderBean>> getAnchorLiveOrder(String anchorId, int liveStatus, String roomId) {
        return RetrofitClient.getInstance().getApi().getAnchorLiveOrder(Constant.ticket, Constant.store_id,
                "app", anchorId, liveStatus, roomId);
    }
}
