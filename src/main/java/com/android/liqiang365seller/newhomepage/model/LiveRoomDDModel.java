/*
 * Lists the store's live sessions and, for a chosen session, its orders. Both go through the
 * shared RetrofitClient API with Constant's ticket, store id and "app" sent first. The two calls
 * share no state, and each reads Constant at the moment it is called.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.contract.LiveRommDDContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class LiveRoomDDModel implements LiveRommDDContract.Model {
    @Override
    public Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String keyword, int page) {
        // This request is identical to LiveDrawDetailModel.getAnchorLive, with keyword and page
        // passed on unchanged.
        return RetrofitClient.getInstance().getApi().getAnchorLive(Constant.ticket, Constant.store_id
                , "app", keyword, page);
    }

    /**
     * page and live_id go through unchanged; live_id selects which session's orders come back.
     */
    @Override
    public Observable<BaseObjectBean<AnchorLiveOrderBean>> getAnchorLiveOrder(String keyword, int page, String live_id) {
        return RetrofitClient.getInstance().getApi().getAnchorLiveOrder(Constant.ticket, Constant.store_id,
                "app", keyword, page, live_id);
    }
}
