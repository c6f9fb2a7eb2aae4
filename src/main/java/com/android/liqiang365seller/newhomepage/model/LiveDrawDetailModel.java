/*
 * Lists the store's live sessions, and the details of one draw within a session. Both are paged,
 * keyword-filtered requests on the shared RetrofitClient API, sent with Constant's ticket, store
 * id and the "app" tag.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.android.liqiang365seller.newhomepage.contract.LiveDrawDetailContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class LiveDrawDetailModel implements LiveDrawDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<DrawDetailBean>> getDrawDetail(String keyword, int page, String live_id, String draw_id) {
        // The API takes live_id and draw_id before keyword and page, the reverse of this method's order.
        return RetrofitClient.getInstance().getApi().getDrawDetail(Constant.ticket, Constant.store_id,
                "app", live_id, draw_id, keyword, page);
    }

    @Override
    public Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(String keyword, int page) {
        // keyword and page pass through unchanged, with no check for a zero or negative page.
        // LiveRoomDDModel.getAnchorLive makes the same request.
        return RetrofitClient.getInstance().getApi().getAnchorLive(Constant.ticket, Constant.store_id
                , "app", keyword, page);
    }
}
