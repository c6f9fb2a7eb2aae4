package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.ComfirmWriteOffBean;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;
import com.android.liqiang365seller.newhomepage.contract.XuniProContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Looks up a write-off code, then confirms it for a physical store and its card numbers. Both
 * calls send their values as given with Constant's ticket and store id.
 */
public class XuniProModel implements XuniProContract.Model {
    @Override
    public Observable<BaseObjectBean<HXCardBean>> getWriteOffInfo(String code) {
        return RetrofitClient.getInstance().getApi().getWriteOffInfo(Constant.ticket, Constant.store_id, "app", code);
    }

    /**
     * card_no_arr is passed through unchanged; nothing here checks it.
     */
    @Override
    public Observable<ComfirmWriteOffBean> confirmWriteOff(String physical_id, String card_no_arr) {
        return RetrofitClient.getInstance().getApi().confirmWriteOff(Constant.ticket, Constant.store_id, "app", physical_id, card_no_arr);
    }
}
